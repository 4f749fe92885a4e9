/*
 * Renders selectable path names as chips whose background, text color and selected state all
 * follow the item's select flag.
 */
package com.belsania.wd.badminton.networking.adapter;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.RoadPathModel;

public class RoadListAdapter extends BaseQuickAdapter<RoadPathModel.Data, BaseViewHolder> {

    public RoadListAdapter() {
        super(R.layout.roadlist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RoadPathModel.Data item){
        AppCompatTextView appCompatTextView=helper.getView(R.id.tv_item);
        appCompatTextView.setText(item.getTransName());
        // Both branches set all three properties, since a reused view would otherwise keep the
        // look of the row it showed before. Selected rows get white text on the selected
        // background, others text in "#36C6A5" on the default one.
        if (item.isSelect()){
            appCompatTextView.setBackgroundResource(R.drawable.cust_pre_select_default);
            appCompatTextView.setTextColor(Color.parseColor("#ffffff"));
            appCompatTextView.setSelected(true);
        }else {
            appCompatTextView.setBackgroundResource(R.drawable.cust_select_default);
            appCompatTextView.setTextColor(Color.parseColor("#36C6A5"));
            appCompatTextView.setSelected(false);
        }
    }
}

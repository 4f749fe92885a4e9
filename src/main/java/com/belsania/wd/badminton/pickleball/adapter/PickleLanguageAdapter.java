/*
 * Binds a LanguageBean to a pickle_language_item row with its name and a check mark that is shown
 * only when isSel() is true.
 */
package com.belsania.wd.badminton.pickleball.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.bean.LanguageBean;

public class PickleLanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    public PickleLanguageAdapter() {
        super(R.layout.pickle_language_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {

        AppCompatImageView imageView = helper.getView(R.id.iv_sel);
        helper.setText(R.id.tv_name,item.getName());
        // GONE rather than INVISIBLE removes the mark's space in unselected rows. Both branches
        // are set so that recycled rows do not keep an old mark.
        if (item.isSel()){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }


}

/*
 * Lists languages by name and marks the chosen one: the check image is shown only for an item
 * whose selected flag is set and hidden on every other row, so a reused row never keeps another
 * language's mark.
 */
package com.belsania.wd.badminton.networking.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.bean.LanguageBean;

public class LanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    public LanguageAdapter() {
        super(R.layout.language_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LanguageBean item) {
        AppCompatImageView iv_sel=helper.getView(R.id.iv_sel);
        helper.setText(R.id.tv_name,item.getName());
        if (item.isSel()){
            iv_sel.setVisibility(View.VISIBLE);
        }else {
            iv_sel.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds one language option, showing its name and a check mark only on the selected entry.
 */
package com.belsania.wd.tennis.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.bean.LanguageBean;

public class TennisLanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {
    public TennisLanguageAdapter() {
        super(R.layout.language_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        AppCompatImageView iv_sel = helper.getView(R.id.iv_sel);
        helper.setText(R.id.tv_name, item.getName());
        if (item.isSel()) {
            iv_sel.setVisibility(View.VISIBLE);
        } else {
            // GONE on unselected rows also removes a check mark left by a reused holder.
            iv_sel.setVisibility(View.GONE);
        }
    }
}

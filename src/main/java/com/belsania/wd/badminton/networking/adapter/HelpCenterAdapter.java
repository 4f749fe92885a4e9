/*
 * Renders help-center entries as question-and-answer pairs, prefixing the translated question with
 * "Q: " and the translated answer with "A: " in two text views of one row.
 */
package com.belsania.wd.badminton.networking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.HelpCenterModel;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterModel.DataBean, BaseViewHolder> {

    public HelpCenterAdapter() {
        super(R.layout.adapter_help_center_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HelpCenterModel.DataBean item) {
        helper.setText(R.id.tv_text,"Q: "+item.getTransQuestion())
                .setText(R.id.tv_sub_text,"A: "+item.getTransAnswer());
    }
}

/*
 * Lists platform notices, each row showing the translated notice title and its creation time
 * exactly as the model supplies it, with no formatting or click handling here.
 */
package com.belsania.wd.badminton.networking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.PlaNotifiModel;

public class PlatformNotifiAdapter extends BaseQuickAdapter<PlaNotifiModel.DataBean, BaseViewHolder> {

    public PlatformNotifiAdapter() {
        super(R.layout.adapter_notice_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlaNotifiModel.DataBean item) {
        helper.setText(R.id.tv_name,item.getTranslatedTitle())
                .setText(R.id.tv_time,item.getCreatetime());


    }
}

/*
 * Shows preset ball plans as rows with a cover image, a translated name and a translated device
 * position.
 */
package com.belsania.wd.badminton.networking.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.PlanModel;

public class PresetBallAdapter extends BaseQuickAdapter<PlanModel.Data, BaseViewHolder> {

    public PresetBallAdapter() {
        super(R.layout.presetball_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlanModel.Data item){
        AppCompatImageView appCompatImageView=helper.getView(R.id.iv_head);
         // The same error icon serves as placeholder and as failure image, so a row shows it while
         // the cover loads and keeps it if the address is missing or the load fails.
         RequestOptions options = new RequestOptions()
                .error(R.mipmap.image_load_error_icon)
                .placeholder(R.mipmap.image_load_error_icon);
        Glide.with(getContext()).load(item.getCoverUrl())
                .apply(options).into(appCompatImageView);
        helper.setText(R.id.tv_title,item.getTranslatedName())
                .setText(R.id.tv_devicePosition,item.getTransDevicePosition());
    }


}

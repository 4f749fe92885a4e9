/*
 * Shows a list of videos, each as a cover image loaded by Glide into a rounded image view, with
 * its translated title, in basic_vide_item. Implementing LoadMoreModule turns on the adapter's
 * load-more support for paging.
 */
package com.belsania.wd.badminton.networking.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belsania.wd.R;
import com.belsania.wd.model.VideoListModel;

public class BasicVideoAdapter extends BaseQuickAdapter<VideoListModel.DataBean.VideoBean, BaseViewHolder> implements LoadMoreModule {


    public BasicVideoAdapter() {
        super(R.layout.basic_vide_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListModel.DataBean.VideoBean item) {
        RoundedImageView riv_head = helper.getView(R.id.riv_head);

        // Glide is bound to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(getContext()).load(item.getCoverUrl()).into(riv_head);

        helper.setText(R.id.tv_title, item.getTransName());
    }
}

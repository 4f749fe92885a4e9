/*
 * Shows a list of image addresses, one per row: each string item is handed straight to Glide and
 * loaded into the row's image view, with no placeholder or error image set.
 */
package com.belsania.wd.badminton.networking.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;

public class FaultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FaultAdapter() {
        super(R.layout.fault_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        AppCompatImageView appCompatImageView=helper.getView(R.id.iv_image);
        Glide.with(getContext()).load(item).into(appCompatImageView);
    }
}

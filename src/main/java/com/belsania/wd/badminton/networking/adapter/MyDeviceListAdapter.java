/*
 * Binds the user's devices to paged rows. The row image is the device's QR code picture. Five text
 * fields show the name, device code, install time, release time and store, each after a localized
 * label.
 */
package com.belsania.wd.badminton.networking.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belsania.wd.R;
import com.belsania.wd.model.MyDeviceListModel;

/**
 * LoadMoreModule gives this adapter the library's load-more footer and paging callbacks.
 */
public class MyDeviceListAdapter extends BaseQuickAdapter<MyDeviceListModel.DataBean, BaseViewHolder> implements LoadMoreModule {

    public MyDeviceListAdapter() {
        super(R.layout.mydevice_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyDeviceListModel.DataBean item) {
        RoundedImageView iv_head=helper.getView(R.id.iv_icon);

        String qrcode=item.getQrcode();
        // The second QR address is used only when the first is null or empty; if both are empty,
        // the second is passed on as it is.
        if (TextUtils.isEmpty(qrcode)) {
            qrcode=item.getQrcodeTwo();
        }
        Glide.with(getContext()).load(qrcode).into(iv_head);


        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_dev_code,getContext().getString(R.string.order_ongoing_order_cell_device_num)+item.getCode())
                .setText(R.id.tv_installation_time,getContext().getString(R.string.home_home_device_cell_install_time)+item.getCreatetime())
                .setText(R.id.tv_release_time,getContext().getString(R.string.home_home_device_cell_put_time)+item.getCreatetime())
                .setText(R.id.tv_release_store,getContext().getString(R.string.home_home_device_cell_put_store)+item.getStoreTitle());
    }

}

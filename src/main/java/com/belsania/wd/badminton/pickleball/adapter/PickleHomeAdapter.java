package com.belsania.wd.badminton.pickleball.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.bean.BleDeviceBean;

/*
 *  主页 搜索到的机器列表
 *
 * */

public class PickleHomeAdapter extends BaseQuickAdapter<BleDeviceBean, BaseViewHolder> {

    public PickleHomeAdapter() {
        super(R.layout.pickle_home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDeviceBean item) {
        // Row for one scanned device. Selection shows the arrow and recolors both texts.
        AppCompatImageView jiaotou = helper.getView(R.id.iv_jiantou);
        AppCompatTextView deviceName = helper.getView(R.id.tvDeviceName);
        AppCompatTextView tv_num = helper.getView(R.id.tv_number);
        ImageView iv_img = helper.getView(R.id.iv_image);
        if (item.isSelect()) {
            jiaotou.setVisibility(View.VISIBLE);
            deviceName.setTextColor(ContextCompat.getColor(getContext(), R.color.pickle_zidingy_no));
            tv_num.setTextColor(ContextCompat.getColor(getContext(), R.color.pickle_zidingy_no));
        } else {
            jiaotou.setVisibility(View.GONE);
            deviceName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            tv_num.setTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_9b));
        }
        // Only names containing "APALONE" fill the texts. Other devices show an empty row.
        String s = item.getBleDevice().getName();
        String name = "";
        tv_num.setText("");
        deviceName.setText("");
        Glide.with(getContext()).clear(iv_img);
        if (!TextUtils.isEmpty(s)) {
            // substring(7) drops the first seven characters, the length of "APALONE", so the
            // prefix is expected at the start. Characters 2 and 3 after it are the model code:
            // "APALONExx70..." gives "70". A name with fewer than four characters after the prefix
            // shows an empty row.
            if (s.contains("APALONE") && s.length() >= 11) {
                tv_num.setText("No." + s.substring(7, s.length()));
                s = s.substring(7, s.length());
                name = setDeviceTypePk(iv_img, s.substring(2, 4),item);
                deviceName.setText(name);
            }
        }
    }

    /**
     * Maps a two-character model code to a display name and records the model number on the item.
     * Unknown codes return "" and leave the image and device type unchanged.
     */
    private String setDeviceTypePk(ImageView iv_img, String type,BleDeviceBean item) {

        String time = "";
        switch (type) {
            case "70":
                //700机型
                item.setDeviceType(7);
                time = getContext().getString(R.string.pkqfqj) + "P700";
                Glide.with(getContext()).load(R.drawable.p700).into(iv_img);
                break;
            case "80":
                //800机型
                item.setDeviceType(8);
                time = getContext().getString(R.string.pkqfqj) + "P800";
                Glide.with(getContext()).load(R.drawable.p700).into(iv_img);
                break;
        }
        return time;
    }

}

/*
 * Binds each scanned Bluetooth device row. The selected device gets an arrow and highlight colors,
 * and its advertised name is split into a serial number and a two-character model code.
 * setDeviceTypeWq turns that code into a display name and a product image. It also writes a device
 * type number onto the bean, so binding a row changes the bean as a side effect.
 */
package com.belsania.wd.tennis.adapter;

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

public class TennisHomeAdapter extends BaseQuickAdapter<BleDeviceBean, BaseViewHolder> {
    public TennisHomeAdapter() {
        super(R.layout.tennis_home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDeviceBean item) {
        AppCompatImageView iv_jiantou = helper.getView(R.id.iv_jiantou);
        AppCompatTextView tvDeviceName = helper.getView(R.id.tvDeviceName);
        AppCompatTextView tv_number = helper.getView(R.id.tv_number);
        ImageView iv_image = helper.getView(R.id.iv_image);
        if (item.isSelect()) {
            iv_jiantou.setVisibility(View.VISIBLE);
            tvDeviceName.setTextColor(ContextCompat.getColor(getContext(), R.color.tennis_man));
            tv_number.setTextColor(ContextCompat.getColor(getContext(), R.color.tennis_man));
        } else {
            iv_jiantou.setVisibility(View.GONE);
            tvDeviceName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            tv_number.setTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_9b));
        }
        String name = item.getBleDevice().getName();
        // The name must contain ATALONE and be at least 11 characters long. The cut below works by
        // position, dropping the first seven characters, so the rest has at least four characters
        // and substring(2, 4) stays in range. For example, ATALONE1240 gives 1240, model code 40
        // and No.1240.
        if (!TextUtils.isEmpty(name) && name.contains("ATALONE") && name.length() >= 11) {
            //截取device后面编号内容
            String substring = name.substring(7, name.length());
            tvDeviceName.setText(setDeviceTypeWq(iv_image, substring.substring(2, 4),item));
            tv_number.setText("No." + substring);
        } else {
            tvDeviceName.setText("");
            tv_number.setText("");
            // Clearing the Glide target stops a reused row from keeping the previous device's
            // image.
            Glide.with(getContext()).clear(iv_image);
        }
    }

    /**
     * Maps the model code to a device type, a name made of the wqfqj string plus the model, and a
     * Glide-loaded image. Codes 40 and 50 share type 1, codes 40, 50 and 60 share the t500 image,
     * and 30 and 35 share a300. Any other code returns an empty name and leaves the type and image
     * unchanged.
     */
    private String setDeviceTypeWq(ImageView iv_image, String substring,BleDeviceBean item) {
        String item_name = "";
        switch (substring) {
            case "40":
                item.setDeviceType(1);
                item_name = getContext().getString(R.string.wqfqj) + "T400";
                Glide.with(getContext()).load(R.drawable.t500).into(iv_image);
                break;
            case "50":
                item.setDeviceType(1);
                item_name = getContext().getString(R.string.wqfqj) + "T500";
                Glide.with(getContext()).load(R.drawable.t500).into(iv_image);
                break;
            case "60":
                item.setDeviceType(6);
                item_name = getContext().getString(R.string.wqfqj) + "T600";
                Glide.with(getContext()).load(R.drawable.t500).into(iv_image);
                break;
            case "26":
                item.setDeviceType(5);
                item_name = getContext().getString(R.string.wqfqj) + "A260";
                Glide.with(getContext()).load(R.drawable.a260).into(iv_image);
                break;
            case "28":
                item.setDeviceType(7);
                item_name = getContext().getString(R.string.wqfqj) + "A280";
                Glide.with(getContext()).load(R.drawable.a280).into(iv_image);
                break;
            case "30":
                item.setDeviceType(3);
                item_name = getContext().getString(R.string.wqfqj) + "A300-05";
                Glide.with(getContext()).load(R.drawable.a300).into(iv_image);
                break;
            case "35":
                item.setDeviceType(4);
                item_name = getContext().getString(R.string.wqfqj) + "A350";
                Glide.with(getContext()).load(R.drawable.a300).into(iv_image);
                break;
        }
        return item_name;
    }
}

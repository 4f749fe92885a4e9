/*
 * Binds BleDeviceBean items to alone_home_item rows for scanned devices. A selected row shows the
 * arrow and uses the highlight colour. The name, number and image come from the advertised device
 * name, and setDeviceTypeYmq records a device type on the bean as a side effect of binding. A
 * bean's type is therefore set only after its row has been bound at least once.
 */
package com.belsania.wd.badminton.stand_alone.adapter;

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

public class AloneHomeAdapter extends BaseQuickAdapter<BleDeviceBean, BaseViewHolder> {

    public AloneHomeAdapter() {
        super(R.layout.alone_home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDeviceBean item) {
        AppCompatImageView iv_jiantou = helper.getView(R.id.iv_jiantou);
        AppCompatTextView tv_name = helper.getView(R.id.tvDeviceName);
        AppCompatTextView tv_number = helper.getView(R.id.tv_number);
        // The arrow uses GONE, so unselected rows collapse its space, and both text colours switch
        // together.
        if (item.isSelect()) {
            iv_jiantou.setVisibility(View.VISIBLE);
            tv_name.setTextColor(ContextCompat.getColor(getContext(),R.color.man_color));
            tv_number.setTextColor(ContextCompat.getColor(getContext(),R.color.man_color));
        } else {
            iv_jiantou.setVisibility(View.GONE);
            tv_name.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            tv_number.setTextColor(ContextCompat.getColor(getContext(),R.color.ps_color_9b));
        }
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Only names containing "ADALONE" and at least four characters after it set the name,
        // number and image. Other rows show them cleared.
        tv_name.setText("");
        tv_number.setText("");
        // Cancels any Glide load still pending for this recycled image view, so an earlier
        // device's picture cannot arrive after this row is bound.
        Glide.with(getContext()).clear(iv_image);
        iv_image.setImageDrawable(null);
        // TextUtils.isEmpty treats null as empty, so devices with no advertised name leave the row
        // cleared.
        String adaName = item.getBleDevice().getName();
        if (!TextUtils.isEmpty(adaName)) {
            // Length of at least 11 guarantees the part after index 7 has four characters, which
            // the substring(2, 4) below needs.
            if (adaName.contains("ADALONE") && adaName.length() >= 11) {
                String dn = adaName.substring(7, adaName.length());//ADALONE0021 0001 需拿到0021
                // Example: "ADALONE00210001" gives dn "00210001", code "21", device type 8, title
                // ending "A210", and number "No.00210001".
                tv_name.setText(setDeviceTypeYmq(iv_image, dn.substring(2, 4), item));
                tv_number.setText("No." + dn);
            }
        }
    }

    /**
     * Maps the two-character code from the device name to a device type stored on the bean, a
     * localized title prefix with a model suffix, and a drawable. Codes "35" and "30" both load
     * the a300 image. Any unlisted code returns "", leaves the bean's type unchanged and keeps the
     * image cleared.
     */
    private String setDeviceTypeYmq(ImageView imageview, String dntype, BleDeviceBean model) {
        String name = "";
        switch (dntype) {
            case "20":
                model.setDeviceType(1);//ymq
                name = getContext().getString(R.string.ymqfqj) + "A200";
                Glide.with(getContext()).load(R.drawable.a200).into(imageview);
                break;
            case "35":
                model.setDeviceType(4);//ymq
                name = getContext().getString(R.string.ymqfqj) + "A350";
                Glide.with(getContext()).load(R.drawable.a300).into(imageview);

                break;
            case "28":
                model.setDeviceType(7);//ymq
                name = getContext().getString(R.string.ymqfqj) + "A280";
                Glide.with(getContext()).load(R.drawable.a280).into(imageview);

                break;
            case "30":
                model.setDeviceType(3);//ymq
                name = getContext().getString(R.string.ymqfqj) + "A300-05";
                Glide.with(getContext()).load(R.drawable.a300).into(imageview);
                break;
            case "26":
                model.setDeviceType(5);//ymq
                name = getContext().getString(R.string.ymqfqj) + "A260";
                Glide.with(getContext()).load(R.drawable.a260).into(imageview);
                break;
            case "22":
                model.setDeviceType(6);//ymq
                name = getContext().getString(R.string.ymqfqj) + "A220";
                Glide.with(getContext()).load(R.drawable.a220).into(imageview);
                break;
            case "21":
                model.setDeviceType(8);//ymq
                name = getContext().getString(R.string.ymqfqj) + "A210";
                Glide.with(getContext()).load(R.drawable.a210).into(imageview);
                break;
        }
        return name;
    }
}

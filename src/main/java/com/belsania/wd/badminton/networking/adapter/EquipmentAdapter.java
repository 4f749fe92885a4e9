/*
 * Binds scanned Bluetooth devices to list rows. The advertised name is checked for one of three
 * family markers, and the part after the marker is shown as the device number. Two characters of
 * that part select a model label, a product image and a numeric device type. The three
 * setDeviceType helpers each handle one family and write the type back onto the bound item, so an
 * item's type is set only once its row has been bound.
 */
package com.belsania.wd.badminton.networking.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.bean.BleDeviceBean;

public class EquipmentAdapter extends BaseQuickAdapter<BleDeviceBean, BaseViewHolder> {

    public EquipmentAdapter() {
        super(R.layout.adapter_eq_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDeviceBean item) {
        String name=item.getBleDevice().getName();
        int rssi=item.getBleDevice().getRssi();
        ImageView img= helper.getView(R.id.iv_image);
        AppCompatTextView tv_name=helper.getView(R.id.tv_name);
        AppCompatTextView tv_number=helper.getView(R.id.tv_number);
        // An empty or null name returns before any view is written, so this row gets no name,
        // number, image or signal text.
        if (TextUtils.isEmpty(name)){
            return;
        }
        // Only the first marker that matches is used. Its length is cut from the front, so the
        // marker is expected at the start of the name, and the rest is shown as the number. A name
        // with none of the three markers shows an empty name, number and image, and only the
        // signal text.
        tv_name.setText("");
        tv_number.setText("");
        // Holders are reused for other rows, so any image load still pending for the previous
        // device is cancelled and its picture dropped before a new one may load.
        Glide.with(getContext()).clear(img);
        if (name.contains("ADALONE")){
            name=name.substring("ADALONE".length(),name.length());
            // Characters 2 and 3 of the remainder pick the model; for example, a remainder of
            // "xx20..." gives "20". A remainder shorter than four characters gives an empty code.
            String deviceTypeYmq=setDeviceTypeYmq(img,name.length()>=4?name.substring(2,4):"",item);
            tv_number.setText(name);
            tv_name.setText(deviceTypeYmq);
        }else if (name.contains("ATALONE")){
            name=name.substring("ATALONE".length(),name.length());
            String deviceTypeWq=setDeviceTypeWq(img,name.length()>=4?name.substring(2,4):"",item);
            tv_number.setText(name);
            tv_name.setText(deviceTypeWq);
        }else if (name.contains("APALONE")){
            name=name.substring("APALONE".length(),name.length());
            String deviceTypePk=setDeviceTypePk(img,name.length()>=4?name.substring(2,4):"",item);
            tv_number.setText(name);
            tv_name.setText(deviceTypePk);
        }

        // The signal text is the localized label followed by the raw RSSI, so a scan reporting -67
        // shows the label plus "-67".
        helper.setText(R.id.tv_xinhao,getContext().getString(R.string.xinhao)+rssi);
    }

    /**
     * Maps a two-character code to a label (the localized family string plus the model name), sets
     * the item's device type and starts loading that model's image. An unmatched code, including
     * the empty string passed for short remainders, returns an empty label, loads no image and
     * leaves the item's device type as it was.
     */
    private String setDeviceTypeYmq(ImageView img,String s,BleDeviceBean item) {
        String  type="";
        // The type numbers do not follow model order: "20" sets 1 while "21" sets 8, and "30" and
        // "35" share one picture.
        switch (s){
            case "20"://A200
                type =  getContext().getString(R.string.ymqfqj)+"A200";
                item.setDeviceType(1);
                Glide.with(getContext()).load(R.drawable.a200).into(img);
                break;
            case "21"://A210
                type=  getContext().getString(R.string.ymqfqj)+"A210";
                item.setDeviceType(8);
                Glide.with(getContext()).load(R.drawable.a210).into(img);
                break;
            case "22"://A220
                type=  getContext().getString(R.string.ymqfqj)+"A220";
                item.setDeviceType(6);
                Glide.with(getContext()).load(R.drawable.a220).into(img);
                break;
            case "26"://A260
                type=  getContext().getString(R.string.ymqfqj)+"A260";
                item.setDeviceType(5);
                Glide.with(getContext()).load(R.drawable.a260).into(img);
                break;
            case "30"://"A300-05"
                type=  getContext().getString(R.string.ymqfqj)+"A300-05";
                item.setDeviceType(3);
                Glide.with(getContext()).load(R.drawable.a300).into(img);
                break;
            case "35"://A350
                type=  getContext().getString(R.string.ymqfqj)+"A350";
                item.setDeviceType(4);
                Glide.with(getContext()).load(R.drawable.a300).into(img);
                break;
            case "28"://A280
                type=  getContext().getString(R.string.ymqfqj)+"A280";
                item.setDeviceType(7);
                Glide.with(getContext()).load(R.drawable.a280).into(img);
                break;
        }
        return type;
    }

    /**
     * Second family's table. "50" and "40" both set type 1, and "40", "50" and "60" all load the
     * same image. Codes shared with the first family ("26", "28", "30", "35") set the same numbers
     * there.
     */
    private String setDeviceTypeWq(ImageView img,String s,BleDeviceBean item) {
        String  type="";
        switch (s){
            case "30"://A300
                type =getContext().getString(R.string.wqfqj)+ "A300-05";
                item.setDeviceType(3);
                Glide.with(getContext()).load(R.drawable.a300).into(img);
                break;
            case "50"://T500
                type =getContext().getString(R.string.wqfqj)+ "T500";
                item.setDeviceType(1);
                Glide.with(getContext()).load(R.drawable.t500).into(img);
                break;
            case "40"://T400
                type =getContext().getString(R.string.wqfqj)+ "T400";
                item.setDeviceType(1);
                Glide.with(getContext()).load(R.drawable.t500).into(img);
                break;
            case "60"://T600
                type =getContext().getString(R.string.wqfqj)+ "T600";
                item.setDeviceType(6);
                Glide.with(getContext()).load(R.drawable.t500).into(img);
                break;
            case "35"://A350
                type =getContext().getString(R.string.wqfqj)+ "A350";
                item.setDeviceType(4);
                Glide.with(getContext()).load(R.drawable.a300).into(img);
                break;
            case "26"://A260
                type =getContext().getString(R.string.wqfqj)+ "A260";
                item.setDeviceType(5);
                Glide.with(getContext()).load(R.drawable.a260).into(img);
                break;
            case "28"://A280
                type =getContext().getString(R.string.wqfqj)+ "A280";
                item.setDeviceType(7);
                Glide.with(getContext()).load(R.drawable.a280).into(img);
                break;
        }
        return type;
    }

    /**
     * Third family's table, with two codes: "80" and "70" set types 8 and 7 but load the same
     * picture, and any other code gives an empty label and no image.
     */
    private String  setDeviceTypePk(ImageView img,String s,BleDeviceBean item) {
        String  type="";
        switch (s){
            case "80"://P800
                type =getContext().getString(R.string.pkqfqj)+ "P800";
                item.setDeviceType(8);
                Glide.with(getContext()).load(R.drawable.p700).into(img);
                break;
            case "70"://P700
                type =getContext().getString(R.string.pkqfqj)+ "P700";
                item.setDeviceType(7);
                Glide.with(getContext()).load(R.drawable.p700).into(img);
                break;
        }
        return type;
    }
}

/*
 * Binds a CategoryModel.Data to a category_item row: an icon chosen by the item's icon key, a
 * title in the app's language, and a text colour and selected state taken from isSel().
 */
package com.belsania.wd.badminton.pickleball.adapter;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.CategoryModel;
import com.belsania.wd.utils.ToolUtlis;

public class PickleCategoryAdapter extends BaseQuickAdapter<CategoryModel.Data, BaseViewHolder> {

    public PickleCategoryAdapter() {
        super(R.layout.category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel.Data item) {
        AppCompatTextView tv_title = helper.getView(R.id.tv_title);
        AppCompatImageView iv_icon = helper.getView(R.id.iv_icon);
        // Keys not listed clear the image, so a recycled view does not keep another item's
        // icon. A null key throws, since a switch on a String dereferences it.
        switch (item.getIcon()) {
            case "zhongkao":
                iv_icon.setImageResource(R.mipmap.zhongkao);
                break;

            case "tennis_dingdian":
                iv_icon.setImageResource(R.mipmap.pickle_caozuo_pre);
                break;

            case "tennis_chuizhi":
                iv_icon.setImageResource(R.mipmap.mingxing);
                break;
            case "tennis_zuhe":
                iv_icon.setImageResource(R.mipmap.tennis_zuhe);
                break;

            case "tennis_suiji":
                iv_icon.setImageResource(R.mipmap.tennis_suiji);
                break;

            default:
                iv_icon.setImageDrawable(null);
                break;
        }
        // The language code from ToolUtlis picks the name field; for example, "ko" shows
        // getName_ko(). Any code not listed shows getName(). s.equals throws if the returned code
        // is null.
        String s = ToolUtlis.setLanguage(getContext());
        if (s.equals("en")){
            tv_title.setText(item.getName_en());
        }else if (s.equals("zh-tw")){
            tv_title.setText(item.getName_tw());
        }else if (s.equals("de")){
            tv_title.setText(item.getName_de());
        }else if (s.equals("ja")){
            tv_title.setText(item.getName_ja());
        }else if (s.equals("ko")){
            tv_title.setText(item.getName_ko());
        }else if (s.equals("fr")){
            tv_title.setText(item.getName_fr());
        }else if (s.equals("es")){
            tv_title.setText(item.getName_es());
        }else{
            tv_title.setText(item.getName());
        }
        // Both branches set the colour and the selected state, so a recycled row does not keep the
        // previous item's highlight. setSelected also updates the view's selected state for any
        // state-based drawables.
        if (item.isSel()) {
            tv_title.setTextColor(Color.parseColor("#FFB452"));
            tv_title.setSelected(true);
        } else {
            tv_title.setTextColor(Color.parseColor("#333333"));
            tv_title.setSelected(false);
        }
    }


}

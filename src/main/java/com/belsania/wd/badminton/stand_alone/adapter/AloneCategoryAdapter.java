/*
 * Binds CategoryModel.Data items to category_item rows. Each row loads the item's icon with Glide
 * and shows a title chosen by the app language code from ToolUtlis.setLanguage. The title's colour
 * and selected state follow the item's isSel flag.
 */
package com.belsania.wd.badminton.stand_alone.adapter;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.CategoryModel;
import com.belsania.wd.utils.ToolUtlis;

public class AloneCategoryAdapter extends BaseQuickAdapter<CategoryModel.Data, BaseViewHolder> {

    public AloneCategoryAdapter() {
        super(R.layout.category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel.Data item) {
        AppCompatTextView tv_title = helper.getView(R.id.tv_title);
        AppCompatImageView iv_icon = helper.getView(R.id.iv_icon);
        // The same error image serves as the placeholder while loading and as the fallback when
        // the load fails.
        Glide.with(getContext()).load(item.getIcon()).error(R.mipmap.image_load_error_icon).placeholder(R.mipmap.image_load_error_icon).into(iv_icon);
        // The code is fetched on every bind; each supported code picks its own localized name
        // field.
        String language = ToolUtlis.setLanguage(getContext());
        if (language.equals("en")) {
            tv_title.setText(item.getName_en());
        } else if (language.equals("zh-tw")) {
            tv_title.setText(item.getName_tw());
        } else if (language.equals("de")) {
            tv_title.setText(item.getName_de());
        } else if (language.equals("ja")) {
            tv_title.setText(item.getName_ja());
        } else if (language.equals("ko")) {
            tv_title.setText(item.getName_ko());
        } else if (language.equals("fr")) {
            tv_title.setText(item.getName_fr());
        } else if (language.equals("es")) {
            tv_title.setText(item.getName_es());
        } else {
            tv_title.setText(item.getName());
        }
        // Both colour and selected state are set in each branch, because recycled rows would
        // otherwise keep the previous item's highlight.
        if (item.isSel()) {
            tv_title.setTextColor(Color.parseColor("#36C6A5"));
            tv_title.setSelected(true);
        } else {
            tv_title.setTextColor(Color.parseColor("#333333"));
            tv_title.setSelected(false);
        }
    }
}

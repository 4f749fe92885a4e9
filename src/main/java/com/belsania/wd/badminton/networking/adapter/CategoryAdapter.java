/*
 * Shows category cells, each with an icon loaded by Glide and a translated name. A cell whose
 * isSel flag is set gets a green title and the selected state.
 */
package com.belsania.wd.badminton.networking.adapter;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.CategoryModel;

public class CategoryAdapter extends BaseQuickAdapter<CategoryModel.Data, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel.Data item) {
        AppCompatTextView tv_title = helper.getView(R.id.tv_title);
        AppCompatImageView iv_icon = helper.getView(R.id.iv_icon);

        // The same icon is shown while loading and when the load fails, so a recycled cell never
        // shows a stale image from its last item.
        Glide.with(getContext()).load(item.getIcon())
                .error(R.mipmap.image_load_error_icon)
                .placeholder(R.mipmap.image_load_error_icon)
                .into(iv_icon);

        tv_title.setText(item.getTranslatedName());

        // Both branches set the color and the selected state, so a recycled cell drops the
        // highlight of its last item. setSelected also lets state-list drawables on the title
        // react.
        if (item.isSel()) {
            tv_title.setTextColor(Color.parseColor("#36C6A5"));
            tv_title.setSelected(true);
        } else {
            tv_title.setTextColor(Color.parseColor("#333333"));
            tv_title.setSelected(false);
        }
    }
}

/*
 * Binds a category row: it picks an icon from the item's icon key, shows the name in the app's
 * current language, and marks the selected row with a highlight color and the selected view state.
 */
package com.belsania.wd.tennis.adapter;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.CategoryModel;
import com.belsania.wd.utils.ToolUtlis;

public class TennisCategoryAdapter extends BaseQuickAdapter<CategoryModel.Data, BaseViewHolder> {

    public TennisCategoryAdapter() {
        super(R.layout.category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel.Data item) {
        AppCompatTextView tv_title = helper.getView(R.id.tv_title);
        AppCompatImageView iv_icon = helper.getView(R.id.iv_icon);
        // Only these five keys set an image; any other key leaves the icon view as it is.
        switch (item.getIcon()){
            case "zhongkao":
                iv_icon.setImageResource(R.mipmap.zhongkao);
                break;
            case "tennis_dingdian":
                iv_icon.setImageResource(R.mipmap.tennis_caozuo_pre);
                break;
            case "tennis_suiji":
                iv_icon.setImageResource(R.mipmap.tennis_suiji);
                break;
            case "tennis_chuizhi":
                iv_icon.setImageResource(R.mipmap.mingxing);
                break;
            case "tennis_zuhe":
                iv_icon.setImageResource(R.mipmap.tennis_zuhe);
                break;
        }
        // The code returned by setLanguage picks the matching localized name; any code not listed
        // here falls back to getName.
        String language = ToolUtlis.setLanguage(getContext());
        String categoryName = language.equals("en") ? item.getName_en()
                : language.equals("zh-tw") ? item.getName_tw()
                : language.equals("de") ? item.getName_de()
                : language.equals("ja") ? item.getName_ja()
                : language.equals("ko") ? item.getName_ko()
                : language.equals("fr") ? item.getName_fr()
                : language.equals("es") ? item.getName_es()
                :item.getName();
        tv_title.setText(categoryName);
        // Both branches set the text color and the selected state, so a reused holder never keeps
        // a previous row's look; setSelected lets state-based resources on the title follow the
        // selection too.
        if (item.isSel()) {
            tv_title.setTextColor(Color.parseColor("#296AFF"));
            tv_title.setSelected(true);
        } else {
            tv_title.setTextColor(Color.parseColor("#333333"));
            tv_title.setSelected(false);
        }
    }
}

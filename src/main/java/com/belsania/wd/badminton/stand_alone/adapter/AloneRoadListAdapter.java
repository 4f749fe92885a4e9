/*
 * Shows each RoadPathModel.Data as a selectable text chip in a list. The stored name is replaced
 * by a fixed translation only when it exactly equals one of four known Chinese names and the
 * language code matches one of seven cases. Any other name is shown unchanged. Each item's
 * isSelect flag then sets the chip's background, text colour and selected state.
 */
package com.belsania.wd.badminton.stand_alone.adapter;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.utils.ToolUtlis;

public class AloneRoadListAdapter extends BaseQuickAdapter<RoadPathModel.Data, BaseViewHolder> {
    public AloneRoadListAdapter() {
        // Every row is inflated from roadlist_item, which must contain tv_item.
        super(R.layout.roadlist_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RoadPathModel.Data data) {

        AppCompatTextView tv_item = baseViewHolder.getView(R.id.tv_item);


        String language = ToolUtlis.setLanguage(getContext());

        // When the language code matches one of the seven branches, the name is compared with
        // equals, so it must be non-null there. In the fallback case it is passed straight to
        // setText.
        String text = data.getName();


        // Each language branch replaces only exact matches of the four names. For example, with
        // language "en" the name "杀球" becomes "Smash", while an unlisted name stays in its stored
        // form.
        if (language.equals("en")){
            if (text.equals("高远")){
                text = "High";
            }else if (text.equals("平抽")){
                text = "Flat drive";
            }else if (text.equals("杀球")){
                text = "Smash";
            }else if (text.equals("小球")){
                text = "Low serve";
            }
        }else if (language.equals("zh-tw")){

            if (text.equals("高远")){
                text = "高遠";
            }else if (text.equals("平抽")){
                text = "平抽";
            }else if (text.equals("杀球")){
                text = "殺球";
            }else if (text.equals("小球")){
                text = "小球";
            }
        }else if (language.equals("de")){

            if (text.equals("高远")){
                text = "Erhaben";
            }else if (text.equals("平抽")){
                text = "Flacher Zug";
            }else if (text.equals("杀球")){
                text = "Töte den Ball";
            }else if (text.equals("小球")){
                text = "Kleiner Ball";
            }
        }else if (language.equals("ja")){

            if (text.equals("高远")){
                text = "高尚な";
            }else if (text.equals("平抽")){
                text = "フラットドロー";
            }else if (text.equals("杀球")){
                text = "ボールを殺す";
            }else if (text.equals("小球")){
                text = "小さなボール";
            }
        }else if (language.equals("ko")){

            if (text.equals("高远")){
                text = "고상한";
            }else if (text.equals("平抽")){
                text = "플랫 드로우";
            }else if (text.equals("杀球")){
                text = "공을 죽여라";
            }else if (text.equals("小球")){
                text = "작은 공";
            }
        }else if (language.equals("fr")){

            if (text.equals("高远")){
                text = "élevé";
            }else if (text.equals("平抽")){
                text = "Tirage à plat";
            }else if (text.equals("杀球")){
                text = "Tue le ballon";
            }else if (text.equals("小球")){
                text = "Petite boule";
            }
        }else if (language.equals("es")){

            if (text.equals("高远")){
                text = "Elevado";
            }else if (text.equals("平抽")){
                text = "Paralelo";
            }else if (text.equals("杀球")){
                text = "Smash";
            }else if (text.equals("小球")){
                text = "Pequeño";
            }
        }


        // If no branch matched, this is the raw stored name, so new path names appear untranslated
        // instead of failing.
        tv_item.setText(text);

        // Both branches set background, colour and the selected flag. Without the else branch, a
        // recycled chip from a selected row would still look selected for an unselected item.
        if (data.isSelect()) {
            tv_item.setBackgroundResource(R.drawable.cust_pre_select_default);
            // Selected chips use white text on the pre-select drawable, while unselected ones use
            // the #36C6A5 colour on the default drawable.
            tv_item.setTextColor(Color.parseColor("#ffffff"));
            // setSelected also updates the view's state, so any state-dependent drawable or colour
            // list follows the same flag.
            tv_item.setSelected(true);
        } else {
            tv_item.setBackgroundResource(R.drawable.cust_select_default);
            tv_item.setTextColor(Color.parseColor("#36C6A5"));
            tv_item.setSelected(false);
        }
    }
}

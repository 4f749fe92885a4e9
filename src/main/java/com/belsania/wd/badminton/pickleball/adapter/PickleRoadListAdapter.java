/*
 * Fills each row of the custom route list with one text item and styles it as selected or not.
 * Three fixed Chinese shot names, stored as the item's name, are replaced with wording for the
 * current app language. Other names, and languages not listed, are shown unchanged. The adapter
 * only reads the item's select flag, so to change which row looks selected, the caller must update
 * the data and refresh the row.
 */
package com.belsania.wd.badminton.pickleball.adapter;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.utils.ToolUtlis;

/**
 * pickleball自定义球路list
 */
public class PickleRoadListAdapter extends BaseQuickAdapter<RoadPathModel.Data, BaseViewHolder> {
    /**
     * The base adapter inflates this layout per row, and it must contain tv_item.
     */
    public PickleRoadListAdapter() {
        super(R.layout.pickle_roadlist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoadPathModel.Data item) {
        AppCompatTextView tvItem = helper.getView(R.id.tv_item);
        String name = item.getName();
        // Translation is matched by exact string, so a name that differs by even one character
        // from the three keys is displayed as stored. The name must also be non-null, since equals
        // is called on it.
        String language = ToolUtlis.setLanguage(getContext());
        if (language.equals("en")) {
            if (name.equals("抽球")) {
                name = "Curve";
            } else if (name.equals("高压球")) {
                name = "Lob";
            } else if (name.equals("平击球")) {
                name = "Flat Shot";
            }
        } else if (language.equals("zh-tw")) {
            if (name.equals("抽球")) {
                name = "抽球";
            } else if (name.equals("高压球")) {
                name = "高壓球";
            } else if (name.equals("平击球")) {
                name = "平擊球";
            }
        } else if (language.equals("de")) {
            if (name.equals("抽球")) {
                name = "Schieben";
            } else if (name.equals("高压球")) {
                name = "Hochdruck";
            } else if (name.equals("平击球")) {
                name = "Gegenschlag";
            }
        } else if (language.equals("ja")) {
            if (name.equals("抽球")) {
                name = "ボールを引く";
            } else if (name.equals("高压球")) {
                name = "高圧力とは";
            } else if (name.equals("平击球")) {
                name = "パンと鳴らす";
            }
        } else if (language.equals("ko")) {
            if (name.equals("抽球")) {
                name = "공을 뽑다";
            } else if (name.equals("高压球")) {
                name = "고압";
            } else if (name.equals("平击球")) {
                name = "평타";
            }
        } else if (language.equals("fr")) {
            if (name.equals("抽球")) {
                name = "Pulling";
            } else if (name.equals("高压球")) {
                name = "Haute pression";
            } else if (name.equals("平击球")) {
                name = "Hit flat";
            }
        } else if (language.equals("es")) {
            if (name.equals("抽球")) {
                name = "Disparo";
            } else if (name.equals("高压球")) {
                name = "Presión alta";
            } else if (name.equals("平击球")) {
                name = "Tiro plano";
            }
        }

        // The text is set before the style branch, so every row shows the (possibly translated)
        // name whatever its selection state.
        tvItem.setText(name);
        // Both branches set the background, text color and selected state together, so a recycled
        // row never mixes the look of one state with another.
        if (item.isSelect()) {
            tvItem.setBackgroundResource(R.drawable.pickle_cust_pre_select_default);
            tvItem.setTextColor(Color.parseColor("#ffffff"));
            // setSelected updates the view's selected state, which the selector drawables used as
            // backgrounds can react to. The two branches also switch the background resource
            // explicitly.
            tvItem.setSelected(true);
        } else {
            tvItem.setBackgroundResource(R.drawable.pickle_cust_select_default);
            tvItem.setTextColor(Color.parseColor("#FCAE49"));
            tvItem.setSelected(false);
        }
    }
}

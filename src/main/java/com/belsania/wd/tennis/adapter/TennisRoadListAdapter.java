/*
 * Displays each RoadPathModel.Data entry as one selectable text chip in a list. For every bound
 * row, convert reads the entry's stored name. If the name is one of three known Chinese shot
 * names, it is replaced with a label in the current app language. The chip is then painted in its
 * selected or unselected style, depending on the entry's select flag.
 */
package com.belsania.wd.tennis.adapter;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.RoadPathModel;
import com.belsania.wd.utils.ToolUtlis;

//自定义路径
public class TennisRoadListAdapter extends BaseQuickAdapter<RoadPathModel.Data, BaseViewHolder> {
    /**
     * Hands the row layout to BaseQuickAdapter, which inflates it for each new view holder;
     * convert expects that layout to hold a text view with id tv_item.
     */
    public TennisRoadListAdapter() {
        super(R.layout.tennis_roadlist_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, RoadPathModel.Data item) {
        AppCompatTextView tv_item = helper.getView(R.id.tv_item);
        // The language code is fetched again on every bind, so rows pick up a language change once
        // they are rebound; any code other than the seven checked below leaves the name as stored.
        String lang = ToolUtlis.setLanguage(getContext());
        // Holds the entry's shot name, for example 高压球; a name outside the three known ones is
        // shown unchanged in every language.
        String startTime = item.getName();
        if (lang.equals("en")) {
            if (startTime.equals("抽球")) {
                startTime = "Curve";
            } else if (startTime.equals("高压球")) {
                startTime = "Lob";
            } else if (startTime.equals("平击球")) {
                startTime = "Flat Shot";
            }
        } else if (lang.equals("zh-tw")) {
            // For zh-tw the first name keeps its form, while the other two switch to their
            // traditional-character spellings.
            if (startTime.equals("抽球")) {
                startTime = "抽球";
            } else if (startTime.equals("高压球")) {
                startTime = "高壓球";
            } else if (startTime.equals("平击球")) {
                startTime = "平擊球";
            }
        } else if (lang.equals("de")) {
            if (startTime.equals("抽球")) {
                startTime = "Schieben";
            } else if (startTime.equals("高压球")) {
                startTime = "Hochdruck";
            } else if (startTime.equals("平击球")) {
                startTime = "Gegenschlag";
            }
        } else if (lang.equals("ja")) {
            if (startTime.equals("抽球")) {
                startTime = "ボールを引く";
            } else if (startTime.equals("高压球")) {
                startTime = "高圧力とは";
            } else if (startTime.equals("平击球")) {
                startTime = "パンと鳴らす";
            }
        } else if (lang.equals("ko")) {
            if (startTime.equals("抽球")) {
                startTime = "공을 뽑다";
            } else if (startTime.equals("高压球")) {
                startTime = "고압";
            } else if (startTime.equals("平击球")) {
                startTime = "평타";
            }
        } else if (lang.equals("fr")) {
            if (startTime.equals("抽球")) {
                startTime = "Pulling";
            } else if (startTime.equals("高压球")) {
                startTime = "Haute pression";
            } else if (startTime.equals("平击球")) {
                startTime = "Hit flat";
            }
        } else if (lang.equals("es")) {
            if (startTime.equals("抽球")) {
                startTime = "Disparo";
            } else if (startTime.equals("高压球")) {
                startTime = "Presión alta";
            } else if (startTime.equals("平击球")) {
                startTime = "Tiro plano";
            }
        }

        tv_item.setText(startTime);

        // Both branches set background, text color and selected state, because a recycled row
        // keeps whatever the previous item left; a selected chip rebound to an unselected entry,
        // for example, must return to #296AFF text on the default background.
        if (item.isSelect()) {
            tv_item.setBackgroundResource(R.drawable.tennis_cust_pre_select_default);
            tv_item.setTextColor(Color.parseColor("#ffffff"));
            tv_item.setSelected(true);
        } else {
            tv_item.setBackgroundResource(R.drawable.tennis_cust_select_default);
            tv_item.setTextColor(Color.parseColor("#296AFF"));
            tv_item.setSelected(false);
        }
    }

}

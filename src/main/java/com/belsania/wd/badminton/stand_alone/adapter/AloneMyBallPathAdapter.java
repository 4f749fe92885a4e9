/*
 * Binds RoadDetailsModel.DataBean items to alone_pathball_item rows. Each row shows the plan name,
 * its area type and its device position. The position and area type arrive as fixed Chinese values
 * and are turned into display text for the current language.
 */
package com.belsania.wd.badminton.stand_alone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.utils.ToolUtlis;

public class AloneMyBallPathAdapter extends BaseQuickAdapter<RoadDetailsModel.DataBean, BaseViewHolder> {

    public AloneMyBallPathAdapter() {
        super(R.layout.alone_pathball_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoadDetailsModel.DataBean item) {
        // Only the two known position values are translated, using literal strings per language
        // code; any other value is shown exactly as stored.
        String position = item.getPlan().getDevicePosition();
        String language = ToolUtlis.setLanguage(getContext());
        if (position.equals("底线")) {
            if (language.equals("en")) {
                position = "Baseline";
            } else if (language.equals("zh-tw")) {
                position = "底線";
            } else if (language.equals("de")) {
                position = "Grundlinie";
            } else if (language.equals("ja")) {
                position = "ボトムライン";
            } else if (language.equals("ko")) {
                position = "밑줄";
            } else if (language.equals("fr")) {
                position = "Bottom line";
            } else if (language.equals("es")) {
                position = "En resumen";
            } else {
                position = "底线";
            }
        } else if (position.equals("中线")) {
            if (language.equals("en")) {
                position = "Service Line";
            } else if (language.equals("zh-tw")) {
                position = "中線";
            } else if (language.equals("de")) {
                position = "Mittlere Linie";
            } else if (language.equals("ja")) {
                position = "センターライン";
            } else if (language.equals("ko")) {
                position = "중간선";
            } else if (language.equals("fr")) {
                position = "Ligne centrale";
            } else if (language.equals("es")) {
                position = "Línea media";
            } else {
                position = "中线";
            }
        }
        // The two known area types map to string resources, so they follow the app locale; other
        // values pass through untranslated.
        String jitou = item.getPlan().getAreaType();
        if (jitou.equals("多机头")) {
            jitou = getContext().getString(R.string.duo_act);
        } else if (jitou.equals("单机头")) {
            jitou = getContext().getString(R.string.dan_act);
        }

        // BaseViewHolder.setText returns the holder, so the three fields are set in one chain.
        helper.setText(R.id.tv_title, item.getPlan().getName())
                .setText(R.id.tv_jitou, jitou)
                .setText(R.id.tv_weizhi, position);
    }
}

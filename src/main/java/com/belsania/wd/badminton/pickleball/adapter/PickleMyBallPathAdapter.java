/*
 * Binds a saved ball path (RoadDetailsModel.DataBean) to a pickle_pathball_item row that shows the
 * plan's name, its head type and the device position. The position and head type arrive as fixed
 * Chinese values and are shown in the app's language. The position is translated through literal
 * strings chosen by the language code, and the head type through string resources.
 */
package com.belsania.wd.badminton.pickleball.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.utils.ToolUtlis;

/*
 *  我的球路
 *
 * */

public class PickleMyBallPathAdapter extends BaseQuickAdapter<RoadDetailsModel.DataBean, BaseViewHolder> {


    public PickleMyBallPathAdapter() {
        super(R.layout.pickle_pathball_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoadDetailsModel.DataBean item) {

        // getPlan() and the position must be non-null, because the comparisons below dereference
        // them.
        String location = item.getPlan().getDevicePosition();
        String s = ToolUtlis.setLanguage(getContext());

        // Example: the stored value "底线" with the code "de" shows "Grundlinie". A code that is not
        // listed keeps the stored text, and any other position value is shown as stored.
        if (location.equals("底线")) {
            //底线
            if (s.equals("en")) {
                location = "Baseline";
            } else if (s.equals("zh-tw")) {
                location = "底線";
            } else if (s.equals("de")) {
                location = "Grundlinie";
            } else if (s.equals("ja")) {
                location = "ボトムライン";
            } else if (s.equals("ko")) {
                location = "밑줄";
            } else if (s.equals("fr")) {
                location = "Bottom line";
            } else if (s.equals("es")) {
                location = "En resumen";
            } else {
                location = "底线";
            }

        } else if (location.equals("中线")) {
            //中线
            if (s.equals("en")) {
                location = "Service Line";
            } else if (s.equals("zh-tw")) {
                location = "中線";
            } else if (s.equals("de")) {
                location = "Mittlere Linie";
            } else if (s.equals("ja")) {
                location = "センターライン";
            } else if (s.equals("ko")) {
                location = "중간선";
            } else if (s.equals("fr")) {
                location = "Ligne centrale";
            } else if (s.equals("es")) {
                location = "Línea media";
            } else {
                location = "中线";
            }
        }
        String type = item.getPlan().getAreaType();
        // Values other than the two known head types are shown unchanged. A null type throws at
        // equals.
        if (type.equals("多机头")) {
            type = getContext().getString(R.string.duo_act);
        } else if (type.equals("单机头")) {
            type = getContext().getString(R.string.dan_act);
        }


        // setText returns the holder, so the three calls can be chained.
        helper.setText(R.id.tv_title, item.getPlan().getName()).
                setText(R.id.tv_jitou, type)
                .setText(R.id.tv_weizhi, location);
    }


}

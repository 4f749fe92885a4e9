/*
 * Binds one preset plan row with its localized title, its localized device position and a cover
 * image looked up by resource name.
 */
package com.belsania.wd.tennis.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.utils.ToolUtlis;

public class TennisPresetBallAdapter extends BaseQuickAdapter<RoadDetailsModel.DataBean, BaseViewHolder> {
    public TennisPresetBallAdapter() {
        super(R.layout.presetball_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoadDetailsModel.DataBean item) {
        AppCompatImageView iv_head = helper.getView(R.id.iv_head);
        // The title and the device position use the same language code; any code not listed falls
        // back to the plan's default getName and getDevicePosition.
        String language = ToolUtlis.setLanguage(getContext());
        String nameTitle = language.equals("en") ? item.getPlan().getName_en()
                : language.equals("zh-tw") ? item.getPlan().getName_tw()
                : language.equals("de") ? item.getPlan().getName_de()
                : language.equals("ja") ? item.getPlan().getName_ja()
                : language.equals("ko") ? item.getPlan().getName_ko()
                : language.equals("fr") ? item.getPlan().getName_fr()
                : language.equals("es") ? item.getPlan().getName_es()
                :item.getPlan().getName();
        String devicePosition = language.equals("en") ? item.getPlan().getDevicePosition_en()
                : language.equals("zh-tw") ? item.getPlan().getDevicePosition_tw()
                : language.equals("de") ? item.getPlan().getDevicePosition_de()
                : language.equals("ja") ? item.getPlan().getDevicePosition_ja()
                : language.equals("ko") ? item.getPlan().getDevicePosition_ko()
                : language.equals("fr") ? item.getPlan().getDevicePosition_fr()
                : language.equals("es") ? item.getPlan().getDevicePosition_es()
                :item.getPlan().getDevicePosition();
        // The plan's cover URL is treated as the name of a mipmap resource in this app's package.
        // getIdentifier returns 0 when no such resource exists, and that case shows the error
        // icon, so an unknown or remote name never leaves the image unset.
        int id = getContext().getResources().getIdentifier(item.getPlan().getCoverUrl(), "mipmap", getContext().getPackageName());
        if (id != 0) {
            iv_head.setImageResource(id);
        } else {
            iv_head.setImageResource(R.mipmap.image_load_error_icon);
        }
        // setText returns the holder, so both texts are set in one chain.
        helper.setText(R.id.tv_title, nameTitle)
                .setText(R.id.tv_devicePosition, devicePosition);
    }
}

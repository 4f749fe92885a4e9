/*
 * Fills each row of the preset pickleball route list from one route item. It uses the plan's name
 * and device position that match the app language, and shows a cover image found by name among the
 * app's mipmap resources. When no such resource exists, it shows the padded launcher logo instead.
 * The base adapter inflates the row layout and calls convert for every row it binds, including
 * recycled ones.
 */
package com.belsania.wd.badminton.pickleball.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.RoadDetailsModel;
import com.belsania.wd.utils.ToolUtlis;

/**
 * pickleball预设路数adapter
 */
public class PicklePresetBallAdapter extends BaseQuickAdapter<RoadDetailsModel.DataBean, BaseViewHolder> {
    /**
     * The layout id passed here is inflated by the base adapter for every row, so every view id
     * used in convert must exist in that layout.
     */
    public PicklePresetBallAdapter() {
        super(R.layout.pickleball_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoadDetailsModel.DataBean item) {
        AppCompatImageView ivHeadIm = helper.getView(R.id.iv_head);
        // The language code picks which set of localized plan getters is read. Any code not listed
        // below falls back to getName and getDevicePosition. Because equals is called on the
        // result, that code must be non-null.
        String language = ToolUtlis.setLanguage(getContext());
        String name = "", devicePosition = "";
        if (language.equals("en")) {
            name = item.getPlan().getName_en();
            devicePosition = item.getPlan().getDevicePosition_en();
        } else if (language.equals("zh-tw")) {
            name = item.getPlan().getName_tw();
            devicePosition = item.getPlan().getDevicePosition_tw();
        } else if (language.equals("de")) {
            name = item.getPlan().getName_de();
            devicePosition = item.getPlan().getDevicePosition_de();
        } else if (language.equals("ja")) {
            name = item.getPlan().getName_ja();
            devicePosition = item.getPlan().getDevicePosition_ja();
        } else if (language.equals("ko")) {
            name = item.getPlan().getName_ko();
            devicePosition = item.getPlan().getDevicePosition_ko();
        } else if (language.equals("fr")) {
            name = item.getPlan().getName_fr();
            devicePosition = item.getPlan().getDevicePosition_fr();
        } else if (language.equals("es")) {
            name = item.getPlan().getName_es();
            devicePosition = item.getPlan().getDevicePosition_es();
        } else {
            name = item.getPlan().getName();
            devicePosition = item.getPlan().getDevicePosition();
        }

        String coverUrl = item.getPlan().getCoverUrl();
        // getIdentifier treats the cover string as a mipmap resource name in this app's package
        // and returns 0 when nothing matches. An unknown or unmatched cover name therefore takes
        // the fallback branch.
        int coverUrlId = getContext().getResources().getIdentifier(coverUrl, "mipmap", getContext().getPackageName());
        if (coverUrlId != 0) {
            //找到对应的图片资源
            ivHeadIm.setScaleType(ImageView.ScaleType.FIT_XY);
            // The padding is reset to zero because a recycled row that last showed the fallback
            // logo would still carry its 40-pixel inset.
            ivHeadIm.setPadding(0, 0, 0, 0);
            ivHeadIm.setImageResource(coverUrlId);
        } else {
            ivHeadIm.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // These values are raw pixels, not dp, so the logo's inset looks different on screens
            // of different density.
            ivHeadIm.setPadding(40, 40, 40, 40);
            ivHeadIm.setImageResource(R.mipmap.ic_launcher_logo);
        }

        // Both texts are written on every bind, so a recycled row never keeps the previous item's
        // title or position.
        helper.setText(R.id.tv_title, name)
                .setText(R.id.tv_devicePosition, devicePosition);
    }


}

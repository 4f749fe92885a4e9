/*
 * Shows each PlanModel.Data item as a preset row with a cover image, a title and a device
 * position. The title and position text come from the item's per-language getters, chosen by the
 * language code that ToolUtlis.setLanguage returns. The cover is loaded by Glide into the row's
 * image view. Codes other than the seven matched ones fall back to the plain getName and
 * getDevicePosition values.
 */
package com.belsania.wd.badminton.stand_alone.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.PlanModel;
import com.belsania.wd.utils.ToolUtlis;

public class AlonePresetBallAdapter extends BaseQuickAdapter<PlanModel.Data, BaseViewHolder> {

    /**
     * BaseQuickAdapter inflates this one layout for every row, so every view id looked up in
     * convert must exist in presetball_item.
     */
    public AlonePresetBallAdapter() {
        super(R.layout.presetball_item);
    }

    /**
     * Called once for each row that is bound. A recycled row gets its image request and both texts
     * replaced, so no value from a previous item carries over.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, PlanModel.Data data) {

        AppCompatImageView iv_head = baseViewHolder.getView(R.id.iv_head);

        String title = null;
        String devicePosition = null;



        // Codes are matched by exact, case-sensitive equality. For example, "zh-tw" selects the
        // _tw fields, but "zh-TW" or "zh" falls through to the default getters.
        String language = ToolUtlis.setLanguage(getContext());


        if (language.equals("en")) {
            title = data.getName_en();
            devicePosition = data.getDevicePosition_en();


        }else if (language.equals("zh-tw")) {
            title = data.getName_tw();
            devicePosition = data.getDevicePosition_tw();

        }else if (language.equals("de")) {
            title = data.getName_de();
            devicePosition = data.getDevicePosition_de();

        }else if (language.equals("ja")) {
            title = data.getName_ja();
            devicePosition = data.getDevicePosition_ja();

        }else if (language.equals("ko")) {
            title = data.getName_ko();
            devicePosition = data.getDevicePosition_ko();

        }else if (language.equals("fr")) {
            title = data.getName_fr();
            devicePosition = data.getDevicePosition_fr();

        }else if (language.equals("es")) {
            title = data.getName_es();
            devicePosition = data.getDevicePosition_es();

        }else {
            title = data.getName();
            devicePosition = data.getDevicePosition();
        }





        // The same icon serves as both the loading placeholder and the failure image, so a slow
        // load and a broken URL look the same until the request finishes.
        Glide.with(getContext()).load(data.getCoverUrl()).error(R.mipmap.image_load_error_icon).placeholder(R.mipmap.image_load_error_icon).into(iv_head);
        // Both texts are set on every bind, including the fallback branch, so a reused row never
        // keeps the previous item's title.
        baseViewHolder.setText(R.id.tv_title, title).setText(R.id.tv_devicePosition, devicePosition);

    }
}

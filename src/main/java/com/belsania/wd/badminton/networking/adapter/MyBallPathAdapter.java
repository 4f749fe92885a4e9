/*
 * Fills each path row with three translated strings from the model: the name as title, the area
 * type and the device position, with no images or click handling.
 */
package com.belsania.wd.badminton.networking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.MyBallModel;

public class MyBallPathAdapter extends BaseQuickAdapter<MyBallModel.DataBean, BaseViewHolder> {

    public MyBallPathAdapter() {
        super(R.layout.pathball_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyBallModel.DataBean item) {


        helper.setText(R.id.tv_title,item.getTranslatedName())
                .setText(R.id.tv_jitou,item.getTransAreaType())
                .setText(R.id.tv_weizhi,item.getTransDevicePosition());
    }
}

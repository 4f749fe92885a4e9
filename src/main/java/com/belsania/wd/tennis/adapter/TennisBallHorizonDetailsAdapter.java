/*
 * Binds one ball per item of the details screen's horizontal strip, writing the ball's number into
 * tv_num.
 */
package com.belsania.wd.tennis.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.tennis.activity.TennisDetailsActivity;

public class TennisBallHorizonDetailsAdapter extends BaseQuickAdapter<BallModel.DataBean.SelectBallBean, BaseViewHolder> {
    public TennisBallHorizonDetailsAdapter() {
        super(R.layout.tennis_ball_horizon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BallModel.DataBean.SelectBallBean item) {
        AppCompatTextView tv_num = helper.getView(R.id.tv_num);
        tv_num.setText(item.getNumber() + "");
        // TennisDetailsActivity's static isRandom flag hides the number as GONE; it is sampled
        // only when an item is bound.
        if (TennisDetailsActivity.isRandom){
            tv_num.setVisibility(View.GONE);
        }else {
            tv_num.setVisibility(View.VISIBLE);
        }
    }
}

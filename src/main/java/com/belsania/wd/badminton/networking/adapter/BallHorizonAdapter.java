/*
 * Binds one number per cell of ball_horizon_item and hides it with GONE while the static
 * CustomBallPathFragment.isRandom flag is set. The flag is read at bind time, so a change shows
 * only after the list is rebound.
 */
package com.belsania.wd.badminton.networking.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.fragment.CustomBallPathFragment;
import com.belsania.wd.model.BallModel;

public class BallHorizonAdapter extends BaseQuickAdapter<BallModel.DataBean.SelectBallBean, BaseViewHolder> {
    public BallHorizonAdapter() {
        super(R.layout.ball_horizon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BallModel.DataBean.SelectBallBean item) {
        AppCompatTextView tv_num = helper.getView(R.id.tv_num);
        tv_num.setText("" + item.getNumber());
        // Both branches set the visibility, so a recycled cell never keeps the state of its last
        // item.
        if (CustomBallPathFragment.isRandom) {
            tv_num.setVisibility(View.GONE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
        }
    }


}

/*
 * Binds one SelectBallBean to a pickle_ball_horizon_item row that shows its number, and hides the
 * number while PickleDetailsActivity.isRandom is set.
 */
package com.belsania.wd.badminton.pickleball.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.activity.PickleDetailsActivity;
import com.belsania.wd.model.BallModel;

public class PickleBallHorizonDetailsAdapter extends BaseQuickAdapter<BallModel.DataBean.SelectBallBean, BaseViewHolder> {

    public PickleBallHorizonDetailsAdapter() {
        super(R.layout.pickle_ball_horizon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BallModel.DataBean.SelectBallBean item) {
        AppCompatTextView tv_num = helper.getView(R.id.tv_num);
        tv_num.setText(item.getNumber() + "");
        // GONE takes the number out of the layout. The static flag is read on every bind, so a
        // change shows only after the list is bound again.
        if (PickleDetailsActivity.isRandom){
            tv_num.setVisibility(View.GONE);
        }else {
            tv_num.setVisibility(View.VISIBLE);
        }
    }


}

/*
 * Shows each SelectBallBean as a number in a ball_horizon_item row, and hides the number with GONE
 * while the static AloneDetailsActivity.isRandom flag is true. The flag is checked on each bind.
 */
package com.belsania.wd.badminton.stand_alone.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.activity.AloneDetailsActivity;
import com.belsania.wd.model.BallModel;

public class AloneBallHorizonDetailsAdapter extends BaseQuickAdapter<BallModel.DataBean.SelectBallBean, BaseViewHolder> {

    public AloneBallHorizonDetailsAdapter() {
        super(R.layout.ball_horizon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BallModel.DataBean.SelectBallBean item) {
        AppCompatTextView tv_num = helper.getView(R.id.tv_num);
        // Concatenating "" makes a String of the number; the text is set before the visibility
        // check, so it is ready whenever the view is shown.
        tv_num.setText(item.getNumber() + "");
        if (AloneDetailsActivity.isRandom) {
            tv_num.setVisibility(View.GONE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
        }
    }
}

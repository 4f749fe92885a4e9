/*
 * Binds one SelectBallBean to a pickle_ball_horizon_item row that shows its number, and hides the
 * number while PickleCustomBallPathFragment.isRandom is set.
 */
package com.belsania.wd.badminton.pickleball.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.fragment.PickleCustomBallPathFragment;
import com.belsania.wd.model.BallModel;

public class PickleBallHorizonAdapter extends BaseQuickAdapter<BallModel.DataBean.SelectBallBean, BaseViewHolder> {

    public PickleBallHorizonAdapter() {
        super(R.layout.pickle_ball_horizon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BallModel.DataBean.SelectBallBean item) {
        AppCompatTextView tv_num = helper.getView(R.id.tv_num);
        // Concatenating the empty string turns the number into text. The text is set before the
        // visibility check, so it is already in place if random mode is turned off and the row
        // rebinds.
        tv_num.setText(item.getNumber() + "");
        if (PickleCustomBallPathFragment.isRandom){
            tv_num.setVisibility(View.GONE);
        }else {
            tv_num.setVisibility(View.VISIBLE);
        }
    }


}

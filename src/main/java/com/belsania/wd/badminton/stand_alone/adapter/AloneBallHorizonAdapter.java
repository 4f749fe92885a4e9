/*
 * Shows one SelectBallBean per ball_horizon_item row as its number, hidden entirely while the
 * static AloneCustomBallPathFragment.isRandom flag is true. The flag is read per bind, so a change
 * appears only after rebinding.
 */
package com.belsania.wd.badminton.stand_alone.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.fragment.AloneCustomBallPathFragment;
import com.belsania.wd.model.BallModel;

public class AloneBallHorizonAdapter extends BaseQuickAdapter<BallModel.DataBean.SelectBallBean, BaseViewHolder> {

    public AloneBallHorizonAdapter() {
        super(R.layout.ball_horizon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BallModel.DataBean.SelectBallBean item) {
        AppCompatTextView tv_num = helper.getView(R.id.tv_num);
        // The text is set even when the view will be hidden, so it is already correct when the
        // flag turns off and the row rebinds.
        tv_num.setText(item.getNumber() + "");
        if (AloneCustomBallPathFragment.isRandom) {
            tv_num.setVisibility(View.GONE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
        }
    }
}

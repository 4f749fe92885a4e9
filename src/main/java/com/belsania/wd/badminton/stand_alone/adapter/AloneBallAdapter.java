/*
 * Binds each BallModel.DataBean to a ball_item row. The row shows the selection frame, hides the
 * top and bottom bars while the static AloneCustomBallPathFragment.isRandom flag is true, and
 * fills up to four numbered text views plus a "more" marker. It also hands each SelectBallBean the
 * text view it was drawn into and tints that view by isOk. The flag is read only when a row binds,
 * so a change to it shows after the rows are rebound.
 */
package com.belsania.wd.badminton.stand_alone.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.fragment.AloneCustomBallPathFragment;
import com.belsania.wd.model.BallModel;

import java.util.List;

public class AloneBallAdapter extends BaseQuickAdapter<BallModel.DataBean, BaseViewHolder> {
    public AloneBallAdapter() {
        super(R.layout.ball_item);
    }

    /**
     * Runs once per bind of a recycled row, so each view's visibility, text and background is set
     * in both branches; nothing from the previous item may carry over.
     */
    @Override
    protected void convert(BaseViewHolder holder, BallModel.DataBean info) {
        FrameLayout fl_ball = holder.getView(R.id.fl_ball);
        LinearLayoutCompat ll_top = holder.getView(R.id.ll_t);
        LinearLayoutCompat ll_bottom = holder.getView(R.id.ll_b);
        // INVISIBLE rather than GONE keeps the frame's space, so selected and unselected rows keep
        // the same layout size.
        if (info.isSelect()) {
            fl_ball.setVisibility(View.VISIBLE);
        } else {
            fl_ball.setVisibility(View.INVISIBLE);
        }
        // Static state shared with the fragment; every row reads the same value, so all rows
        // switch bars together.
        if (AloneCustomBallPathFragment.isRandom) {
            ll_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_top.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        }
        AppCompatTextView tv_ball_1 = holder.getView(R.id.tv_ball_1);
        AppCompatTextView tv_ball_2 = holder.getView(R.id.tv_ball_2);
        AppCompatTextView tv_ball_3 = holder.getView(R.id.tv_ball_3);
        AppCompatTextView tv_ball_4 = holder.getView(R.id.tv_ball_4);
        AppCompatTextView tv_more = holder.getView(R.id.tv_more);
        // The list is used through size() directly, so getBallNumList must return a list, not
        // null.
        List<BallModel.DataBean.SelectBallBean> ball_list = info.getBallNumList();
        // An empty list hides the five text views, so a recycled row shows nothing from before.
        if (ball_list.size() > 0) {
            // Picks how many slots to fill from the count; for example, 6 balls hits default,
            // showing numbers 0 to 3 and tv_more, while 2 balls fills slots 1 and 2 and hides the
            // rest.
            switch (ball_list.size()) {
                case 1:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    // Appending "" turns the number into a String, so setText shows its digits.
                    tv_ball_1.setText(ball_list.get(0).getNumber() + "");
                    tv_ball_2.setVisibility(View.INVISIBLE);
                    tv_ball_3.setVisibility(View.INVISIBLE);
                    tv_ball_4.setVisibility(View.INVISIBLE);
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(ball_list.get(0).getNumber() + "");
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_2.setText(ball_list.get(1).getNumber() + "");
                    tv_ball_3.setVisibility(View.INVISIBLE);
                    tv_ball_4.setVisibility(View.INVISIBLE);
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(ball_list.get(0).getNumber() + "");
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_2.setText(ball_list.get(1).getNumber() + "");
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_3.setText(ball_list.get(2).getNumber() + "");
                    tv_ball_4.setVisibility(View.INVISIBLE);
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(ball_list.get(0).getNumber() + "");
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_2.setText(ball_list.get(1).getNumber() + "");
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_3.setText(ball_list.get(2).getNumber() + "");
                    tv_ball_4.setVisibility(View.VISIBLE);
                    tv_ball_4.setText(ball_list.get(3).getNumber() + "");
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
                default:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(ball_list.get(0).getNumber() + "");
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_2.setText(ball_list.get(1).getNumber() + "");
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_3.setText(ball_list.get(2).getNumber() + "");
                    tv_ball_4.setVisibility(View.VISIBLE);
                    tv_ball_4.setText(ball_list.get(3).getNumber() + "");
                    tv_more.setVisibility(View.VISIBLE);
                    break;
            }
            // Links each bean to its slot so later code can reach it through getTextView; beans
            // from index 4 on get a new text view that is not in the layout.
            for (int i = 0; i < ball_list.size(); i++) {
                if (i == 0) {
                    ball_list.get(i).setTextView(tv_ball_1);
                } else if (i == 1) {
                    ball_list.get(i).setTextView(tv_ball_2);
                } else if (i == 2) {
                    ball_list.get(i).setTextView(tv_ball_3);
                } else if (i == 3) {
                    ball_list.get(i).setTextView(tv_ball_4);
                } else {
                    ball_list.get(i).setTextView(new AppCompatTextView(getContext()));
                }
                // The background is set or cleared on every bind because recycled views keep their
                // old background; resource 0 removes it.
                if (ball_list.get(i).isOk()) {
                    ball_list.get(i).getTextView().setBackgroundResource(R.drawable.color_3000bf98_oval);
                } else {
                    ball_list.get(i).getTextView().setBackgroundResource(0);
                }
            }
        } else {
            tv_ball_1.setVisibility(View.INVISIBLE);
            tv_ball_2.setVisibility(View.INVISIBLE);
            tv_ball_3.setVisibility(View.INVISIBLE);
            tv_ball_4.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.INVISIBLE);
        }
    }
}

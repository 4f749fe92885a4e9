/*
 * Binds each BallModel.DataBean to a ball_item row on the details screen and works like the
 * path-editing ball adapter. The only difference is that it reads the static
 * AloneDetailsActivity.isRandom flag. Each row shows the selection frame and up to four ball
 * numbers with a "more" marker. Each SelectBallBean receives the text view it occupies, whose
 * background reflects isOk. The random flag is read at bind time, so rows pick up a change only
 * when they are rebound.
 */
package com.belsania.wd.badminton.stand_alone.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.badminton.stand_alone.activity.AloneDetailsActivity;
import com.belsania.wd.model.BallModel;

import java.util.List;

public class AloneBallDetailsAdapter extends BaseQuickAdapter<BallModel.DataBean, BaseViewHolder> {
    public AloneBallDetailsAdapter() {
        super(R.layout.ball_item);
    }

    /**
     * Every view is given a state on each call, since the holder is reused for other items and
     * would otherwise keep earlier text or visibility.
     */
    @Override
    protected void convert(BaseViewHolder holder, BallModel.DataBean info) {
        FrameLayout fl_ball = holder.getView(R.id.fl_ball);
        LinearLayoutCompat ll_top = holder.getView(R.id.ll_t);
        LinearLayoutCompat ll_bottom = holder.getView(R.id.ll_b);
        // Unselected rows use INVISIBLE, so the frame still takes space and rows stay equal in
        // height.
        if (info.isSelect()) {
            fl_ball.setVisibility(View.VISIBLE);
        } else {
            fl_ball.setVisibility(View.INVISIBLE);
        }
        // One static flag on the activity drives all rows, hiding both bars for random mode and
        // showing them otherwise.
        if (AloneDetailsActivity.isRandom) {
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
        // size() is called with no null check, so the model must supply a list for every item.
        List<BallModel.DataBean.SelectBallBean> ball_list = info.getBallNumList();
        // With no balls, every text view is hidden so nothing from an earlier binding shows.
        if (ball_list.size() > 0) {
            // Chooses how many numbered slots to fill; for example, 5 balls falls to default,
            // filling four slots and showing tv_more, while 3 balls fills three and hides slot 4
            // and tv_more.
            switch (ball_list.size()) {
                case 1:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    // The + "" concatenation makes the number a String before it is shown.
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
            // Gives beans 0 to 3 the matching slot view so other code can tint them through
            // getTextView; any further bean gets a new text view that is not part of this row.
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
                // Set on every pass because recycled views keep earlier backgrounds; passing 0
                // clears it.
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

/*
 * Binds each row of a ball list for the details screen, reading the random-mode flag from
 * TennisDetailsActivity's static isRandom. A row shows its selection frame, shows or hides its top
 * and bottom bars by that flag, and fills up to four number slots, with a "more" marker for longer
 * lists. Each ball bean is then given the text view that displays it, and the view's background
 * follows the bean's isOk state. This relinks beans and recycled views on every bind.
 */
package com.belsania.wd.tennis.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.BallModel;
import com.belsania.wd.tennis.activity.TennisDetailsActivity;

import java.util.List;

public class TennisBallDerailsAdapter extends BaseQuickAdapter<BallModel.DataBean, BaseViewHolder> {
    public TennisBallDerailsAdapter() {
        // Uses the same tennis_ball_item layout as the non-details ball list, so the view ids
        // below match that layout.
        super(R.layout.tennis_ball_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BallModel.DataBean item) {
        FrameLayout fl_ball = helper.getView(R.id.fl_ball);
        LinearLayoutCompat ll_t = helper.getView(R.id.ll_t);
        LinearLayoutCompat ll_b = helper.getView(R.id.ll_b);
        AppCompatTextView tv_ball_1 = helper.getView(R.id.tv_ball_1);
        AppCompatTextView tv_ball_2 = helper.getView(R.id.tv_ball_2);
        AppCompatTextView tv_ball_3 = helper.getView(R.id.tv_ball_3);
        AppCompatTextView tv_ball_4 = helper.getView(R.id.tv_ball_4);
        AppCompatTextView tv_more = helper.getView(R.id.tv_more);
        // The frame is made INVISIBLE, not GONE, so its space is kept and row height does not
        // depend on selection.
        if (!item.isSelect()) {
            fl_ball.setVisibility(View.INVISIBLE);
        } else {
            fl_ball.setVisibility(View.VISIBLE);
        }
        // The activity's static flag is sampled only when a row is bound; a change shows on screen
        // only after the rows are bound again.
        if (TennisDetailsActivity.isRandom){
            ll_t.setVisibility(View.GONE);
            ll_b.setVisibility(View.GONE);
        }else {
            ll_t.setVisibility(View.VISIBLE);
            ll_b.setVisibility(View.VISIBLE);
        }
        //设置球的相关参数
        List<BallModel.DataBean.SelectBallBean> selectBall = item.getBallNumList();
        int size = selectBall.size();
        // An empty list hides all of the ball views and skips the binding loop below.
        if (size > 0) {
            // All five slot views get an explicit visibility in every branch, so a reused holder
            // never shows leftovers. Sizes 1 to 4 fill exactly that many slots; default handles 5
            // or more, e.g. six balls show numbers one to four and the more marker.
            switch (size) {
                default:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(selectBall.get(0).getNumber() + "");
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_2.setText(selectBall.get(1).getNumber() + "");
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_3.setText(selectBall.get(2).getNumber() + "");
                    tv_ball_4.setVisibility(View.VISIBLE);
                    tv_ball_4.setText(selectBall.get(3).getNumber() + "");
                    tv_more.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(selectBall.get(0).getNumber() + "");
                    tv_ball_2.setVisibility(View.INVISIBLE);
                    tv_ball_3.setVisibility(View.INVISIBLE);
                    tv_ball_4.setVisibility(View.INVISIBLE);
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(selectBall.get(0).getNumber() + "");
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_2.setText(selectBall.get(1).getNumber() + "");
                    tv_ball_3.setVisibility(View.INVISIBLE);
                    tv_ball_4.setVisibility(View.INVISIBLE);
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(selectBall.get(0).getNumber() + "");
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_2.setText(selectBall.get(1).getNumber() + "");
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_3.setText(selectBall.get(2).getNumber() + "");
                    tv_ball_4.setVisibility(View.INVISIBLE);
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(selectBall.get(0).getNumber() + "");
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_2.setText(selectBall.get(1).getNumber() + "");
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_3.setText(selectBall.get(2).getNumber() + "");
                    tv_ball_4.setVisibility(View.VISIBLE);
                    tv_ball_4.setText(selectBall.get(3).getNumber() + "");
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
            }
            //绑定选中球的TextView
            for (int i = 0; i < selectBall.size(); i++) {
                if (i == 0) {
                    selectBall.get(i).setTextView(tv_ball_1);
                } else if (i == 1) {
                    selectBall.get(i).setTextView(tv_ball_2);
                } else if (i == 2) {
                    selectBall.get(i).setTextView(tv_ball_3);
                } else if (i == 3) {
                    selectBall.get(i).setTextView(tv_ball_4);
                } else {
                    // Balls past the fourth have no slot and get a fresh detached view, which only
                    // gives the background call below a non-null target.
                    selectBall.get(i).setTextView(new AppCompatTextView(getContext()));
                }
                //设置球被选中情况
                if (selectBall.get(i).isOk()) {
                    selectBall.get(i).getTextView().setBackgroundResource(R.drawable.color_3000bf98_oval);
                } else {
                    selectBall.get(i).getTextView().setBackgroundResource(0);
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

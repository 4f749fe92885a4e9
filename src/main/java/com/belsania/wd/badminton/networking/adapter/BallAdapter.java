/*
 * Binds each ball-path row of the ball_item layout: a selection frame, two number bars, up to four
 * number slots and a "more" marker. The static CustomBallPathFragment.isRandom flag is read on
 * every bind, so after it changes the list must be rebound before rows follow it. After the slots
 * are filled, each SelectBallBean is handed the text view that shows it, and that view's
 * background is set from the bean's isOk flag, so code holding a bean can reach its view.
 */
package com.belsania.wd.badminton.networking.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.fragment.CustomBallPathFragment;
import com.belsania.wd.model.BallModel;

import java.util.List;

/**
 * 球路适配器
 */
public class BallAdapter extends BaseQuickAdapter<BallModel.DataBean, BaseViewHolder> {


    /**
     * All rows use the ball_item layout.
     */
    public BallAdapter() {
        super(R.layout.ball_item);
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

        // INVISIBLE, not GONE, keeps the frame's space, so rows do not change size when the
        // selection changes.
        if (item.isSelect()) {
            fl_ball.setVisibility(View.VISIBLE);
        } else {
            fl_ball.setVisibility(View.INVISIBLE);
        }
        // In random mode both number bars collapse with GONE and take no space.
        if (CustomBallPathFragment.isRandom) {
            ll_t.setVisibility(View.GONE);
            ll_b.setVisibility(View.GONE);
        } else {
            ll_t.setVisibility(View.VISIBLE);
            ll_b.setVisibility(View.VISIBLE);
        }
        List<BallModel.DataBean.SelectBallBean> ballLinList = item.getBallNumList();
        // The list is read without a null check, so getBallNumList must return a list.
        int ballNum = ballLinList.size();
        // With an empty list every number slot is hidden, so a reused holder shows nothing from
        // before.
        if (!(ballNum > 0)) {
            tv_ball_1.setVisibility(View.INVISIBLE);
            tv_ball_2.setVisibility(View.INVISIBLE);
            tv_ball_3.setVisibility(View.INVISIBLE);
            tv_ball_4.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.INVISIBLE);
            return;
        }
        // Every branch sets all five views, so a recycled holder keeps nothing from its last row.
        // Five or more entries take the default branch, which shows the first four numbers and
        // tv_more. With seven entries, the slots show entries 0 to 3 and entries 4 to 6 stay off
        // screen.
        switch (ballNum) {
            case 1:
                tv_ball_1.setVisibility(View.VISIBLE);
                // Concatenating with an empty string passes text to setText, whatever type
                // getNumber returns.
                tv_ball_1.setText("" + ballLinList.get(0).getNumber());

                tv_ball_2.setVisibility(View.INVISIBLE);
                tv_ball_3.setVisibility(View.INVISIBLE);
                tv_ball_4.setVisibility(View.INVISIBLE);
                tv_more.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_ball_1.setVisibility(View.VISIBLE);
                tv_ball_1.setText("" + ballLinList.get(0).getNumber());
                tv_ball_2.setVisibility(View.VISIBLE);
                tv_ball_2.setText("" + ballLinList.get(1).getNumber());

                tv_ball_3.setVisibility(View.INVISIBLE);
                tv_ball_4.setVisibility(View.INVISIBLE);
                tv_more.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_ball_1.setVisibility(View.VISIBLE);
                tv_ball_1.setText("" + ballLinList.get(0).getNumber());
                tv_ball_2.setVisibility(View.VISIBLE);
                tv_ball_2.setText("" + ballLinList.get(1).getNumber());
                tv_ball_3.setVisibility(View.VISIBLE);
                tv_ball_3.setText("" + ballLinList.get(2).getNumber());

                tv_ball_4.setVisibility(View.INVISIBLE);
                tv_more.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tv_ball_1.setVisibility(View.VISIBLE);
                tv_ball_1.setText("" + ballLinList.get(0).getNumber());
                tv_ball_2.setVisibility(View.VISIBLE);
                tv_ball_2.setText("" + ballLinList.get(1).getNumber());
                tv_ball_3.setVisibility(View.VISIBLE);
                tv_ball_3.setText("" + ballLinList.get(2).getNumber());
                tv_ball_4.setVisibility(View.VISIBLE);
                tv_ball_4.setText("" + ballLinList.get(3).getNumber());

                tv_more.setVisibility(View.INVISIBLE);
                break;
            default:
                tv_ball_1.setVisibility(View.VISIBLE);
                tv_ball_1.setText("" + ballLinList.get(0).getNumber());
                tv_ball_2.setVisibility(View.VISIBLE);
                tv_ball_2.setText("" + ballLinList.get(1).getNumber());
                tv_ball_3.setVisibility(View.VISIBLE);
                tv_ball_3.setText("" + ballLinList.get(2).getNumber());
                tv_ball_4.setVisibility(View.VISIBLE);
                tv_ball_4.setText("" + ballLinList.get(3).getNumber());

                tv_more.setVisibility(View.VISIBLE);
                break;
        }

        // Entries past the fourth get a new text view that is never added to the layout.
        // getTextView therefore never returns null for any entry, but styling those views changes
        // nothing on screen.
        for (int i = 0; i < ballLinList.size(); i++) {
            if (i == 0) {
                ballLinList.get(i).setTextView(tv_ball_1);
            } else if (i == 1) {
                ballLinList.get(i).setTextView(tv_ball_2);
            } else if (i == 2) {
                ballLinList.get(i).setTextView(tv_ball_3);
            } else if (i == 3) {
                ballLinList.get(i).setTextView(tv_ball_4);
            } else {
                ballLinList.get(i).setTextView(new AppCompatTextView(getContext()));
            }
            if (ballLinList.get(i).isOk()) {
                ballLinList.get(i).getTextView().setBackgroundResource(R.drawable.color_3000bf98_oval);
            } else {
                // A resource id of 0 removes the background, clearing a highlight left on a reused
                // view.
                ballLinList.get(i).getTextView().setBackgroundResource(0);
            }
        }

    }
}

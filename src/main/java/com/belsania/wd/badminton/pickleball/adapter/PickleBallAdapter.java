/*
 * Binds each ball-path entry to one row of the pickle_ball_item layout: a selection frame, top and
 * bottom strips that are hidden while PickleCustomBallPathFragment.isRandom is set, up to four
 * number slots and a marker for more. The switch fills the slots according to the list size. The
 * loop then gives each SelectBallBean the view it is drawn in and sets its highlight, so code that
 * holds a bean can restyle the visible slot. The static flag and each item's flags are read at
 * bind time, so a change shows only after the rows are bound again.
 */
package com.belsania.wd.badminton.pickleball.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.fragment.PickleCustomBallPathFragment;
import com.belsania.wd.model.BallModel;

import java.util.List;

public class PickleBallAdapter extends BaseQuickAdapter<BallModel.DataBean, BaseViewHolder> {


    public PickleBallAdapter() {
        super(R.layout.pickle_ball_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BallModel.DataBean item) {
        FrameLayout frameLayout = helper.getView(R.id.fl_ball);
        LinearLayoutCompat ll_top = helper.getView(R.id.ll_t);
        LinearLayoutCompat ll_bottom = helper.getView(R.id.ll_b);
        AppCompatTextView tv_ball_1 = helper.getView(R.id.tv_ball_1);
        AppCompatTextView tv_ball_2 = helper.getView(R.id.tv_ball_2);
        AppCompatTextView tv_ball_3 = helper.getView(R.id.tv_ball_3);
        AppCompatTextView tv_ball_4 = helper.getView(R.id.tv_ball_4);
        AppCompatTextView tv_more = helper.getView(R.id.tv_more);
        // INVISIBLE rather than GONE keeps the frame's space, so selected and unselected rows stay
        // the same size.
        if (item.isSelect()){
            frameLayout.setVisibility(View.VISIBLE);
        }else {
            frameLayout.setVisibility(View.INVISIBLE);
        }
        // GONE takes the strips out of the layout, so rows collapse in random mode. The flag is
        // static and shared by all rows, and it is read once per bind.
        if (PickleCustomBallPathFragment.isRandom){
            ll_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }else{
            ll_top.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        }
        // size() throws if the list is null.
        List<BallModel.DataBean.SelectBallBean> ballBeans = item.getBallNumList();
        int s = ballBeans.size();
        // With an empty list the else branch below hides every slot and clears its highlight,
        // so the recycled view keeps nothing it last showed.
        if (s > 0) {
            // The switch picks how many slots to fill. For example, six beans take the default
            // branch: the slots show beans 0 to 3 and tv_more appears, while beans 4 and 5 get no
            // visible slot.
            switch (s) {
                case 1:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(""+ballBeans.get(0).getNumber());
                    // Unused slots go INVISIBLE, not GONE, so the filled slots keep fixed
                    // positions. Each branch sets all five views because the holder may be
                    // recycled from a row that showed more numbers.
                    tv_ball_2.setVisibility(View.INVISIBLE);
                    tv_ball_3.setVisibility(View.INVISIBLE);
                    tv_ball_4.setVisibility(View.INVISIBLE);
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(""+ballBeans.get(0).getNumber());
                    tv_ball_2.setText(""+ballBeans.get(1).getNumber());
                    tv_ball_3.setVisibility(View.INVISIBLE);
                    tv_ball_4.setVisibility(View.INVISIBLE);
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(""+ballBeans.get(0).getNumber());
                    tv_ball_2.setText(""+ballBeans.get(1).getNumber());
                    tv_ball_3.setText(""+ballBeans.get(2).getNumber());
                    tv_ball_4.setVisibility(View.INVISIBLE);
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_4.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(""+ballBeans.get(0).getNumber());
                    tv_ball_2.setText(""+ballBeans.get(1).getNumber());
                    tv_ball_3.setText(""+ballBeans.get(2).getNumber());
                    tv_ball_4.setText(""+ballBeans.get(3).getNumber());
                    tv_more.setVisibility(View.INVISIBLE);
                    break;
                default:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_4.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(""+ballBeans.get(0).getNumber());
                    tv_ball_2.setText(""+ballBeans.get(1).getNumber());
                    tv_ball_3.setText(""+ballBeans.get(2).getNumber());
                    tv_ball_4.setText(""+ballBeans.get(3).getNumber());
                    tv_more.setVisibility(View.VISIBLE);
                    break;
            }
            // Each bean keeps a reference to its slot view, and that view lives in this row's
            // holder. The reference matches what is on screen only while the holder stays bound to
            // this item.
            for (int i = 0; i < ballBeans.size(); i++) {
                if (i == 0) {
                    ballBeans.get(i).setTextView(tv_ball_1);
                } else if (i == 1) {
                    ballBeans.get(i).setTextView(tv_ball_2);
                } else if (i == 2) {
                    ballBeans.get(i).setTextView(tv_ball_3);
                } else if (i == 3) {
                    ballBeans.get(i).setTextView(tv_ball_4);
                } else {
                    // Beans past the fourth get a new view that is not in the layout. This keeps
                    // getTextView() non-null for every bean, but their highlight is never seen.
                    ballBeans.get(i).setTextView(new AppCompatTextView(getContext()));
                }

                // The drawable marks beans flagged by isOk(). Resource 0 clears the background,
                // which a recycled slot may still carry from an earlier item.
                if (ballBeans.get(i).isOk()){
                    ballBeans.get(i).getTextView().setBackgroundResource(R.drawable.pickle_color_3000bf98_oval);
                }else{
                    ballBeans.get(i).getTextView().setBackgroundResource(0);
                }
            }
        } else {
            tv_ball_1.setVisibility(View.INVISIBLE);
            tv_ball_2.setVisibility(View.INVISIBLE);
            tv_ball_3.setVisibility(View.INVISIBLE);
            tv_ball_4.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.INVISIBLE);
            tv_ball_1.setBackgroundResource(0);
            tv_ball_2.setBackgroundResource(0);
            tv_ball_3.setBackgroundResource(0);
            tv_ball_4.setBackgroundResource(0);
        }


    }


}

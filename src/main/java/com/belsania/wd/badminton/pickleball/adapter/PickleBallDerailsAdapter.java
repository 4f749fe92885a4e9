/*
 * Binds each ball-path entry to one row of the pickle_ball_item layout on the details screen, with
 * the strips' visibility driven by the static PickleDetailsActivity.isRandom. A selection frame,
 * up to four number slots and a marker for more are set from the item. The loop then gives each
 * SelectBallBean the view that draws it and sets its highlight, so a bean can later restyle its
 * slot. The item flags and the static flag are read at bind time, so a change appears only once
 * the rows are bound again.
 */
package com.belsania.wd.badminton.pickleball.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.badminton.pickleball.activity.PickleDetailsActivity;
import com.belsania.wd.model.BallModel;

import java.util.List;

public class PickleBallDerailsAdapter extends BaseQuickAdapter<BallModel.DataBean, BaseViewHolder> {


    public PickleBallDerailsAdapter() {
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
        // INVISIBLE keeps the frame's space, so selected and unselected rows have the same height.
        if (item.isSelect()){
            frameLayout.setVisibility(View.VISIBLE);
        }else {
            frameLayout.setVisibility(View.INVISIBLE);
        }
        // Random mode takes both strips out of the layout with GONE. The flag is shared by all
        // rows.
        if (PickleDetailsActivity.isRandom){
            ll_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }else{
            ll_top.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        }
        // size() throws if the list is null.
        List<BallModel.DataBean.SelectBallBean> ballBeans = item.getBallNumList();
        int s = ballBeans.size();
        // An empty list hides every slot, so the recycled view shows none of its previous numbers.
        if (s > 0) {
            // Example: with five beans the default branch shows beans 0 to 3 and tv_more, and bean
            // 4 has no visible slot.
            switch (s) {
                case 1:
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_1.setText(""+ballBeans.get(0).getNumber());
                    // Each branch sets all five views because a recycled holder may still show
                    // slots from a row with more numbers. INVISIBLE keeps the filled slots in
                    // place.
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
            // The view given to a bean belongs to this row's holder, so it shows that bean only
            // while the holder stays bound to this item.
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
                    // From the fifth bean on, a new view outside the layout is used. getTextView()
                    // then never returns null, but that highlight is not visible.
                    ballBeans.get(i).setTextView(new AppCompatTextView(getContext()));
                }

                // isOk() selects the oval drawable, and resource 0 removes any background the
                // recycled slot kept.
                if (ballBeans.get(i).isOk()){
                    ballBeans.get(i).getTextView().setBackgroundResource(R.drawable.pickle_color_3000bf98_oval);
                }else{
                    ballBeans.get(i).getTextView().setBackgroundResource(0);
                }
            }
        } else {
            // In the empty case only visibility changes. The slot backgrounds keep whatever they
            // had, which does not show while the slots are hidden.
            tv_ball_1.setVisibility(View.INVISIBLE);
            tv_ball_2.setVisibility(View.INVISIBLE);
            tv_ball_3.setVisibility(View.INVISIBLE);
            tv_ball_4.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.INVISIBLE);
        }


    }


}

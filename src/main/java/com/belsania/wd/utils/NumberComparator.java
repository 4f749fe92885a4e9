package com.belsania.wd.utils;

import com.belsania.wd.model.BallModel;

import java.util.Comparator;

/**
 * Orders the balls put on the areas by their number, ascending.
 */
public class NumberComparator implements Comparator<BallModel.DataBean.SelectBallBean> {

    @Override
    public int compare(BallModel.DataBean.SelectBallBean o1, BallModel.DataBean.SelectBallBean o2) {
        return Integer.compare(o1.getNumber(), o2.getNumber());
    }
}

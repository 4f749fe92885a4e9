package com.belsania.wd.utils;

import com.belsania.wd.model.RoadDetailsModel;

import java.util.Comparator;

/**
 * Orders a plan's roads by their ball number, ascending: the order the machine serves them in.
 */
public class BallNumberComparator implements Comparator<RoadDetailsModel.DataBean.RoadListBean> {

    @Override
    public int compare(RoadDetailsModel.DataBean.RoadListBean o1, RoadDetailsModel.DataBean.RoadListBean o2) {
        return Integer.compare(o1.getNumber(), o2.getNumber());
    }
}

/*
 * A Serializable holder for a list of RoadDetailsModel.DataBean entries, with a plain getter and
 * setter; the list stays null until setData is called.
 */
package com.belsania.wd.bean;

import com.belsania.wd.model.RoadDetailsModel;

import java.io.Serializable;
import java.util.List;

public class AloneMyBallBean implements Serializable {

    private List<RoadDetailsModel.DataBean> data;

    public List<RoadDetailsModel.DataBean> getData() {
        return data;
    }

    public void setData(List<RoadDetailsModel.DataBean> data) {
        this.data = data;
    }

}

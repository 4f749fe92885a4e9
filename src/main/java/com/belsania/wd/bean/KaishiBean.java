/*
 * Holds one set of parameters: a title, a device position, an id, cycle and frequency counts, a
 * road list, a ball list, an index and a random flag. The single constructor sets every field, and
 * each one can be read and replaced through its getter and setter. The lists are kept as the
 * references passed in, not copied here.
 */
package com.belsania.wd.bean;

import com.belsania.wd.model.BallModel;
import com.belsania.wd.model.RoadDetailsModel;

import java.util.List;

public class KaishiBean {

    private String title;
    private String devicePosition;
    private int id;
    private int cycles;
    private int frequency;
    /**
     * getRoadList and getBaList hand back these same references, so changes made through a
     * returned list are seen by every other holder of it.
     */
    private List<RoadDetailsModel.DataBean.RoadListBean> roadList;
    private List<BallModel.DataBean> baList;
    /**
     * The only constructor always assigns inx and isRandom, so these initial values of zero and
     * false last only until its body runs.
     */
    private int inx  =  0 ;
    private  boolean isRandom = false;

    /**
     * devicePosition and id come after title in the arguments. The body sets cycles and frequency
     * first, but no assignment reads another field, so the order has no effect.
     */
    public KaishiBean(String title, String devicePosition, int id, int cycles, int frequency,
                      List<RoadDetailsModel.DataBean.RoadListBean> roadList, List<BallModel.DataBean> baList, int inx,boolean isRandom) {
        this.title = title;
        this.cycles = cycles;
        this.frequency = frequency;
        this.devicePosition=devicePosition;
        this.id=id;
        this.roadList=roadList;
        this.baList=baList;
        this.inx=inx;
        this.isRandom=isRandom;
    }

    public boolean isRandom() {
        return isRandom;
    }

    public void setRandom(boolean random) {
        isRandom = random;
    }

    public int getInx() {
        return inx;
    }

    public void setInx(int inx) {
        this.inx = inx;
    }

    public String getTitle() {
        return title;
    }

    public  void  setTitle(String title) {
        this.title = title;
    }

    public String getDevicePosition() {
        return devicePosition;
    }

    public void setDevicePosition(String devicePosition) {
        this.devicePosition = devicePosition;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCycles() {
        return cycles;
    }

    public void setCycles(int cycles) {
        this.cycles = cycles;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public List<RoadDetailsModel.DataBean.RoadListBean> getRoadList() {
        return roadList;
    }

    public void setRoadList(List<RoadDetailsModel.DataBean.RoadListBean> roadList) {
        this.roadList = roadList;
    }

    public List<BallModel.DataBean> getBaList() {
        return baList;
    }

    public void setBaList(List<BallModel.DataBean> baList) {
        this.baList = baList;
    }
}

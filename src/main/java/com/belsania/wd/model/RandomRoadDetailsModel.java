/*
 * Holds a response of code, message and data, where data pairs a plan with a list of roads. The
 * plan is typed as RoadDetailsModel's PlanBean, so both models share one plan shape. Each road
 * here is this file's own RoadListBean. Every nested type implements Serializable, but the whole
 * tree serializes only if the list placed in roadList is itself a serializable List
 * implementation.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * The random plans' road files keep their ids as strings ("" when empty); the caller converts
 * them into RoadDetailsModel.
 */
public class RandomRoadDetailsModel implements Serializable {

    /**
     * A primitive int starts at 0 until it is set, so a getCode result of 0 looks the same as a
     * code that was never filled in.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * Typed as RoadDetailsModel.DataBean.PlanBean, so a plan read here can be passed straight
         * to RoadDetailsModel.DataBean.setPlan with no copying. Any field added to PlanBean
         * appears in both models.
         */
        private RoadDetailsModel.DataBean.PlanBean plan;
        /**
         * Null until set. The getter returns the stored list itself, not a copy, so adding or
         * removing items through it changes this bean.
         */
        private List<RoadListBean> roadList;

        public RoadDetailsModel.DataBean.PlanBean getPlan() {
            return plan;
        }

        public void setPlan(RoadDetailsModel.DataBean.PlanBean plan) {
            this.plan = plan;
        }

        public List<RoadListBean> getRoadList() {
            return roadList;
        }

        public void setRoadList(List<RoadListBean> roadList) {
            this.roadList = roadList;
        }

        /**
         * Mirrors RoadDetailsModel.DataBean.RoadListBean with two differences. id, areaId,
         * createid, createType and tenantId are String here but int there. This class has no
         * transName, xuan, number or setting fields, so a road built from one of these has nothing
         * to copy into those four fields.
         */
        public static class RoadListBean implements Serializable {

            private String id;
            private String areaId;
            private String areaName;
            private String createid;
            private String createtime;
            private String createType;
            private String deviceType;
            private String displayorder;
            private String name;
            private String tenantId;
            private String type;
            /**
             * horizontal, vertical and speed are int in both road beans, so they copy across
             * unchanged. Each starts at 0 until set.
             */
            private int horizontal;
            private int vertical;
            private int speed;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getCreateid() {
                return createid;
            }

            public void setCreateid(String createid) {
                this.createid = createid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getCreateType() {
                return createType;
            }

            public void setCreateType(String createType) {
                this.createType = createType;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getDisplayorder() {
                return displayorder;
            }

            public void setDisplayorder(String displayorder) {
                this.displayorder = displayorder;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getHorizontal() {
                return horizontal;
            }

            public void setHorizontal(int horizontal) {
                this.horizontal = horizontal;
            }

            public int getVertical() {
                return vertical;
            }

            public void setVertical(int vertical) {
                this.vertical = vertical;
            }

            public int getSpeed() {
                return speed;
            }

            public void setSpeed(int speed) {
                this.speed = speed;
            }
        }
    }
}

/*
 * Holds a response whose data is a list of roads rather than a single object, with each road held
 * as a Data bean. Data has every field of RoadDetailsModel.DataBean.RoadListBean plus select.
 * Because the two are unrelated classes, moving a road from one to the other means copying field
 * by field. All types here implement Serializable, and the model serializes only if the list
 * placed in data is a serializable implementation.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * Roads of one area (api/v1/area/road and the road_<type>_<area> assets).
 */
public class RoadPathModel implements Serializable {

    /**
     * Starts at 0 until set.
     */
    private int code;
    /**
     * Null until set, which is different from an empty list, so a caller must handle both. The
     * getter returns the stored list, not a copy.
     */
    private List<Data> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Its simple name, Data, is also used by StatisInformationModel.Data, but the two are separate
     * classes. Code that imports both must qualify one of them.
     */
    public static class Data implements Serializable {

        /**
         * The ids and counts are int and start at 0 until set. The matching road bean in
         * RandomRoadDetailsModel keeps them as String.
         */
        private int id;
        private int areaId;
        private String areaName;
        private int createid;
        private String createtime;
        private int createType;
        private String deviceType;
        /**
         * Held as a String, so any sorting by this field compares text: "10" sorts before "2".
         */
        private String displayorder;
        private String name;
        private String transName;
        private int tenantId;
        private String type;
        /**
         * horizontal, vertical, speed, xuan and number take any int. No setter checks a range.
         */
        private int horizontal;
        private int vertical;
        private int speed;
        private int xuan;//旋转
        private int number;//本地球序
        /**
         * Both flags start false until set. Only this class has select, so when a road is copied
         * into RoadDetailsModel's RoadListBean there is no field for it to go to.
         */
        private boolean setting;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getCreateid() {
            return createid;
        }

        public void setCreateid(int createid) {
            this.createid = createid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getCreateType() {
            return createType;
        }

        public void setCreateType(int createType) {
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

        public String getTransName() {
            return transName;
        }

        public void setTransName(String transName) {
            this.transName = transName;
        }

        public int getTenantId() {
            return tenantId;
        }

        public void setTenantId(int tenantId) {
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

        public int getXuan() {
            return xuan;
        }

        public void setXuan(int xuan) {
            this.xuan = xuan;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public boolean isSetting() {
            return setting;
        }

        public void setSetting(boolean setting) {
            this.setting = setting;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

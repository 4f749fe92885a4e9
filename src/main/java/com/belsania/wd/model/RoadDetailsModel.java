/*
 * Holds a response of code, message and data, where data is one plan plus the list of its roads.
 * PlanBean carries the plan's settings and, for both name and devicePosition, a base field and
 * seven language-suffixed fields. RoadListBean carries each road's area, angles, speed and a few
 * local fields. RandomRoadDetailsModel reuses PlanBean for its own plan field, so any change to
 * PlanBean reaches both models. The classes hold no logic: each getter returns the stored field
 * and each setter overwrites it.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * A plan with its roads (api/v1/plan/road and the road_<id> assets).
 */
public class RoadDetailsModel implements Serializable {

    /**
     * Starts at 0 until set, so an unset code cannot be told apart from a real 0.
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

    /**
     * Kept in AloneMyBallBean and intents, so it and its beans stay Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * Null until set. The getter adds no null check, so code that reads getPlan().getName()
         * must test for null first.
         */
        private PlanBean plan;
        /**
         * The getter returns the stored list itself, not a copy, so sorting or editing it through
         * the getter changes this bean. A list that is never set stays null, which is different
         * from an empty list.
         */
        private List<RoadListBean> roadList;

        public PlanBean getPlan() {
            return plan;
        }

        public void setPlan(PlanBean plan) {
            this.plan = plan;
        }

        public List<RoadListBean> getRoadList() {
            return roadList;
        }

        public void setRoadList(List<RoadListBean> roadList) {
            this.roadList = roadList;
        }

        /**
         * RandomRoadDetailsModel.DataBean also declares its plan field with this type, so renaming
         * or retyping a field here changes both models. No serialVersionUID is declared, so Java
         * computes one from the class's shape. Adding, removing or retyping a field changes that
         * value, and any instance serialized before the change then fails to deserialize.
         */
        public static class PlanBean implements Serializable {

            /**
             * An int that starts at 0 until set. The road ids in RandomRoadDetailsModel are
             * strings, but the plan id here is always an int.
             */
            private int id;
            /**
             * The unsuffixed name sits beside seven variants with the suffixes en, tw, de, ja, ko,
             * fr and es. Nothing in this class picks among them, so a caller choosing one must
             * handle a variant that is null or empty, for example by falling back to name.
             */
            private String name;
            private String name_en;
            private String name_tw;
            private String name_de;
            private String name_ja;
            private String name_ko;
            private String name_fr;
            private String name_es;
            /**
             * devicePosition follows the same pattern as name: one base field and the same seven
             * suffixed variants. Each is set and read on its own, and nothing keeps them in step.
             */
            private String devicePosition;
            private String devicePosition_en;
            private String devicePosition_tw;
            private String devicePosition_de;
            private String devicePosition_ja;
            private String devicePosition_ko;
            private String devicePosition_fr;
            private String devicePosition_es;
            /**
             * Held as a String, unlike id and planType which are int, so comparing it to a number
             * needs parsing first.
             */
            private String areaType;
            /**
             * Both URLs are stored exactly as given. Nothing here checks their format, and either
             * may be null.
             */
            private String coverUrl;
            private String videoUrl;
            /**
             * num and frequency are plain ints that start at 0 until set. The setters accept any
             * value, including negative ones.
             */
            private int num;//循环次数
            private int frequency;//频率
            /**
             * An int that starts at 0 until set. The class gives no meaning to particular values.
             */
            private int planType;
            /**
             * Starts false until set. Following JavaBean naming for a boolean, the getter is
             * isRandom rather than getRandom.
             */
            private boolean random;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName_en() {
                return name_en;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public String getName_tw() {
                return name_tw;
            }

            public void setName_tw(String name_tw) {
                this.name_tw = name_tw;
            }

            public String getName_de() {
                return name_de;
            }

            public void setName_de(String name_de) {
                this.name_de = name_de;
            }

            public String getName_ja() {
                return name_ja;
            }

            public void setName_ja(String name_ja) {
                this.name_ja = name_ja;
            }

            public String getName_ko() {
                return name_ko;
            }

            public void setName_ko(String name_ko) {
                this.name_ko = name_ko;
            }

            public String getName_fr() {
                return name_fr;
            }

            public void setName_fr(String name_fr) {
                this.name_fr = name_fr;
            }

            public String getName_es() {
                return name_es;
            }

            public void setName_es(String name_es) {
                this.name_es = name_es;
            }

            public String getDevicePosition() {
                return devicePosition;
            }

            public void setDevicePosition(String devicePosition) {
                this.devicePosition = devicePosition;
            }

            public String getDevicePosition_en() {
                return devicePosition_en;
            }

            public void setDevicePosition_en(String devicePosition_en) {
                this.devicePosition_en = devicePosition_en;
            }

            public String getDevicePosition_tw() {
                return devicePosition_tw;
            }

            public void setDevicePosition_tw(String devicePosition_tw) {
                this.devicePosition_tw = devicePosition_tw;
            }

            public String getDevicePosition_de() {
                return devicePosition_de;
            }

            public void setDevicePosition_de(String devicePosition_de) {
                this.devicePosition_de = devicePosition_de;
            }

            public String getDevicePosition_ja() {
                return devicePosition_ja;
            }

            public void setDevicePosition_ja(String devicePosition_ja) {
                this.devicePosition_ja = devicePosition_ja;
            }

            public String getDevicePosition_ko() {
                return devicePosition_ko;
            }

            public void setDevicePosition_ko(String devicePosition_ko) {
                this.devicePosition_ko = devicePosition_ko;
            }

            public String getDevicePosition_fr() {
                return devicePosition_fr;
            }

            public void setDevicePosition_fr(String devicePosition_fr) {
                this.devicePosition_fr = devicePosition_fr;
            }

            public String getDevicePosition_es() {
                return devicePosition_es;
            }

            public void setDevicePosition_es(String devicePosition_es) {
                this.devicePosition_es = devicePosition_es;
            }

            public String getAreaType() {
                return areaType;
            }

            public void setAreaType(String areaType) {
                this.areaType = areaType;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getFrequency() {
                return frequency;
            }

            public void setFrequency(int frequency) {
                this.frequency = frequency;
            }

            public int getPlanType() {
                return planType;
            }

            public void setPlanType(int planType) {
                this.planType = planType;
            }

            public boolean isRandom() {
                return random;
            }

            public void setRandom(boolean random) {
                this.random = random;
            }
        }

        /**
         * Has the same fields as RoadPathModel.Data except select, which Data adds. The two
         * classes are unrelated types, so moving a road between them means copying each field.
         */
        public static class RoadListBean implements Serializable {

            /**
             * id, areaId, createid, createType and tenantId are int here, while the road bean in
             * RandomRoadDetailsModel keeps the same fields as String. Each starts at 0 until set.
             */
            private int id;
            private int areaId;
            private String areaName;
            private int createid;
            private String createtime;
            private int createType;
            private String deviceType;
            /**
             * Held as a String, so any ordering by this field compares text: "10" comes before "9"
             * unless the value is first parsed to a number.
             */
            private String displayorder;
            private String name;
            /**
             * transName sits beside name in this bean and in RoadPathModel.Data.
             * RandomRoadDetailsModel's road bean has no such field.
             */
            private String transName;
            private int tenantId;
            private String type;
            /**
             * horizontal, vertical and speed accept any int. Their setters check no range, so
             * limits must be applied where the values are used.
             */
            private int horizontal;
            private int vertical;
            private int speed;
            /**
             * xuan and number are plain ints that start at 0 until set. Neither has a counterpart
             * in RandomRoadDetailsModel's road bean.
             */
            private int xuan;//旋转
            private int number;//本地球序
            /**
             * Starts false until set. The getter is isSetting, following boolean naming.
             */
            private boolean setting;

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
        }
    }
}

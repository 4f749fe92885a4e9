/*
 * Holds the coupon response: a result code, a message and a list of coupons. Each coupon has ids,
 * a name, price and condition values and an end time, all as Strings.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's coupons (api/v1/coupon).
 */
public class CouponModel implements Serializable {

    /**
     * Result code of the response. Nothing in this class checks it.
     */
    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
         * Every coupon field is a String, including couponId, price and cvalue. No parsing or
         * validation happens here.
         */
        private String couponId;
        /**
         * Text, not a number. Callers that do arithmetic must parse it first, and an empty value
         * yields no number.
         */
        private String price;
        private String condition;
        private String cvalue;
        private String name;
        private String no;
        /**
         * End time as received, with no date parsing here.
         */
        private String syEndTime;
        /**
         * Store title kept as given. It stays null until it is set.
         */
        private String storeTitle;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getCvalue() {
            return cvalue;
        }

        public void setCvalue(String cvalue) {
            this.cvalue = cvalue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getSyEndTime() {
            return syEndTime;
        }

        public void setSyEndTime(String syEndTime) {
            this.syEndTime = syEndTime;
        }

        public String getStoreTitle() {
            return storeTitle;
        }

        public void setStoreTitle(String storeTitle) {
            this.storeTitle = storeTitle;
        }
    }
}

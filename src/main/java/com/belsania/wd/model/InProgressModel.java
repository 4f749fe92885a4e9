/*
 * Holds the list of running orders under a status code and a message, and each DataBean describes
 * one order with its ids, machine, store title, day and time span. The hide field is marked as
 * local state. It lives on the same object as the order data, so it resets to false whenever the
 * list is replaced by newly built objects. The class does no checks or conversions.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the running orders (api/v1/order, status 0).
 */
public class InProgressModel implements Serializable {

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

        private int id;
        private String orderNo;
        private String deviceCode;
        private String transStoreTitle;
        private String day;
        /**
         * With both ends in seconds, the span is endTime minus startTime. For example, 1000 and
         * 4600 give 3600 seconds, which is 60 minutes, and multiplying by 1000 gives milliseconds
         * for Date or System.currentTimeMillis.
         */
        private long startTime;//秒
        private long endTime;//秒
        private int time;//分钟
        /**
         * Defaults to false on every new object, so freshly built orders all start in the same
         * state.
         */
        private boolean hide;//本地展开状态

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getTransStoreTitle() {
            return transStoreTitle;
        }

        public void setTransStoreTitle(String transStoreTitle) {
            this.transStoreTitle = transStoreTitle;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public boolean isHide() {
            return hide;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }
    }
}

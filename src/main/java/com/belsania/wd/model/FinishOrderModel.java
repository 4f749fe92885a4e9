/*
 * Holds the reply for finished orders as a map from a String key to a list of order entries,
 * wrapped with a status code and a message. The map is a HashMap, so iterating its keys follows no
 * date or insertion order, and a caller that shows days in sequence must sort the keys itself.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Reply of the finished orders (api/v1/order, status 1): orders grouped by date.
 */
public class FinishOrderModel implements Serializable {

    private int code;
    /**
     * Typed as HashMap rather than Map, so setData accepts only a HashMap and not another Map
     * implementation.
     */
    private HashMap<String, List<DataBean>> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HashMap<String, List<DataBean>> getData() {
        return data;
    }

    public void setData(HashMap<String, List<DataBean>> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        private String time;
        private String amount;
        private String orderNo;
        private String deviceCode;
        /**
         * Unlike time and amount, start and end are kept as longs, so they can be compared or
         * subtracted directly without parsing.
         */
        private long startTime;
        private long endTime;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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
    }
}

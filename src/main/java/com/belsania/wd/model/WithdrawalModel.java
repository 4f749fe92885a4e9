/*
 * Holds a response whose data maps a String key to a list of DataBean records, each with day,
 * money and state. HashMap gives no key order, so showing the groups in order needs the caller to
 * sort the keys. A key mapped to an empty list and a missing key, which gives null from get, must
 * be handled separately.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Withdrawal records grouped by date (api/v2/commissionApplyList).
 */
public class WithdrawalModel implements Serializable {

    private int code;
    /**
     * Declared as a HashMap, so only a HashMap, or a subclass of it, can be set. Its lists must
     * also be serializable for the model to serialize.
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

        private String day;
        /**
         * money is a String, so summing records needs parsing first, and null or "" must be
         * handled.
         */
        private String money;
        /**
         * state starts at 0, so a record whose state was never set reads the same as one set to 0.
         */
        private int state;//0 审核中

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}

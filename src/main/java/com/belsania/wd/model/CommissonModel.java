/*
 * Holds a response made of an integer code, a message string and a data payload, nested three
 * levels deep: the outer object carries a DataBean, which carries a CommissionUserDetailBean.
 * Nothing is computed or checked anywhere, and each setter stores its argument as given, including
 * null for the object and string fields.
 */
package com.belsania.wd.model;

import java.io.Serializable;

public class CommissonModel implements Serializable {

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
     * Declared static so it can be built without an outer instance, and Serializable so that
     * serializing the outer object does not fail with NotSerializableException when it reaches the
     * data field.
     */
    public static class DataBean implements Serializable {

        private int deviceNum;//代理设备数量
        private double amount;
        private int storeNum;//代理商店数量
        private CommissionUserDetailBean user;//分销用户

        public int getDeviceNum() {
            return deviceNum;
        }

        public void setDeviceNum(int deviceNum) {
            this.deviceNum = deviceNum;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getStoreNum() {
            return storeNum;
        }

        public void setStoreNum(int storeNum) {
            this.storeNum = storeNum;
        }

        public CommissionUserDetailBean getUser() {
            return user;
        }

        public void setUser(CommissionUserDetailBean user) {
            this.user = user;
        }

        /**
         * Also Serializable for the same reason, because serializing the outer object reaches it
         * through DataBean's user field.
         */
        public static class CommissionUserDetailBean implements Serializable {
            private double amount;
            private double yue;
            private String createid;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getYue() {
                return yue;
            }

            public void setYue(double yue) {
                this.yue = yue;
            }

            public String getCreateid() {
                return createid;
            }

            public void setCreateid(String createid) {
                this.createid = createid;
            }
        }
    }
}

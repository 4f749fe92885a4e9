/*
 * Holds the reply to a machine lookup as plain mutable fields: the code and message sit at the
 * top, and the machine's details sit in the nested DataBean, which stays null until it is set.
 * Both levels implement Serializable, so a filled reply can be serialized whole.
 */
package com.belsania.wd.model;

import java.io.Serializable;

/**
 * A machine looked up by its code (api/v1/device).
 */
public class DeviceInfoModel implements Serializable {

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
         * Kept as a raw int, and nothing here limits or names its values.
         */
        private int type;
        private String transStoreTitle;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTransStoreTitle() {
            return transStoreTitle;
        }

        public void setTransStoreTitle(String transStoreTitle) {
            this.transStoreTitle = transStoreTitle;
        }
    }
}

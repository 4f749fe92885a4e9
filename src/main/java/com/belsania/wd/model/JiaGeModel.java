/*
 * Holds a list of price packages under a status code and a message, and each entry gives a numeric
 * id and a translated name String. All levels implement Serializable and only store values.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * Price packages (api/v2/consumePackage).
 */
public class JiaGeModel implements Serializable {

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
         * An int that defaults to 0, so an entry whose id was never set reads as 0 rather than as
         * absent.
         */
        private int id;
        private String transName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTransName() {
            return transName;
        }

        public void setTransName(String transName) {
            this.transName = transName;
        }
    }
}

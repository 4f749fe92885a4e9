/*
 * Holds one whitelist-group reply: a status code, a message and a list of groups, each an id with
 * a name. Both classes are plain Serializable beans, so a whole reply can be passed along.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * Whitelist groups (api/v1/getWhitelistGroup).
 */
public class ZUModel implements Serializable {

    private int code;
    /**
     * Null until set, so code that reads the groups must allow for a missing list.
     */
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
        private String name;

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
    }
}

/*
 * Holds the user's plan list under a status code and a message, and each DataBean describes one
 * plan by an int id and five display Strings. No entry field is parsed or checked here. All levels
 * implement Serializable, so a whole list can be stored or passed together.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved plans (api/v1/plan, type 1).
 */
public class MyBallModel implements Serializable {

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
         * The only field that is not a String. It defaults to 0 when unset, so 0 cannot tell a
         * missing id from a real one.
         */
        private int id;
        private String translatedName;
        private String transAreaType;
        private String transDevicePosition;
        /**
         * Kept as a String, so loading an image from it is left to the caller, which should handle
         * null.
         */
        private String coverUrl;
        private String categoryName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTranslatedName() {
            return translatedName;
        }

        public void setTranslatedName(String translatedName) {
            this.translatedName = translatedName;
        }

        public String getTransAreaType() {
            return transAreaType;
        }

        public void setTransAreaType(String transAreaType) {
            this.transAreaType = transAreaType;
        }

        public String getTransDevicePosition() {
            return transDevicePosition;
        }

        public void setTransDevicePosition(String transDevicePosition) {
            this.transDevicePosition = transDevicePosition;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}

/*
 * Holds one notice under a status code and a message, and its DataBean carries a single translated
 * content String. Both levels implement Serializable and only store values.
 */
package com.belsania.wd.model;

import java.io.Serializable;

/**
 * One platform notice (api/v1/notice/info).
 */
public class NtifitionDetModel implements Serializable {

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
         * The only content field. A caller reaches it through getData, which returns null until a
         * DataBean is set.
         */
        private String translatedContent;

        public String getTranslatedContent() {
            return translatedContent;
        }

        public void setTranslatedContent(String translatedContent) {
            this.translatedContent = translatedContent;
        }
    }
}

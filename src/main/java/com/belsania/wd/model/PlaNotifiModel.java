/*
 * Holds a list of notice headers under a status code and a message, and each DataBean gives an int
 * id, a translated title and a creation time String. The creation time stays text, so sorting by
 * date needs parsing first. All levels implement Serializable.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * Platform notices (api/v1/notice).
 */
public class PlaNotifiModel implements Serializable {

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
         * Defaults to 0 when unset, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String translatedTitle;
        private String createtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTranslatedTitle() {
            return translatedTitle;
        }

        public void setTranslatedTitle(String translatedTitle) {
            this.translatedTitle = translatedTitle;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}

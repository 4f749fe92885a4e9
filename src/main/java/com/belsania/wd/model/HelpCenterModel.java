/*
 * Holds a list of question and answer entries under a status code and a message, and each entry
 * carries one question String and one answer String. All levels implement Serializable and only
 * store values, so one filled object can be serialized as a whole.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * Questions and answers (api/v1/faq and the faq_info assets).
 */
public class HelpCenterModel implements Serializable {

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
         * Both texts default to null, so a display needs a fallback for an entry that lacks either
         * one.
         */
        private String transQuestion;
        private String transAnswer;

        public String getTransQuestion() {
            return transQuestion;
        }

        public void setTransQuestion(String transQuestion) {
            this.transQuestion = transQuestion;
        }

        public String getTransAnswer() {
            return transAnswer;
        }

        public void setTransAnswer(String transAnswer) {
            this.transAnswer = transAnswer;
        }
    }
}

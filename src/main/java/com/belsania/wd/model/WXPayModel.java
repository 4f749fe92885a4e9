/*
 * Holds a response of code, message and an untyped data value. Because data is Object, its runtime
 * type is whatever was set, so a reader must check it with instanceof and cast before use.
 */
package com.belsania.wd.model;

import java.io.Serializable;

/**
 * WeChat order info (wxInfoOrder); nothing reads its data yet.
 */
public class WXPayModel implements Serializable {

    private int code;
    private Object data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

package com.belsania.wd.model;

import java.io.Serializable;

/**
 * Reply of the plain actions (login, send code, save, upload, ...): data carries a token, an id,
 * an uploaded file's URL or a rich text, as a String.
 */
public class LoginModel implements Serializable {

    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

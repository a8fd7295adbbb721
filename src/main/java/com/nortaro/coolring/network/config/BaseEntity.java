/*
 * Generic wrapper for a server reply: an int code, a result of type T and the text fields message,
 * msg and err, each with a plain getter and setter.
 */
package com.nortaro.coolring.network.config;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {
    private int code;
    private T result;
    private String message;
    private String msg;
    private String err;

    public int getCode() {
        return code;
    }

    public String getErr() {
        return err;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    /**
     * Success means code equals ResponseCode.SUCCESS_CODE, which is 0, so an entity whose code was
     * never set also counts as success.
     */
    public boolean isSuccess() {
        return getCode() == ResponseCode.SUCCESS_CODE.getValue();
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(T result) {
        this.result = result;
    }
}

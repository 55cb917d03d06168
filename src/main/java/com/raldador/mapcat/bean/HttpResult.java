package com.raldador.mapcat.bean;

/**
 * The server's reply envelope: {"status": 0, "msg": "...", "info": ...}. Status 0 is success.
 */
public class HttpResult<T> {
    private int status;
    private String msg;
    private T info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getInfo() {
        return info;
    }

    public boolean isOk() {
        return status == 0;
    }
}

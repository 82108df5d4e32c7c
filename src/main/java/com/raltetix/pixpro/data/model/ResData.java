package com.raltetix.pixpro.data.model;

/**
 * Envelope of every server reply: code 0 means success, any other code carries msg.
 */
public class ResData<T> {

    private int code;

    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

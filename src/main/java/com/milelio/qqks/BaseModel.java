package com.milelio.qqks;

/**
 * Envelope of every reply: code 0 = success, otherwise message says why.
 */
public class BaseModel<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

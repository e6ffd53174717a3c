package com.milelio.qqks.base;

/**
 * A failed request as ApiObserver reports it: an HTTP status or its own code, and a message.
 */
public class ApiException extends Exception {
    private int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

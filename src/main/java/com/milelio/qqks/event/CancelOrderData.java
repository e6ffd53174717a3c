/*
 * Event carrying one message string; CancelDialog posts it when cancellation is confirmed.
 */
package com.milelio.qqks.event;

public class CancelOrderData {
    private String message;

    public CancelOrderData(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Event holding one message string, but no getter exposes it, so subscribers react to the type.
 */
package com.milelio.qqks.event;

public class OrderWaiteData {
    private String message;

    public OrderWaiteData(String message) {
        this.message = message;
    }
}

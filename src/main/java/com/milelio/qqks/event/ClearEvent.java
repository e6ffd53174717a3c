/*
 * Event holding one message string, but no getter exposes it, so subscribers react to the type.
 */
package com.milelio.qqks.event;

public class ClearEvent {
    private String message;

    public ClearEvent(String message) {
        this.message = message;
    }
}

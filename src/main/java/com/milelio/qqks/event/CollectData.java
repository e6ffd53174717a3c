/*
 * Event holding one message string, but no getter exposes it, so subscribers react to the type.
 */
package com.milelio.qqks.event;

public class CollectData {
    private String message;

    public CollectData(String message) {
        this.message = message;
    }
}

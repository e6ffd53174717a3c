/*
 * Event holding one message string, but no getter exposes it, so subscribers react to the type.
 */
package com.milelio.qqks.event;

public class ImageHeadData {
    private String message;

    public ImageHeadData(String message) {
        this.message = message;
    }
}

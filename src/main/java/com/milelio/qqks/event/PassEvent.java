package com.milelio.qqks.event;

/**
 * From the code dialog: type 1 = send the code, 2 = check the typed code.
 */
public class PassEvent {
    private String code;
    private int type;

    public PassEvent(String code, int type) {
        this.code = code;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}

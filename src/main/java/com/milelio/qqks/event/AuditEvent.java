package com.milelio.qqks.event;

/**
 * The courier application's state (isRegistere) after applying.
 */
public class AuditEvent {
    private int register;

    public AuditEvent(int register) {
        this.register = register;
    }

    public int getRegister() {
        return register;
    }
}

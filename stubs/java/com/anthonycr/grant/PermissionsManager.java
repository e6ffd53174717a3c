package com.anthonycr.grant;

/**
 * Replacement for Grant's PermissionsManager (not served; see README). Screens hand it every permission result;
 * no screen registers a pending request with it, so a result has nobody to notify.
 */
public class PermissionsManager {

    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public void notifyPermissionsChange(String[] permissions, int[] results) {
    }
}

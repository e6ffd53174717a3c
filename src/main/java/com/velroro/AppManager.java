/*
 * Keeps one shared stack of live activities. Add pushes an activity and destroy removes that
 * instance wherever it sits; Stack's methods are synchronized.
 */
package com.velroro;

import android.app.Activity;

import java.util.Stack;

/**
 * @Description Activity管理
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void destroyActivity(Activity activity) {
        activityStack.remove(activity);
    }
}

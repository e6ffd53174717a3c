package com.milelio.qqks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: runs the program under Robolectric (the Android host) and prints what it reaches.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("Application started under Robolectric: "
                + RuntimeEnvironment.getApplication().getClass().getName());
    }
}

/*
 * Walks the app screen by screen. Each started Intent is built into its activity by class name and
 * the visible texts are printed. The main looper is then advanced three seconds so timed
 * navigation can fire, and the next started intent is taken. The walk stops once no further start
 * has been recorded.
 */
package com.milelio.qqks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command: runs the program under Robolectric (the Android host) with the back-end stand-in,
 * starts the manifest's launcher activity and prints each screen it goes through with its visible texts.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Back-end stand-in at " + standIn.server.url());
        // The manifest's launcher activity; a null here means no screen is shown at all.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            StringBuilder texts = new StringBuilder();
            collect(screen.getWindow().getDecorView(), texts);
            System.out.println("Screen " + screen.getClass().getSimpleName() + ":" + texts);
            // Only posts due within three seconds run, so a screen that waits longer before moving
            // on ends the walk there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Read from the application's shadow, so a start made by any screen is seen; null ends
            // the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // An invisible view skips its whole subtree, so hidden screens or panels print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint; a view with neither prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.append(" [").append(shown).append(']');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

/*
 * Robolectric tests that walk the app's start: the splash leads to login, and login with an SMS
 * code leads either to the home screen or to a refusal. The StandIn rule supplies the server that
 * hands out the code and knows the user for a phone. Each step acts on a view, runs the main
 * looper with idle(), and then reads the next activity the application started. Tests run in a
 * fixed order of calls: login() must first request the code, then loginWith() submits it, and only
 * then is the home screen built from the returned intent.
 */
package com.milelio.qqks.ui;

import static com.milelio.qqks.StandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.milelio.qqks.R;
import com.milelio.qqks.StandIn;
import com.milelio.qqks.frg.NeedSecondFragment;
import com.milelio.qqks.frg.SecondFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start of the program: splash, login with an SMS code, home with both tabs. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Both tests type this number, and the rule's server is asked for the code and the user under
     * this same number.
     */
    private static final String PHONE = "13800000002";

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Opens the login screen, types the phone and taps the code button; idle() runs the work that
     * tap queues on the main looper, so the code request is handled before the test asks the rule
     * for the code.
     */
    private LoginActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(PHONE);
        login.findViewById(R.id.tv_code).performClick();
        idle();
        return login;
    }

    /**
     * Returns the next started intent, or null when the tap started nothing, as the wrong-code
     * test expects.
     */
    private Intent loginWith(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.edt_code)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherReachesLogin() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Moves the paused main looper's clock forward two seconds so work the splash posts with a
        // delay runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sentCodeLogsInAndOpensHomeWithBothTabs() {
        LoginActivity login = login();
        Intent home = loginWith(login, standIn.smsCode(PHONE));

        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The user_id stored by SPUtils must be the id the server holds for this phone, not just
        // any value.
        assertEquals(standIn.server.userByPhone(PHONE).id, SPUtils.getInstance().getString("user_id"));
        assertEquals(PHONE, SPUtils.getInstance().getString("phone"));
        assertTrue(login.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        idle();
        assertEquals(2, main.tabHome.getTabCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null);
        NeedSecondFragment sender = null;
        SecondFragment courier = null;
        // The two tab fragments are found by type among all the manager's fragments, since the
        // test holds no direct reference to them.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NeedSecondFragment) sender = (NeedSecondFragment) f;
            if (f instanceof SecondFragment) courier = (SecondFragment) f;
        }
        assertTrue(sender.isVisible());
        assertTrue(courier.isHidden());
        main.tabHome.getTabAt(1).select();
        // Selecting tab 1 queues a show/hide transaction; running pending transactions applies it
        // before visibility is checked.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(courier.isVisible());
        assertTrue(sender.isHidden());
    }

    @Test
    public void wrongCodeShowsTheRefusalAndStaysOnLogin() {
        LoginActivity login = login();
        // Picks a code sure to differ from the real one: if the real code is "1111" it sends
        // "2222", otherwise "1111".
        String wrong = standIn.smsCode(PHONE).equals("1111") ? "2222" : "1111";
        Intent next = loginWith(login, wrong);

        assertNull(next);
        assertEquals("验证码错误", StandIn.toast());
        assertFalse(login.isFinishing());
        // SPUtils.getString returns "" for a missing key, so this proves no user id was stored.
        assertEquals("", SPUtils.getInstance().getString("user_id"));
    }
}

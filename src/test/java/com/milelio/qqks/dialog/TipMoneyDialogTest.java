package com.milelio.qqks.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.milelio.qqks.R;
import com.milelio.qqks.event.TipEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tip typed by the sender: what the dialog's own check accepts is posted in whole yuan. */
@RunWith(RobolectricTestRunner.class)
public class TipMoneyDialogTest {
    private TipEvent posted;
    private TipMoneyDialog dialog;

    @Subscribe
    public void onTip(TipEvent event) {
        posted = event;
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        dialog = new TipMoneyDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's views attach
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void sure(String money) {
        ((EditText) dialog.findViewById(R.id.edt_money)).setText(money);
        dialog.findViewById(R.id.tv_sure).performClick();
        // ButterKnife re-enables clicks through a post on the clicked view: let it run before the test ends
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void decimalTipIsPostedRoundedToWholeYuan() {
        sure("1.5");
        assertEquals(1, posted.getType());
        assertEquals(2, posted.getMoney());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tipUnderHalfAYuanIsRefused() {
        sure("0.4");
        assertNull(posted);
        assertTrue(dialog.isShowing());
    }
}

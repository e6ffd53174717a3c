/*
 * Checks that Robolectric starts the manifest's application as a BaseApplication, that
 * App.instances holds that same object, and that start-up has configured OkGo.
 */
package com.milelio.qqks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.OkGo;
import com.velroro.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void applicationStartsAsBaseApplicationAndInitialisesHttp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertSame(RuntimeEnvironment.getApplication(), App.instances);
        // A retry count of three can only come from the application's own OkGo set-up at start.
        assertEquals(3, OkGo.getInstance().getRetryCount());
    }
}

package com.milelio.qqks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;

/**
 * Test helper: the back-end stand-in on a free port for each test, the app pointed at it (qqks.host), RxJava's io
 * work run in place so a call has reached the stand-in when the presenter returns; idle() then delivers the answer
 * on the main looper. Use as {@code @Rule public StandIn standIn = new StandIn();}.
 */
public class StandIn extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Exception {
        openClickGuard();
        server = new StandInServer(0);
        System.setProperty("qqks.host", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SPUtils.getInstance().clear(); // blankj keeps its SharedPreferences across tests
        SPUtils.getInstance("APP_INFO").clear();
    }

    @Override
    protected void after() {
        idle(); // runs what clicks left posted (ButterKnife re-enables clicks so), before the looper is reset
        RxJavaPlugins.reset();
        System.clearProperty("qqks.host");
        server.stop();
    }

    /**
     * ButterKnife's click guard (static) lets one click through and opens again when the main looper runs what the
     * click posted: idle() after a click on a bound view. A test that ended before that leaves it shut for the next.
     */
    private static void openClickGuard() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs what is posted to the main looper: the answers of calls made so far. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast; blankj's ToastUtils shows it in a view of its own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /** A user with this phone on the stand-in, signed in as LoginActivity leaves it (user_id, phone); returns the id. */
    public String signIn(String phone) {
        String id = server.userByPhone(phone).id;
        SPUtils.getInstance().put("user_id", id);
        SPUtils.getInstance().put("phone", phone);
        return id;
    }

    /** The last SMS code the stand-in sent to phone. */
    public String smsCode(String phone) {
        return server.smsCode(phone);
    }

    /** The back end's operator approves the courier application of userId. */
    public void approve(String userId) {
        server.approve(userId);
    }

    /** Alipay's payment notice for the order, sent to the path of HostConfig.NOTIFYURL; returns the stand-in's answer. */
    public String pay(String serialNumber) throws IOException {
        Request request = new Request.Builder().url(server.url() + "qmkp/pay/ali")
                .post(new FormBody.Builder().add("out_trade_no", serialNumber).add("trade_status", "TRADE_SUCCESS").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The order as the stand-in holds it (status, courier, rating...). */
    public StandInServer.Order order(String serialNumber) {
        return server.order(serialNumber);
    }
}

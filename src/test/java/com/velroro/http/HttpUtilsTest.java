/*
 * Checks that HttpUtils.post sends its JSON body with the token stored in SPUtils as a header and
 * hands the reply body to the callback on the main looper. A local HttpServer records the header
 * and body it receives and replies with fixed JSON.
 */
package com.velroro.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    @Test
    public void postsJsonWithTheStoredTokenAndHandsTheReplyToTheCallback() throws Exception {
        AtomicReference<String> token = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back from the server's address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records the token header and the raw body, then sends a fixed reply with its exact
        // length.
        server.createContext("/order", exchange -> {
            token.set(exchange.getRequestHeaders().getFirst("token"));
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"code\":200,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            SPUtils.getInstance().put("token", "tk-42");
            ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
            // Runs any main-looper work pending before the request is sent.
            main.idle();
            String[] reply = new String[1];
            HttpUtils.post("http://127.0.0.1:" + server.getAddress().getPort() + "/order",
                    new JSONObject().put("orderId", 7), this, new AbstractCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            reply[0] = response.body();
                        }
                    });
            // Waits up to 10 seconds for work posted from the network thread, then idle() runs it
            // so the callback sets the reply.
            main.poll(10000);
            main.idle();

            assertEquals("{\"code\":200,\"message\":\"ok\"}", reply[0]);
            assertEquals("tk-42", token.get());
            assertEquals("{\"orderId\":7}", body.get());
        } finally {
            // The server is stopped with no delay even if a check fails.
            server.stop(0);
        }
    }
}

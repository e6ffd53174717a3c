/*
 * Tests CloudCenter's search under Robolectric against a local server built on the JDK's
 * HttpServer. The first test serves a fixed JSON reply and records the raw query the client sent.
 * It then checks that the listener gets error 0 on the main thread, along with the parsed total
 * and point. The second test points the client at a port with nothing listening and expects error
 * -3 with an empty point list.
 */
package com.baidu.platform.comjni.map.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudPoiInfo;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CloudSearchTest {

    /**
     * Records only plain search results and opens its latch once the first one arrives; the detail
     * and reverse-geocode callbacks do nothing.
     */
    static class Listener implements CloudListener {
        final CountDownLatch done = new CountDownLatch(1);
        CloudSearchResult result;
        int error;
        boolean onMainThread;

        @Override
        public void onGetSearchResult(CloudSearchResult result, int error) {
            this.result = result;
            this.error = error;
            // Recorded at callback time so the test can check which thread delivered the result.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done.countDown();
        }

        @Override
        public void onGetDetailSearchResult(DetailSearchResult result, int error) {
        }

        @Override
        public void onGetCloudRgcResult(CloudRgcResult result, int error) {
        }
    }

    @Test
    public void searchParsesTheServersAnswerOnTheMainThread() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        // Port 0 lets the OS pick a free port; the real port is read back through getAddress when
        // the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/geosearch/v3/local", exchange -> {
            query.set(exchange.getRequestURI().getRawQuery());
            byte[] reply = ("{\"status\":0,\"total\":1,\"size\":1,\"contents\":[{\"uid\":7,\"title\":\"东门\","
                    + "\"address\":\"和平路1号\",\"location\":[116.40,39.91],\"distance\":120}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            // Robolectric's main looper is paused, so anything posted to it runs only when the
            // test idles it.
            ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
            main.idle();
            Listener listener = new Listener();
            ICloudCenter client = new CloudCenter();
            client.setListener(listener);
            assertTrue(client.search("http://127.0.0.1:" + server.getAddress().getPort()
                    + "/geosearch/v3/local?q=gate&geotable_id=1"));
            // Waits up to 10 seconds for something to be queued on the main looper; idle then runs
            // it, so the listener fires on the main thread.
            main.poll(10000);
            main.idle();

            assertEquals(0, listener.error);
            assertTrue(listener.onMainThread);
            assertEquals(1, listener.result.total);
            CloudPoiInfo poi = listener.result.poiList.get(0);
            assertEquals("东门", poi.title);
            // The served location array is [116.40, 39.91], so the first entry must become
            // longitude and the second latitude.
            assertEquals(39.91, poi.latitude, 1e-9);
            assertEquals(116.40, poi.longitude, 1e-9);
            // The client must keep the caller's parameters first and then add os=android and a
            // sign parameter; the query is passed as the failure message.
            assertTrue(query.get(), query.get().startsWith("q=gate&geotable_id=1&os=android"));
            assertTrue(query.get(), query.get().contains("&sign="));
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void searchReportsMinus3WhenNothingListens() throws Exception {
        int port;
        // Binding port 0 and then closing the socket yields a port that is very likely unused, so
        // the connection should be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Listener listener = new Listener();
        ICloudCenter client = new CloudCenter();
        client.setListener(listener);
        client.search("http://127.0.0.1:" + port + "/geosearch/v3/local?q=gate");

        // Waits on the latch without idling the main looper; await returns false if no callback
        // arrives within 10 seconds.
        assertTrue(listener.done.await(10, TimeUnit.SECONDS));
        assertEquals(-3, listener.error);
        // Even on failure, the listener gets a result object whose point list is non-null and
        // empty.
        assertTrue(listener.result.poiList.isEmpty());
    }
}

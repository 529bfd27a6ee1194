/*
 * Checks Config under Robolectric, whose log shadow lets a test read what Logger printed. init
 * must take the block that the mode picks and leave earlier values in place on null or incomplete
 * JSON. The URL monitor must apply a config served over HTTP by an in-process JDK server, and keep
 * the old values when the service answers with an error. Each test calls init first, so its
 * expectations do not rest on earlier state.
 */
package com.sellarel.jlimomapprototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private HttpServer server;

    /**
     * Builds a two-block config in which the debug API URL is the release one with debug/ appended
     * and only debug turns file logging on, so a test can tell which block was applied. Values are
     * pasted in unescaped and must not contain quotes.
     */
    private static String config(String apiUrl, String configServiceUrl) {
        return "{\"release\":{\"apiUrl\":\"" + apiUrl + "\",\"configServiceUrl\":\"" + configServiceUrl
                + "\",\"writeLogToFile\":false},"
                + "\"debug\":{\"apiUrl\":\"" + apiUrl + "debug/\",\"configServiceUrl\":\"" + configServiceUrl
                + "\",\"writeLogToFile\":true}}";
    }

    /** Serves the body with the status on a free local port; returns the config URL. */
    private String serve(int status, String body) throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below; a backlog of 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json";
    }

    @After
    public void stopServer() {
        // Guarded because the init-only test never starts a server; stop(0) returns without
        // waiting for open exchanges.
        if (server != null) {
            server.stop(0);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, then asserts once more, so a timeout
        // fails the test instead of passing silently.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void initTakesTheChosenBlockAndKeepsValuesOnABrokenConfig() {
        // Debug block: its API URL carries the debug/ suffix and file logging is on.
        Config.init(config("http://a/", "http://c/"), true);
        assertEquals("http://a/debug/", Config.API_URL);
        assertTrue(Config.WRITE_LOG_TO_FILE);

        Config.init(config("http://a/", "http://c/"), false);
        assertEquals("http://a/", Config.API_URL);
        assertEquals("http://c/", Config.CONFIG_SERVICE_URL);
        assertFalse(Config.WRITE_LOG_TO_FILE);

        // Neither a null config nor a release block missing its keys may change anything; the
        // second throws JSONException on the first missing key, before init assigns any field.
        Config.init(null, true);
        Config.init("{\"release\":{}}", false);
        assertEquals("http://a/", Config.API_URL);
        assertFalse(Config.WRITE_LOG_TO_FILE);
    }

    @Test
    public void monitorAppliesTheServedConfig() throws Exception {
        // The served config names a different service URL, so the check below can tell that the
        // whole release block, not only apiUrl, was taken from the response.
        String url = serve(200, config("http://served/", "http://127.0.0.1:1/config.json"));
        Config.init(config("http://start/", url), false);
        // The first poll runs at once on the timer's daemon thread, which is why the test has to
        // wait.
        Config.startUrlMonitor();
        waitFor(() -> "http://served/".equals(Config.API_URL));
        assertEquals("http://127.0.0.1:1/config.json", Config.CONFIG_SERVICE_URL);
    }

    @Test
    public void monitorKeepsTheValuesWhenThePollFails() throws Exception {
        // For a 500 status, URL.openStream throws an IOException whose message includes the URL;
        // the monitor logs it, so waiting for a log line that contains the URL shows the poll ran
        // and failed.
        String url = serve(500, "down");
        Config.init(config("http://start/", url), false);
        Config.startUrlMonitor();
        waitFor(() -> ShadowLog.getLogsForTag(Config.TAG).stream().anyMatch(log -> log.msg.contains(url)));
        assertEquals("http://start/", Config.API_URL);
        assertEquals(url, Config.CONFIG_SERVICE_URL);
    }
}

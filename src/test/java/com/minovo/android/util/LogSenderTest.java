/*
 * Fires four calls through LogSender at a local StubServer, one of them with an empty argument. It
 * then waits for the records and checks that exactly three arrived, each with its kind and, where
 * given, its model number or category. The server and the proxy properties are set up once for the
 * class.
 */
package com.minovo.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.CookieManager;

import backend.StubServer;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbered usage logs: each reaches the backend's Loginsert.jsp with its kind (and goods or category); an empty one is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class LogSenderTest {
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void logsReachTheBackendWithTheirKind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // the WebView's session cookie (see MainActivityStartTest)
        LogSender sender = LogSender.getInstance(app);
        // The empty call is made first, and the final count of three is what shows that it
        // produced no record.
        sender.showLogToast("");
        sender.sendLogWithNumber("3310", "10001");
        sender.showLogWithCate("3311", "DIGITAL");
        sender.sendItemLog("3312");
        // The list is fetched once, and the wait below re-checks the size of this same list
        // object.
        List<Map<String, String>> logs = server.usageLogs();
        // This waits up to 100 rounds of 50 ms, about 5 s, for three records; it uses only real
        // sleep because no main-looper work is waited on here.
        for (int i = 0; i < 100 && logs.size() < 3; i++) Thread.sleep(50);
        // The extra 300 ms after three records arrive gives any fourth record time to land and
        // fail the count.
        Thread.sleep(300);
        System.out.println("LogSender logs " + logs);
        assertEquals(3, logs.size());
        // Map.of equality means each record must carry exactly these keys and no others.
        assertTrue(logs.contains(Map.of("kind", "3310", "modelno", "10001")));
        assertTrue(logs.contains(Map.of("kind", "3311", "cate", "DIGITAL")));
        assertTrue(logs.contains(Map.of("kind", "3312")));
    }
}

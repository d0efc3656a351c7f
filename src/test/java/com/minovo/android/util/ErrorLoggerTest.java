/*
 * Sends two reports through ErrorLogger to a local StubServer: a TEST-coded one without a
 * listener, and a real one whose listener stores the outcome. It then pumps the main looper until
 * that outcome arrives and checks that the server recorded only the real report, with its fields.
 * The server and the proxy properties are set once for the class and torn down after it.
 */
package com.minovo.android.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.CookieManager;


import backend.StubServer;

import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The error log: a report reaches the backend's appErrorLog.jsp with its code and message; TEST codes stay home in release builds. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class ErrorLoggerTest {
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
    public void reportReachesTheErrorLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // the WebView's session cookie (see MainActivityStartTest)
        // Holds the listener's Boolean across threads. Null means no answer yet, which is what the
        // wait loop below tests.
        AtomicReference<Boolean> result = new AtomicReference<>();
        ErrorLogger logger = ErrorLogger.getInstance(app);
        // The TEST report is sent first and without a listener; it must be absent from the
        // server's records at the end.
        logger.logError("TEST_PING", "only debug builds send TEST codes");
        logger.logErrorWithListener("E5001", "결제 실패 & 재시도", result::set);
        // The loop waits up to 100 rounds of 50 ms, idling the main looper each time so that a
        // result posted there is delivered.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("ErrorLogger reports " + server.errorLogs());
        assertEquals(Boolean.TRUE, result.get());
        // Exactly one record means the TEST_PING report never arrived, while the E5001 report did.
        assertEquals(1, server.errorLogs().size());
        Map<String, String> report = server.errorLogs().get(0);
        assertEquals("E5001", report.get("errorCode"));
        // The message has Korean text and an ampersand, so this checks that the form value arrives
        // without being split or mangled.
        assertEquals("결제 실패 & 재시도", report.get("errorMsg"));
        assertEquals("1001", report.get("appId"));
        assertEquals("A", report.get("appType"));
        assertEquals("1", report.get("errorType")); // a release build on the live subdomain
        assertEquals("0", report.get("shopCode"));
    }
}

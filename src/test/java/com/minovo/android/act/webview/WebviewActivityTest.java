/*
 * Checks that WebviewActivity loads the page named in its "url" extra into its wide web view, with
 * the app's own query parameters appended. The test starts its own StubServer and reaches it
 * through the JVM HTTP proxy properties. The finally block clears those properties and stops the
 * server even when an assertion fails. The main looper is polled until the shadow web view records
 * a load.
 */
package com.minovo.android.act.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import backend.StubServer;

import com.minovo.android.ApplicationMinovo;

import java.nio.file.Path;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web page as MinovoBaseActivity.goActivity(12, url) and the tab bar's healthy tab open it (extra url). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class WebviewActivityTest {
    @Test
    public void urlExtraLoadsInTheWebView() throws Exception {
        // Port 0 lets the server take any free port, which port() then reports.
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Application app = RuntimeEnvironment.getApplication();
            String url = "https://m.shop.example/healthy/m/index.jsp";
            WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class,
                    new Intent(app, WebviewActivity.class).putExtra("url", url)).setup().get();
            ShadowWebView web = shadowOf(activity.getBinding().wvWide);
            // Up to 100 rounds of 50 ms; the load can happen only after posted main-thread work
            // has run.
            for (int i = 0; i < 100 && web.getLastLoadedUrl() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertFalse(activity.isFinishing());
            Uri loaded = Uri.parse(web.getLastLoadedUrl());
            // Removing the query and comparing the rest shows that the base URL is kept unchanged,
            // whatever parameters were added.
            assertEquals(url, loaded.buildUpon().clearQuery().build().toString());
            // WebViewManager adds the app's parameters to the page it loads
            assertEquals("aos", loaded.getQueryParameter("device"));
            // Compared with the version the application object reports, so the check keeps working
            // when the app's version changes.
            assertEquals(((ApplicationMinovo) app).getVer(), loaded.getQueryParameter("ver"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

/*
 * Loads a freetoken=etc url in the generic web screen while logged out, with plain http traffic
 * sent through a local server for the whole class. The test waits until the web view reports a
 * load and expects exactly the url it was given, with no added parameters.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import backend.StubServer;

import com.minovo.android.util.db.DataBaseUse;


import java.nio.file.Path;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** A freetoken=etc link (BaseActivity action 12, extra url): the generic web screen loads it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class EtcActivityTest {
    /**
     * The server is shared by every test in the class, started once before them and stopped once
     * after them.
     */
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        // The proxy port is taken from the running server rather than fixed in advance.
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        // The standard http.proxyHost and http.proxyPort properties send plain http connections
        // opened in this JVM through the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        // The properties are cleared so test classes later in the same JVM don't route traffic to
        // a server that has stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void etcLinkLoadsInTheWebView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a logged-out device: the old BaseActivity renews a stored login with the device pd, which needs the native key (absent here)
        DataBaseUse.getInstance(app).deleteToken();
        Intent intent = new Intent(app, EtcActivity.class)
                .putExtra("url", "https://m.shopping.example/mobilefirst/event/notice.jsp?freetoken=etc");
        EtcActivity activity = Robolectric.buildActivity(EtcActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.mWebViewManager);
        for (int i = 0; i < 100 && web.getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("EtcActivity loaded " + web.getLastLoadedUrl());
        // An exact match: unlike the titled sections, this screen must load the url exactly as it
        // was given.
        assertEquals("https://m.shopping.example/mobilefirst/event/notice.jsp?freetoken=etc", web.getLastLoadedUrl());
    }
}

package com.minovo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.StubServer;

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

/** The in-app mall browser as Utils.goMinovoBrowser opens it (extra url): the mall page loads in its web view. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoBrowserActivityTest {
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
    public void mallPageLoadsInTheBrowser() throws Exception {
        String mall = "https://www.11st.example/products/50001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoBrowserActivity.class).putExtra("url", mall);
        MinovoBrowserActivity activity = Robolectric.buildActivity(MinovoBrowserActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("MinovoBrowserActivity loaded " + shadowOf(activity.webViewManager).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
        assertEquals(mall, activity.mainUrl);
        assertEquals(mall, shadowOf(activity.webViewManager).getLastLoadedUrl());
    }
}

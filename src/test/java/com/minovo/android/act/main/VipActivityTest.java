/*
 * Checks the product page against a local stub backend. The JVM's HTTP proxy properties send
 * plain-HTTP requests to the stub for the whole class. The test opens VipActivity with a product
 * URL, then polls the main looper until the WebView reports a loaded URL and the Room database
 * holds a latest recent product. The assertions cover the URL with its added device and version
 * parameters, the stored product's code, name and image, and the result extra set on finish.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import app.entity.RecentProduct;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.util.Constants2;

import java.nio.file.Path;
import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The product page as the lists open it (extra url): it loads the VIP page and records the product as recently viewed. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class VipActivityTest {
    /**
     * Shared by every test in the class: started once before them and stopped once after them.
     */
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        // The proxy port is read back through server.port() after start(0), so it comes from the
        // running server rather than a fixed number.
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        // Both properties are cleared so later classes in the same JVM don't send requests to a
        // stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void productPageLoadsAndIsRecordedAsRecentlyViewedForItsCaller() throws Exception {
        // the WebView's session cookie, which the app's CookieInterceptor sends with every request
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipActivity.class)
                .putExtra("url", Constants2.VIP_URL + "?modelno=10001").addFlags(Constants2.INTENT_FLAGS);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        MinovoDataBase db = MinovoDataBase.getDatabase(activity);
        RecentProduct recent = null;
        // Up to 100 rounds of a 50 ms sleep plus 50 ms of looper time, about 5 s. The URL and the
        // database row arrive by separate paths, so waiting for only one could leave the other
        // null at the assertions.
        for (int i = 0; i < 100 && (recent == null || shadowOf(activity.getWebViewManager()).getLastLoadedUrl() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // runBlocking calls the suspending DAO query from Java and blocks until it returns.
            recent = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.getDownloadDao().getLatestProduct(c));
        }
        String loaded = shadowOf(activity.getWebViewManager()).getLastLoadedUrl();
        System.out.println("VipActivity loaded " + loaded + "; recent " + recent);
        // The model number must be followed by the device marker; the version parameter's value is
        // not checked. Passing loaded as the message prints the actual URL if this fails.
        assertTrue(loaded, loaded.contains("/m/vip.jsp?modelno=10001&device=aos") && loaded.contains("&veraos="));
        assertNotNull(activity.findViewById(R.id.web_view));
        // the recently-viewed entry, filled from the goods the backend returns for G:10001
        assertNotNull(recent);
        assertEquals("G:10001", recent.getCode());
        assertEquals("삼성 갤럭시 버즈3 프로", recent.getName());
        assertEquals("http://img.pricehub-cdn.example/prod/10001.jpg", recent.getImgUrl());
        activity.finish(); // the opening screen is told to reload its recently-viewed list
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("RECENT_REFRESH", false));
    }
}

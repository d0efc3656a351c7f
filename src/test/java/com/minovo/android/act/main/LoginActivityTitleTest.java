/*
 * Runs a local stub backend for the whole class and routes the app's HTTP through it as a proxy.
 * It opens the login page screen for social choice K and waits for its web view's load. The loaded
 * url must be the login page with freetoken=login, a non-empty accesstoken, an empty accesspd and
 * autoSnsLogin=K. The proxy properties are set before any test and cleared, with the server
 * stopped, after all of them.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import backend.StubServer;

import com.minovo.android.util.Constants2;
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet;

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

/** The login sheet's Kakao choice (initUrl + snsType K): the login page opens with the access token the backend issued and autoSnsLogin=K. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class LoginActivityTitleTest {
    /**
     * Shared by every test here; created in startStub and stopped in stopStub.
     */
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        // The port is read back from the server below rather than fixed in advance.
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        // These system properties are JVM-wide, so connections that use the default proxy settings
        // go to the stub until they are cleared.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        // Cleared before the server stops, so later classes in this JVM are not routed to a closed
        // port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void kakaoLoginOpensTheLoginPageWithAnIssuedAccessToken() throws Exception {
        // The WebView's session cookie, which the app's CookieInterceptor sends with every request (see MainActivityStartTest).
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivityTitle.class)
                .putExtra("initUrl", Constants2.LOGIN_URL).putExtra("snsType", LoginBottomSheet.SnsType.K);
        LoginActivityTitle activity = Robolectric.buildActivity(LoginActivityTitle.class, intent).setup().get();
        String loaded = null;
        // Polls until a url is recorded, at most 100 rounds. The url carries a backend-issued
        // token, so the page load follows a round trip to the stub.
        for (int i = 0; i < 100 && loaded == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            loaded = shadowOf(activity.webViewManager).getLastLoadedUrl();
        }
        System.out.println("LoginActivityTitle loaded " + loaded);
        assertNotNull(loaded);
        Uri uri = Uri.parse(loaded);
        assertEquals("/member/login/login.jsp", uri.getPath());
        assertEquals("login", uri.getQueryParameter("freetoken"));
        // Only non-emptiness is checked, since the token's value is whatever the stub issues.
        assertFalse(TextUtils.isEmpty(uri.getQueryParameter("accesstoken")));
        assertEquals("", uri.getQueryParameter("accesspd")); // the device pd needs the native key, absent here (see MainActivityStartTest)
        assertEquals("K", uri.getQueryParameter("autoSnsLogin"));
    }
}

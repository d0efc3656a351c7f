package com.minovo.android.act.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubServer;

import com.minovo.android.util.Constants2;

import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The settings screen as the alarm box opens it: logged out, it offers login and shows the app's version. */
@RunWith(RobolectricTestRunner.class)
// no native library here (see MainActivityStartTest); the push-consent request is RSA-encrypted with its key
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper", shadows = SettingActivityTest.ShadowNativeKeys.class)
public class SettingActivityTest {
    private static StubServer server;

    /** The device's native library hands RsaCipher the server's public key; a key made for the test stands in for it. */
    @Implements(className = "com.minovo.android.util.JniWrapper")
    public static class ShadowNativeKeys {
        static final String KEY = newPublicKey();

        @Implementation
        public String obtainPd1() { return KEY; }

        @Implementation
        public String obtainKey() { return KEY; }

        static String newPublicKey() {
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
                rsa.initialize(2048);
                return Base64.getEncoder().encodeToString(rsa.generateKeyPair().getPublic().getEncoded());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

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

    static void texts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append('\n').append(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void loggedOutSettingsOfferLoginAndShowTheVersion() throws Exception {
        // the WebView's session cookie, which the app's CookieInterceptor sends with every request
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .addFlags(Constants2.INTENT_FLAGS).putExtra("ACTIVITY_KEY", "SettingActivity");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getBinding().executePendingBindings(); // what the next drawn frame does on a device
        }
        StringBuilder shown = new StringBuilder();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println("SettingActivity texts:" + shown);
        assertTrue(shown.toString().contains("\n설정"));
        assertTrue(shown.toString().contains("\n로그인\n") || shown.toString().endsWith("\n로그인"));
        assertTrue(shown.toString().contains("회원가입하고 혜택을 받아보세요."));
        assertTrue(shown.toString().contains("현재버전:5.0.2"));
    }
}

package com.minovo.android.act.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.StubServer;

import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.push.FCMService;

import java.nio.file.Path;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A member logs out on the settings screen: the next push registration names no member. */
@RunWith(RobolectricTestRunner.class)
// as SettingActivityTest; SharedPrefManager listed too gives this test a sandbox of its own: the ID the login keeps
// (SharedPrefManager) and the one the push data reads (MinovoPrefs) are singletons on the preferences of the test that
// first asks for them, so here both are this test's, as both are the one app's on a device.
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher", "com.minovo.android.util.SharedPrefManager"},
        shadows = LoginActivityIdPwTest.DeviceKey.class)
public class SettingActivityLogoutTest {
    @Test
    public void afterALogoutThePushRegistrationNamesNoMember() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Application app = RuntimeEnvironment.getApplication();
            LoginActivityIdPwTest.logIn(app, "alice01", "alice-pw1");
            SettingActivity activity = SettingActivityTest.open();
            activity.getBinding().layoutLoginLogout.performClick();
            SettingActivityTest.idle(activity, 2);
            assertTrue(SettingActivityTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "확인"));
            SettingActivityTest.idle(activity, 20);
            // a new push token: registered, then sent with the push data (push_step3.jsp), which names the member the app keeps
            Robolectric.buildService(FCMService.class).create().get().onNewToken("fcm-token-54");
            for (int i = 0; i < 100 && server.pushData().stream().noneMatch(d -> "fcm-token-54".equals(d.get("token"))); i++) SettingActivityTest.idle(activity, 1);
            Map<String, String> sent = server.pushData().stream().filter(d -> "fcm-token-54".equals(d.get("token"))).findFirst().get();
            assertEquals("", sent.get("minovo_id"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

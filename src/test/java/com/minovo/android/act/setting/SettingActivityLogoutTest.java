package com.minovo.android.act.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import com.google.android.material.tabs.TabLayout;
import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.act.main.mainFragment.emoney.MainEMoneyFragment;
import com.minovo.android.push.FCMService;
import com.minovo.android.util.MainTabDataUtil;
import com.minovo.android.util.MinovoPrefs;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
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

    @Test
    public void aMemberWhoLogsOutComesBackToAWorkingMainScreen() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Application app = RuntimeEnvironment.getApplication();
            MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
            List<Throwable> crashes = new ArrayList<>();
            Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // on a device: the app stops
            LoginActivityIdPwTest.logIn(app, "alice01", "alice-pw1");
            MainActivity main = MainActivityStartTest.launch();
            TabLayout tabs = main.tabBarManager.getTabLayout();
            int eMoney = MainTabDataUtil.getInstance(main).findTabIndex(15000);
            tabs.getTabAt(eMoney).select(); // 이머니, far from the home
            RecyclerView list = ((MainEMoneyFragment) MainTabDataUtil.getInstance(main).getTab(eMoney).getFragment()).getBinding().recyclerView;
            assertNotNull(MainActivityStartTest.await(() -> list.getChildCount() > 0 ? list : null));
            MainActivityStartTest.launched.pause().stop(); // the settings screen on top
            SettingActivity settings = SettingActivityTest.open();
            settings.getBinding().layoutLoginLogout.performClick();
            SettingActivityTest.idle(settings, 2);
            assertTrue(SettingActivityTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "확인"));
            SettingActivityTest.idle(settings, 20);
            MainActivityStartTest.launched.newIntent(shadowOf(settings).getNextStartedActivity()).restart().resume();
            SettingActivityTest.idle(settings, 40); // the pages' reload for the member now logged out
            assertTrue(String.valueOf(crashes), crashes.isEmpty());
            assertEquals(0, tabs.getSelectedTabPosition());
            MainActivityStartTest.launched.pause().stop().destroy();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.PushAgreeManager;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.DefineVo;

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

/** The old settings screen: the old screens' settings link (freetoken=setting, BaseActivity action 40) opens it, and it shows the push consent the backend holds. */
@RunWith(RobolectricTestRunner.class)
// no native library here: the screen sends its push-consent query RSA-encrypted with the app's key (see LoginActivityIdPwTest)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class SettingActivityTest {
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

    /** Starts the screen that intent names and runs the main looper ~2 s, for its push-consent reply. */
    private static SettingActivity open(Intent intent) throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return settings;
    }

    @Test
    public void anOldScreensSettingsLinkOpensTheOldSettingsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DefineVo.getInstance().emergencyDefineLoad(app, MinovoPrefs.getInstance(app)); // the define the app starts with
        DataBaseUse.getInstance(app).deleteToken(); // logged out (see EtcActivityTest)
        // an old screen (a freetoken=etc link's) routes a link to the settings as the old screens route their links
        EtcActivity etc = Robolectric.buildActivity(EtcActivity.class, new Intent(app, EtcActivity.class)
                .putExtra("url", "https://m.shopping.example/mobilefirst/event/notice.jsp?freetoken=etc")).setup().get();
        etc.shouldOverrideUrlLoading(null, "https://m.shopping.example/mobilefirst/my/setting.jsp?freetoken=setting", null);
        Intent settings = MainActivityStartTest.opened(etc, SettingActivity.class, com.minovo.android.act.setting.SettingActivity.class);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void theOldSettingsScreenShowsTheDevicesPushConsentTheBackendHolds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(app, SettingActivity.class).putExtra("ACTIVITY_KEY", "SettingActivity"); // as the link opens it
        open(link).findViewById(R.id.ch_alram1).performClick(); // the ad push consent given: the stand-in keeps it for this device
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(app)).setAllAlarm(false); // the device's own flags lost (its data cleared)
        ImageButton ad = open(link).findViewById(R.id.ch_alram1);
        assertEquals(R.drawable.event_check2, shadowOf(ad.getDrawable()).getCreatedFromResId()); // given, as the stand-in answers
    }
}

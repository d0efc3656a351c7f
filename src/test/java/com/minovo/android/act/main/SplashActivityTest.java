package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.minovo.android.util.MinovoPrefs;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** With a server splash stored (pref andSplash), the launcher start shows SplashActivity (request 6); it shows its default layout while the image can't load and hands back RESULT_OK after its 2 s. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class SplashActivityTest {
    @BeforeClass
    public static void startStub() throws Exception { MainActivityStartTest.startStub(); }

    @AfterClass
    public static void stopStub() { MainActivityStartTest.stopStub(); }

    @Test
    public void launcherShowsTheSplashWhichFinishesOk() throws Exception {
        MinovoPrefs prefs = MinovoPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("PERMISSION_AGREE", true);
        prefs.putStringSafe("andSplash", "http://img.pricehub-cdn.example/splash/winter_bg.png"); // as ServerInfoManager stores it
        MainActivity main = MainActivityStartTest.launch();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SplashActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(6, started.requestCode);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started.intent).setup().get();
        assertEquals("http://img.pricehub-cdn.example/splash/winter_bg.png", splash.splashUrl);
        for (int i = 0; i < 80 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, splash.defaultLayout.getVisibility()); // no cached or loadable image: the default splash
        assertEquals(View.GONE, splash.subImageLayout.getVisibility());
        assertTrue(splash.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
    }
}

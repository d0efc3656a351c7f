/*
 * Checks that the device-change screen shows the logged-in member's name. The test logs in through
 * LoginActivityIdPwTest.logIn, sets the session cookie and starts StepChgDeviceActivity. It waits
 * first for the binding's title, which is filled with the member's name, and then for the message
 * text built from that name. Finally it checks the title, the start of the message and the button
 * label.
 */
package com.minovo.android.act.stepCount.stepSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import app.binding.DeviceChangeBinding;

import backend.StubServer;

import com.minovo.android.act.main.LoginActivityIdPwTest;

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

/** The measuring-device change screen greets the logged-in member by name and offers the change. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class StepChgDeviceActivityTest {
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
    @Config(instrumentedPackages = "com.minovo.android.util.RsaCipher", shadows = LoginActivityIdPwTest.DeviceKey.class) // the login's pd (see LoginActivityIdPwTest)
    public void showsTheMembersNameAndTheChangeButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivityIdPwTest.logIn("alice01", "alice-pw1"); // stub-data.tsv: alice01's nickname is 앨리스 (the login gives no real name)
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        StepChgDeviceActivity activity = Robolectric.buildActivity(StepChgDeviceActivity.class, new Intent(app, StepChgDeviceActivity.class)).setup().get();
        // The title stays null until the member's name has loaded; each of up to 100 rounds waits
        // 50 ms of real time and advances the looper 50 ms.
        for (int i = 0; i < 100 && activity.getBinding().getTitle() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Forces data binding to push the new title into the views now instead of on a later
        // frame, so the message can be checked.
        activity.getBinding().executePendingBindings();
        // The message can lag behind the title, so this second loop waits up to 100 rounds; each
        // sleeps 20 ms but advances the looper 50 ms.
        for (int i = 0; i < 100 && !activity.getBinding().thirdText.getText().toString().startsWith("앨리스"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the name is set into the message on the main thread
        }
        assertEquals("앨리스", activity.getBinding().getTitle());
        String message = activity.getBinding().thirdText.getText().toString();
        // The message is passed as the failure text, so a failing run shows what the screen
        // actually read.
        assertTrue(message, message.startsWith("앨리스님의 걸음 수를"));
        // The cast reaches statusText through the DeviceChangeBinding type.
        assertEquals("변경하기", ((DeviceChangeBinding) activity.getBinding()).statusText.getText().toString());
    }
}

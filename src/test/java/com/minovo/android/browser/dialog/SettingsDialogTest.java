/*
 * Checks that when the push consent dialog's agree button is clicked and the backend answers
 * push_approve.jsp with a result of "N", the app neither stores the consent under "ALRAM1" nor
 * shows an alert dialog. A MockWebServer is set as the HTTP proxy, so plain-HTTP requests from the
 * app reach it. The test waits until that request has arrived, then runs the main looper long
 * enough for the answer to be handled before it asserts.
 */
package com.minovo.android.browser.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.CookieManager;

import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.act.main.RewardActivity;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.PushAgreeManager;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home's push consent popup (MainHomeFragment's notice dialog): its agree button sends the consent to push_approve.jsp. */
@RunWith(RobolectricTestRunner.class)
// no native library here: the consent goes RSA-encrypted with the app's key (see LoginActivityIdPwTest)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class SettingsDialogTest {

    @Test
    public void anAgreementTheBackendRefusesIsNeitherStoredNorAnnounced() throws Exception {
        // Set on the server's dispatcher thread and read on the test thread, so it is atomic to
        // make the write visible across threads.
        AtomicBoolean asked = new AtomicBoolean();
        MockWebServer backend = new MockWebServer();
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Through a proxy the request line carries the whole URL, so the path check still
                // matches; any other request gets a 404 and leaves the flag unset.
                if (!request.getRequestLine().contains("/push_approve.jsp")) return new MockResponse().setResponseCode(404);
                asked.set(true);
                return new MockResponse().setBody("{\"result\":\"N\",\"regdate\":\"20250101120000\"}"); // refused
            }
        });
        backend.start();
        // Clients that use the default proxy selector for http URLs now send their requests to the
        // mock server.
        System.setProperty("http.proxyHost", backend.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
        try {
            Application app = RuntimeEnvironment.getApplication();
            CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // see MainActivityStartTest
            // Consent starts out false, so the final assertion catches any write of true caused by
            // the refused answer.
            PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(app)).setAllAlarm(false); // no consent yet
            SettingsDialog dialog = new SettingsDialog(Robolectric.buildActivity(RewardActivity.class).setup().get()); // any screen of the app hosts it
            dialog.show();
            dialog.findViewById(R.id.agreeButton).performClick();
            // Fails if the dispatcher never saw the consent request.
            assertNotNull(MainActivityStartTest.await(() -> asked.get() ? asked : null));
            // Twenty rounds of real sleep plus looper time give the network answer about a second
            // to reach the main thread and run.
            for (int i = 0; i < 20; i++) { // its answer handled
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertFalse(MinovoPrefs.getInstance(app).getBoolean("ALRAM1"));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            backend.shutdown();
        }
    }
}

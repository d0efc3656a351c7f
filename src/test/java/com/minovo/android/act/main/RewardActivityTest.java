/*
 * Covers RewardActivity and its reward link (goActivityByType type 13) for a signed-in member and
 * for a guest. The member case stores alice01's login row through the Room DAO. It opens the bare
 * screen, checks that it loaded URL_REWARD, then follows the link and checks the next
 * RewardActivity loads it. The guest case clears the token and routes HTTP through a local
 * StubServer. It expects a login screen first and hands the login page's bridge a successful
 * reply. It waits for the login screen to finish, then delivers the login result back to the
 * reward screen. Only then must the reward screen start a RewardActivity with the link in its
 * "url" extra.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import app.entity.DownloadData;

import backend.StubServer;

import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.network.MinovoWebAppInterface;

import java.nio.file.Path;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The reward page: opened bare it shows the reward main; a reward link (goActivityByType 13) passes the login gate for a signed-in member and opens its page, and a guest's opens once the guest has logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class RewardActivityTest {
    @Test
    public void rewardLinkOfAMemberOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A stored login row for alice01 with token tok-alice. It must be saved before the
        // activity is built so the screen finds a signed-in member.
        DownloadData alice = new DownloadData(null, "ETOKEN", "tok-alice", "99991231235959", "alice01", "", "", "", "앨리스", 0, "", "김앨리스");
        // insertAndCleanup is a suspend function. runBlocking calls it from Java, passing the
        // continuation c, and holds the test thread until the insert is done.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MinovoDataBase.getDatabase(app).getIdPwdDao().insertAndCleanup(alice, c));
        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class, new Intent(app, RewardActivity.class)).setup().get();
        // Opened with no extras, the screen loads URL_REWARD by itself.
        assertEquals(Constants2.URL_REWARD, shadowOf(activity.webView).getLastLoadedUrl());

        String link = Constants2.URL_REWARD + "emoney.jsp?tab=point";
        activity.goActivityByType(13, link, false);
        // Polls for up to 100 rounds of 50 ms (about 5 s). peekNextStartedActivity leaves the
        // intent queued, so getNextStartedActivity below still returns it.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), next.getComponent().getClassName());
        // Building the next activity from the captured intent checks that the receiving screen
        // loads the link it was given.
        RewardActivity page = Robolectric.buildActivity(RewardActivity.class, next).setup().get();
        assertEquals(link, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void rewardLinkOfAGuestOpensAfterTheLogin() throws Exception {
        // This path reaches the network during the login, so a local server on a free port is made
        // the JVM's HTTP proxy.
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // With the token deleted, the reward link has to go through the login first.
            DataBaseUse.getInstance(app).deleteToken();
            CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // see MainActivityStartTest
            RewardActivity activity = Robolectric.buildActivity(RewardActivity.class, new Intent(app, RewardActivity.class)).setup().get();
            String link = Constants2.URL_REWARD + "emoney.jsp?tab=point";
            activity.goActivityByType(13, link, false);
            for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // The first started activity is the login screen. It is built from that same intent so
            // the reply can be routed back to it.
            Intent toLogin = shadowOf(activity).getNextStartedActivity();
            LoginActivityTitle login = Robolectric.buildActivity(LoginActivityTitle.class, toLogin).setup().get();
            // the login page hands the member's login to the app's bridge
            ((MinovoWebAppInterface) shadowOf(login.webViewManager).getJavascriptInterface("android"))
                    .requestLifeStyle("{\"code\":\"100\",\"result_token\":\"tok-alice\",\"result_id\":\"alice01\",\"userid\":\"alice01\",\"nickname\":\"앨리스\"}");
            // Waits up to about 5 s for the login screen to handle the bridge reply and finish.
            // Its result code and result intent are then read from its shadow.
            for (int i = 0; i < 100 && !login.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // Robolectric does not pass results between activities by itself. The login's result
            // is handed to the reward screen by hand, as the answer to the toLogin request.
            shadowOf(activity).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
            // Once the result arrives, the reward screen starts the link that was waiting for the
            // login.
            for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(RewardActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(link, next.getStringExtra("url"));
        } finally {
            // Runs even if an assertion fails: it logs out, clears both proxy properties and stops
            // the server, so later tests start as a guest with direct HTTP.
            LoginActivityIdPwTest.logOut(RuntimeEnvironment.getApplication()); // the login keeps the member's ID too
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

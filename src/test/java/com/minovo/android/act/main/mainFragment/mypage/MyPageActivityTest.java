/*
 * Seeds the stores as a logged-in member would have them: a login token, the current app version,
 * a migration download row and one recently viewed product. HTTP goes to a local stub through the
 * JVM proxy properties. MyPageActivity is then started and its shadow web view is polled twice,
 * first for the loaded page URL and then for the JavaScript call that passes the recent products
 * in. The finally block deletes the token, clears the proxy properties and stops the stub, so
 * later tests in the same JVM start logged out and without the proxy.
 */
package com.minovo.android.act.main.mainFragment.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.entity.RecentProduct;

import backend.StubServer;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.DefineVo;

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
import org.robolectric.shadows.ShadowWebView;

/** My page as MinovoBaseActivity.handleMyPageLogin opens it for a member: the member's page loads with the stored login and gets the recently viewed goods. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MyPageActivityTest {
    @Test
    public void memberPageLoadsWithTheStoredLogin() throws Exception {
        // The stub is started with port 0 and its actual port is read back through server.port()
        // for the proxy setting.
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        DataBaseUse db = DataBaseUse.getInstance(app);
        // tok-alice is the value later expected as the t1 query parameter of the loaded page.
        db.insertToken("tok-alice", 99991231235959L, "alice01", "앨리스", "", "", "", 0, "", "김앨리스");
        String ver = ((ApplicationMinovo) app).getVer(); // a member already on this version: no token re-issue at start
        db.insertVersion(ver);
        db.insertDownloadData("MIGRATION", ver, 1, "", "", "", "", "", 0, "", "");
        // runBlocking lets Java call the suspend DAO method: the lambda passes its continuation as
        // the last argument, and the insert completes before the activity starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MinovoDataBase.getDatabase(app).getDownloadDao()
                .addRecentProduct(new RecentProduct(null, "", "1001", "", "", null), c));
        try {
            Intent intent = new Intent(app, MyPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ShadowWebView web = shadowOf(Robolectric.buildActivity(MyPageActivity.class, intent).setup().get().getBinding().webViewManager);
            // Sleeps 50 ms and advances the main looper 50 ms per round, for up to 100 rounds,
            // until any URL has been loaded.
            for (int i = 0; i < 100 && web.getLastLoadedUrl() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            Uri loaded = Uri.parse(web.getLastLoadedUrl());
            // Dropping the query compares only the host constant plus the define data's my-page
            // path.
            assertEquals(Constants2.HTTPS_HOST_URL + DefineVo.getInstance().MYPAGE_URL, loaded.buildUpon().clearQuery().build().toString());
            assertEquals("tok-alice", loaded.getQueryParameter("t1"));
            // String.valueOf turns a not-yet-evaluated null into "null", so contains can be called
            // before any script has run.
            for (int i = 0; i < 100 && !String.valueOf(web.getLastEvaluatedJavascript()).contains("receiveRecent"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // The only stored product id, 1001, must be the array's first element.
            assertTrue(web.getLastEvaluatedJavascript().startsWith("javascript:receiveRecent([\"1001\"")); // newest first
        } finally {
            db.deleteToken();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

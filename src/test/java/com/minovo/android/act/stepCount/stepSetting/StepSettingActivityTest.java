/*
 * Tests the step-counter settings screen against the StubServer the class starts once, with the
 * JVM's HTTP proxy pointed at it. One test stores a member, sets the session cookie and starts
 * StepSettingActivity. It then polls the binding's isPushEnabled flag until the server's agreement
 * answer turns the switch on. The other test starts the screen alone and compares its visible
 * labels, collected with StepCountActivityTest.shownTexts, against a fixed list.
 */
package com.minovo.android.act.stepCount.stepSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import app.entity.DownloadData;

import backend.StubServer;

import com.minovo.android.act.stepCount.StepCountActivityTest;
import com.minovo.android.db.room.database.MinovoDataBase;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Step-counter settings: the screen's title and row labels, and for a member who agreed to step measuring, the measuring switch shows the server's agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class StepSettingActivityTest {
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
    public void measuringSwitchShowsTheMembersAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The database is held in a local variable so the lambda below can capture it.
        MinovoDataBase db = MinovoDataBase.getDatabase(app);
        DownloadData alice = new DownloadData(null, "ETOKEN", "tok-alice", "99991231235959", "alice01", "", "", "", "앨리스", 0, "", "김앨리스");
        // Blocks until the member row is written, so the screen finds a logged-in member when it
        // starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.getIdPwdDao().insertAndCleanup(alice, c));

        // The WebView's session cookie, which the app's CookieInterceptor sends with every request (see MainActivityStartTest).
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        StepSettingActivity activity = Robolectric.buildActivity(StepSettingActivity.class, new Intent(app, StepSettingActivity.class)).setup().get();
        // isPushEnabled stays false until the server's answer arrives; this waits up to 100 rounds
        // of 50 ms real time plus 50 ms of looper time.
        for (int i = 0; i < 100 && !activity.getBinding().isPushEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(activity.getBinding().isPushEnabled());
    }

    @Test
    public void showsItsTitleAndRowLabels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepSettingActivity activity = Robolectric.buildActivity(StepSettingActivity.class, new Intent(app, StepSettingActivity.class)).setup().get();
        // shownTexts walks the view tree depth-first and keeps only visible, non-empty TextViews,
        // so the list must match them exactly and in layout order. An extra visible label fails
        // the check, while hidden ones do not count.
        assertEquals(List.of("만보기 설정", "이용안내", "자주 묻는 질문", "만보기 기기 변경", "걸음수 측정"), StepCountActivityTest.shownTexts(activity.getBinding().getRoot()));
    }
}

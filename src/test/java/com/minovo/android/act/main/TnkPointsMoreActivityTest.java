package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import app.entity.DownloadData;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.db.room.dao.DownloadDataDao;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A mission's detail as a tapped offer of the list opens it (DATA + Tnk's join answer): the offer and its guide; joining asks a signed-out user to log in and lets a verified member join. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class TnkPointsMoreActivityTest {
    @Test
    public void tappedOfferShowsItsGuideAndJoiningNeedsALogin() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            TnkPointsMoreActivity activity = openPuzzleMission();
            StringBuilder shown = new StringBuilder();
            TnkPointsActivityTest.texts(activity.getWindow().getDecorView(), shown);
            System.out.println("TnkPointsMoreActivity shows: " + shown);
            assertTrue(shown.toString().contains("퍼즐 게임 5레벨 달성|퍼즐랩|500|미션 참여하기|"));
            assertTrue(shown.toString().contains("5레벨을 달성하면 포인트가 적립됩니다.|적립 미션 안내|")); // the guide of Tnk's join answer

            activity.getWindow().getDecorView().findViewWithTag("btn0").performClick();
            boolean sheet = false;
            for (int i = 0; i < 100 && !sheet; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                sheet = activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoginBottomSheet);
            }
            assertTrue(sheet); // no member signed in: the login sheet, not the mission
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    /** The puzzle mission's detail, opened by tapping its offer in the mission list. */
    private static TnkPointsMoreActivity openPuzzleMission() throws Exception {
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // the WebView's session (see MainActivityStartTest)
        TnkPointsActivity list = Robolectric.buildActivity(TnkPointsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TnkPointsActivity.class).putExtra("ACTIVITY_KEY", "TNK")).setup().get();
        ArrayList<View> found = new ArrayList<>();
        Intent detail = null;
        for (int i = 0; i < 100 && detail == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            TnkPointsActivityTest.texts(list.getWindow().getDecorView(), new StringBuilder());
            detail = shadowOf(list).getNextStartedActivity();
            if (!found.isEmpty()) continue; // tapped once: waiting for Tnk's join answer
            list.getWindow().getDecorView().findViewsWithText(found, "퍼즐 게임 5레벨 달성", View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) ((View) found.get(0).getParent()).findViewById(R.id.P0).performClick(); // the offer's row
        }
        return Robolectric.buildActivity(TnkPointsMoreActivity.class, detail).setup().get();
    }

    @Test
    public void aVerifiedMemberJoinsTheMission() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // alice01 logged in with her ID (no SNS login); the stand-in's life info says she verified her identity
        DownloadData alice = new DownloadData(null, "ETOKEN", "tok-alice", "99991231235959", "alice01", "", "", "", "앨리스", 0, "", "김앨리스");
        DownloadDataDao logins = MinovoDataBase.getDatabase(RuntimeEnvironment.getApplication()).getIdPwdDao();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> logins.insertAndCleanup(alice, c));
        try {
            TnkPointsMoreActivity activity = openPuzzleMission();
            TextView join = (TextView) activity.getWindow().getDecorView().findViewWithTag("btn0");
            join.performClick();
            for (int i = 0; i < 100 && !"미션 참여 확인하기".contentEquals(join.getText()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals("미션 참여 확인하기", join.getText().toString()); // joined: the next step checks the mission
            assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no identity verification asked
        } finally {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> logins.deleteAllToken(c));
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

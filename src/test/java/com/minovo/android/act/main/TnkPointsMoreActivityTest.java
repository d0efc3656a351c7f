package com.minovo.android.act.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A mission's detail as a tapped offer of the list opens it (DATA + Tnk's join answer): the offer and its guide; joining asks a signed-out user to log in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class TnkPointsMoreActivityTest {
    @Test
    public void tappedOfferShowsItsGuideAndJoiningNeedsALogin() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // the WebView's session (see MainActivityStartTest)
            TnkPointsActivity list = Robolectric.buildActivity(TnkPointsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), TnkPointsActivity.class).putExtra("ACTIVITY_KEY", "TNK")).setup().get();
            ArrayList<View> found = new ArrayList<>();
            for (int i = 0; i < 100 && shadowOf(list).peekNextStartedActivity() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                TnkPointsActivityTest.texts(list.getWindow().getDecorView(), new StringBuilder());
                if (!found.isEmpty()) continue; // tapped once: waiting for Tnk's join answer
                list.getWindow().getDecorView().findViewsWithText(found, "퍼즐 게임 5레벨 달성", View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) ((View) found.get(0).getParent()).findViewById(R.id.P0).performClick(); // the offer's row
            }
            Intent detail = shadowOf(list).getNextStartedActivity();
            TnkPointsMoreActivity activity = Robolectric.buildActivity(TnkPointsMoreActivity.class, detail).setup().get();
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
}

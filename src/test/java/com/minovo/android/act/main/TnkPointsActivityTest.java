package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.TnkListAdapter;
import app.adapter2.TnkMoreAdapter;
import backend.StubServer;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Mission points as the e-money tab's holders open it (ACTIVITY_KEY TNK): the offer wall's total and offers. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class TnkPointsActivityTest {
    @Test
    public void showsTheOfferWallsTotalAndOffers() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // the WebView's session (see MainActivityStartTest)
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TnkPointsActivity.class).putExtra("ACTIVITY_KEY", "TNK");
            TnkPointsActivity activity = Robolectric.buildActivity(TnkPointsActivity.class, intent).setup().get();
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < 100 && shown.indexOf("1,200|") < 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                texts(activity.getWindow().getDecorView(), shown.delete(0, shown.length()));
            }
            System.out.println("TnkPointsActivity shows: " + shown);
            assertTrue(shown.toString().contains("미션 포인트|2,000점|")); // the Android offers' points, the iOS-only one left out
            assertTrue(shown.toString().contains("쇼핑몰 회원가입|회원가입을 완료하면 포인트가 적립됩니다.|1,200|퍼즐 게임 5레벨 달성"));
            assertFalse(shown.toString().contains("iOS 전용 앱 설치"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    /** Rows handed over from a worker thread reach the offer list and an offer's page together with their notice. */
    @Test
    public void rowsHandedOverFromAWorkerThreadReachBothListsTogetherWithTheirNotice() throws Exception {
        RewardActivity host = Robolectric.buildActivity(RewardActivity.class).setup().get();
        TnkListAdapter list = new TnkListAdapter(host);
        rowsFromAWorkerReachTheListWithItsNotice(list, list::submitItems);
        TnkMoreAdapter more = new TnkMoreAdapter(host);
        rowsFromAWorkerReachTheListWithItsNotice(more, more::submitItems);
    }

    private static void rowsFromAWorkerReachTheListWithItsNotice(RecyclerView.Adapter<?> adapter, Consumer<ArrayList<Object>> submit)
            throws Exception {
        submit.accept(new ArrayList<>(List.of("retry", "retry")));
        shadowOf(Looper.getMainLooper()).idle();
        Thread worker = new Thread(() -> submit.accept(new ArrayList<>(List.of("retry"))));
        worker.start();
        worker.join();
        assertEquals(2, adapter.getItemCount()); // the list has not been told yet: it still counts what it shows
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getItemCount());
    }

    /** The visible texts under view; each list is first laid out on a screen tall enough for all its rows. */
    static void texts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) {
            shadowOf(Looper.getMainLooper()).idle(); // its pending updates first
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + 1080, view.getTop() + 20000);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
}

package com.minovo.android.act.main.mainFragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.StubServer;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.db.DataBaseUse;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The shopping-news tab (nothing in the tree adds it to a tab; here it is hosted by the old BaseActivity its adapter
 * takes): the stand-in's news by category, one category's articles at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MainShoppingNewsFragmentTest {
    @Test
    public void showsTheStandInsNewsByCategory() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out (see GnbPageActivityTest)
            BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
            MainShoppingNewsFragment news = MainShoppingNewsFragment.newInstance(0);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
            for (int i = 0; i < 100 && news.mAdapter.getItemCount() < 3; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list's layout pass
            String s = texts(news.mRecycler);
            // stub-data's newstip rows: 디지털 (two articles) and 생활 (one); the tab shown first is drawn at random
            assertTrue(s, s.contains("카테고리별") && s.contains("디지털") && s.contains("생활"));
            boolean digital = s.contains("무선 이어폰 고르는 법 5가지") && s.contains("노트북 연말 특가 총정리");
            boolean life = s.contains("겨울철 무선청소기 관리 요령");
            assertTrue(s, digital != life);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder(view instanceof TextView ? "\n" + ((TextView) view).getText() : "");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}

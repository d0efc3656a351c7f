/*
 * Checks that the all-news list titles itself, builds one category tab per data row and lists the
 * articles of the selected tab. The activity is started with the news-all data URL and tab index
 * 1. A StubServer answers its HTTP requests because the JVM's proxy properties point at that
 * server. The finally block clears the proxy and stops the server, so later tests don't inherit
 * either. idleUntil waits until the background reply has reached the main looper before the views
 * are read.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.util.Cons;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The all-news list as the news tab's "more" opens it (extras url, tab): category tabs and that tab's articles from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class ShoppingNewsListActivityTest {
    /**
     * Polls done up to 100 times. Each round sleeps 50 ms of real time so worker threads can
     * progress, then runs 50 ms of the paused main looper so posted callbacks execute. It gives up
     * silently after about 5 s and leaves the failure to the assertions that follow.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void showsCategoryTabsAndTheSelectedTabsNews() throws Exception {
        // Port 0 lets the server choose a free port, which port() reads back for the proxy
        // setting.
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingNewsListActivity.class)
                    .putExtra("url", Cons.FRAGMENT_NEWSALL_DATA_URL).putExtra("tab", 1);
            // setup() drives the lifecycle through create, start and resume, so the views exist
            // and the first request is already issued.
            ShoppingNewsListActivity activity = Robolectric.buildActivity(ShoppingNewsListActivity.class, intent).setup().get();
            assertEquals("카테고리별 핫뉴스", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // Tabs are added only after the reply arrives, so asserting right away would see an
            // empty container.
            idleUntil(() -> activity.tabContainer.getChildCount() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list's layout pass
            // stub-data's newstip rows: 디지털 (2 articles), 생활 (1); tab 1 shows 생활's article, then the footer
            assertEquals(2, activity.tabContainer.getChildCount());
            assertEquals("생활", ((TextView) activity.tabContainer.getChildAt(1).findViewById(R.id.tv_news_tab_title)).getText().toString());
            assertEquals(2, activity.adapter.getItemCount());
            // findViewHolderForAdapterPosition gives null while row 0 is not laid out, which the
            // 200 ms idle above guards against.
            TextView title = activity.newsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_news_title);
            assertEquals("겨울철 무선청소기 관리 요령", title.getText().toString());
        } finally {
            // The proxy is cleared before the server stops, so nothing in this JVM is routed to a
            // closed port.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

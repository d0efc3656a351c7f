/*
 * Tests the mart search screen against the StubServer. The first test seeds one recent keyword in
 * the database and waits for the popular keywords to arrive. It then reads them by binding the
 * adapter's rows itself and taps the last one to open the results screen. The second test lets a
 * plain app start fetch and store the one-letter keyword list. It then expects a one-letter
 * keyword outside that list to raise an alert, and one inside it to open the results screen with
 * that keyword. Each test points the JDK HTTP proxy properties at the server and restores them in
 * finally.
 */
package com.minovo.android.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.mart.vo.MinovoMartSearchVo;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.db.DBHelper;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The mart search as the goods page's search button opens it (no extras): recent and popular keywords; a popular one is searched; a
 * one-letter keyword only when the list the app reads at its start names it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoMartSearchViewActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void showsRecentAndPopularKeywordsAndSearchesATappedOne() throws Exception {
        // start(0) and port() give the port the server listens on. The proxy properties send HTTP
        // requests that honour them to that port, so the screen's calls are answered from
        // StubServer.DEFAULT_DATA.
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        MinovoMartSearchVo recent = new MinovoMartSearchVo();
        recent.keyword = "두부";
        // The recent keyword is saved before the activity is built, so the screen can read it when
        // it is created. The later assertion that the adapter holds one row depends on this order.
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).addMinovoMartRecentSearched(recent);
        MinovoMartSearchViewActivity activity;
        RecyclerView popular;
        try {
            activity = Robolectric.buildActivity(MinovoMartSearchViewActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MinovoMartSearchViewActivity.class)).setup().get();
            popular = activity.findViewById(R.id.rv_recent_search);
            // Waits up to 100 rounds of 50 ms for the popular list to get rows. Sleeping lets the
            // request's thread finish, and idleFor runs what it posted to the main looper.
            for (int i = 0; i < 100 && (popular.getAdapter() == null || popular.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        } finally {
            // Cleared and stopped in finally, so a failing wait leaves no proxy pointing at a
            // closed port for later tests.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
        List<String> keywords = new ArrayList<>();
        RecyclerView.ViewHolder tapped = null;
        for (int r = 0; popular.getAdapter() != null && r < popular.getAdapter().getItemCount(); r++) {
            // Each row is bound into a fresh holder of view type 0 rather than read from the
            // laid-out list. tapped keeps the last holder bound, which for three rows is row 2,
            // 우유.
            tapped = popular.getAdapter().createViewHolder(popular, 0);
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) popular.getAdapter()).bindViewHolder(tapped, r);
            keywords.add(((TextView) tapped.itemView.findViewById(R.id.tv_specitem_name)).getText().toString());
        }
        assertEquals(List.of("삼다수", "햇반", "우유"), keywords);
        assertEquals(1, activity.adapter.getItemCount()); // the recent keyword, shown instead of the empty message
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty_search).getVisibility());
        // The detached holder keeps whatever click handling its binding set up, so clicking it
        // starts the results screen.
        tapped.itemView.performClick(); // "우유"
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MinovoMartSrpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("우유", next.getStringExtra("keyword"));
    }

    @Test
    public void rightAfterAPlainStartAOneLetterKeywordIsSearchedOnlyWhenTheStartsListNamesIt() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
            MainActivityStartTest.launch(); // a plain start reads the one-letter keywords (stub-data.tsv: exceptionkeyword)
            SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
            // The pref stays null until the start has stored the list, so the search screen built
            // below can see it. The loop gives it up to about 5 s.
            for (int i = 0; i < 100 && prefs.getStringValue(SharedPrefManager.EXCEPTION_KEYWORD) == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            MinovoMartSearchViewActivity activity = Robolectric.buildActivity(MinovoMartSearchViewActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MinovoMartSearchViewActivity.class)).setup().get();
            ((EditText) activity.findViewById(R.id.et_search)).setText("밥");
            activity.findViewById(R.id.enurimart_search_button).performClick();
            // No activity is started for 밥, so the search stops before the results screen and
            // shows the alert read next.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("2자 이상의 검색어를 넣으세요.\n특수문자는 제외 됩니다.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            ((EditText) activity.findViewById(R.id.et_search)).setText("쌀");
            activity.findViewById(R.id.enurimart_search_button).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MinovoMartSrpActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("쌀", next.getStringExtra("keyword"));
        } finally {
            // Runs in finally, so the keyword saved by the 쌀 search is removed even if an
            // assertion fails.
            DBHelper.getInstance(RuntimeEnvironment.getApplication()).removeAllMinovoMartRecentSearched(); // the search saved its keyword
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

package com.minovo.android.act.main.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.webkit.CookieManager;
import android.widget.TextView;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import app.entity.RecentKeyword;
import backend.StubServer;
import com.minovo.android.db.room.dao.RecentKeywordDao;
import com.minovo.android.db.room.database.MinovoDataBase;
import java.nio.file.Path;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/** The search screen: typed keywords show the backend's autocomplete words; stored keywords show as recent searches; the backend's popular keywords show in rank order. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // as MainActivityStartTest
public class SearchReActivityTest {
    private static StubServer server;

    @BeforeClass public static void startStub() throws Exception {
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass public static void stopStub() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    private static SearchReActivity open() {
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        // as GnbBaseActivity.openSearch starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchReActivity.class).putExtra("ani", false);
        return Robolectric.buildActivity(SearchReActivity.class, intent).setup().get();
    }

    /** The visible texts under view, once replies and Room reads (off the main thread) are laid out. */
    private static String texts(View view, int wait) throws InterruptedException {
        for (int i = 0; i < wait; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); }
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder(view instanceof TextView ? "\n" + ((TextView) view).getText() : "");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i), 0));
        return out.toString();
    }

    @Test public void typedKeywordShowsTheAutocompleteWords() throws Exception {
        SearchReActivity activity = open();
        activity.getEditText().setText("갤럭시");
        String out = texts(activity.getBinding().autoCorrectView, 60);
        // stub-data's keyword rows and product names containing "갤럭시"
        assertTrue(out, out.contains("갤럭시 버즈") && out.contains("갤럭시 S25") && out.contains("삼성 갤럭시 버즈3 프로"));
    }

    @Test public void storedKeywordsShowAsRecentSearches() throws Exception {
        RecentKeywordDao dao = MinovoDataBase.getDatabase(RuntimeEnvironment.getApplication()).getAdBridgeDao();
        for (String k : new String[] {"무선 청소기", "에어프라이어"}) { // the row SearchUtil.addSearchItem stores for a search
            RecentKeyword row = new RecentKeyword(null, k, "", "", String.valueOf(System.currentTimeMillis()), "", "", "");
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.addRecentKeyword(row, c));
        }
        String out = texts(((SearchKeywordFragment) open().getTabAdapter().getFragments()[0]).getBinder().recentRecycler, 40);
        assertTrue(out, out.contains("무선 청소기") && out.contains("에어프라이어"));
    }

    @Test public void popularKeywordsShowInRankOrder() throws Exception {
        String out = texts(((SearchKeywordFragment) open().getTabAdapter().getFragments()[0]).getBinder().popularRecycler, 40);
        // stub-data's popkw rows by today's search count (the top three rows fit the test screen)
        int first = out.indexOf("에어팟"), second = out.indexOf("갤럭시 버즈"), third = out.indexOf("무선청소기");
        assertTrue(out, first >= 0 && first < second && second < third);
    }
}

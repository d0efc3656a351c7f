/*
 * Drives the search screen under Robolectric against a local stub backend that the JVM proxy
 * properties, set once per class, send every plain HTTP request to. Each test builds the screen
 * with open(), acts on its views, then turns the main looper through texts() or started() until
 * network replies and Room reads have landed. texts() is both the wait loop and the text
 * collector. started() polls for the next launched activity, and row() finds the list row a test
 * taps. After each test the recent-keyword table is emptied, so keywords stored by one test never
 * show in another test's recent list.
 */
package com.minovo.android.act.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.webkit.CookieManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import app.entity.RecentKeyword;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.act.main.SrpActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The search screen: typed keywords show the backend's autocomplete words; stored keywords show as recent searches; the backend's popular
 * keywords show in rank order; a typed keyword, a suggestion and a popular keyword each open the search results, and so does a pasted
 * shop link, by the keyword the backend reads from its title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // as MainActivityStartTest
public class SearchReActivityTest {
    /**
     * One server for the whole class; it is started with port 0 and its real port is read back
     * through port() for the proxy setting.
     */
    private static StubServer server;

    @BeforeClass public static void startStub() throws Exception {
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        // These proxy properties are JVM-wide, so they reach any code in the process that honours
        // them; stopStub clears them again.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After public void forgetRecentKeywords() throws Exception { // the database outlives the test: searches store their keywords
        RecentKeywordDao dao = MinovoDataBase.getDatabase(RuntimeEnvironment.getApplication()).getAdBridgeDao();
        // deleteAllKeywords is a Kotlin suspend function, so it is called through runBlocking with
        // the continuation c the lambda receives; the test thread waits until the delete has
        // finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.deleteAllKeywords(c));
    }

    @AfterClass public static void stopStub() {
        System.clearProperty("http.proxyHost");
        // The properties are cleared before the server stops, so later classes do not route
        // requests to a closed port.
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    private static SearchReActivity open() {
        // WorkManager is initialized explicitly through androidx.startup before the screen is
        // built.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        // Gives requests to the app's host a session cookie before any of them is made.
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        // as GnbBaseActivity.openSearch starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchReActivity.class).putExtra("ani", false);
        // Robolectric's setup() runs create, start, resume and makes the window visible, so the
        // views are laid out by the time a test reads them.
        return Robolectric.buildActivity(SearchReActivity.class, intent).setup().get();
    }

    /** The visible texts under view, once replies and Room reads (off the main thread) are laid out. */
    private static String texts(View view, int wait) throws InterruptedException {
        // Each turn sleeps 50 ms of real time so background threads (network, Room) can progress,
        // then advances the paused main looper by 50 ms so the results they posted run. The
        // recursive calls pass 0, so the whole tree is read after a single wait.
        for (int i = 0; i < wait; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); }
        // A missing or hidden view yields "" and its children are skipped, so texts(null, n) is a
        // pure wait of n turns.
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        // Each TextView's text gets a leading newline, so a row showing "a" then "b" yields
        // "\na\nb". Callers match a whole line by appending "\n" and searching for "\n" + text +
        // "\n".
        StringBuilder out = new StringBuilder(view instanceof TextView ? "\n" + ((TextView) view).getText() : "");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i), 0));
        return out.toString();
    }

    @Test public void typedKeywordShowsTheAutocompleteWords() throws Exception {
        SearchReActivity activity = open();
        activity.getEditText().setText("갤럭시");
        // 60 turns give the autocomplete reply about 3 s of real time and 3 s of looper time.
        String out = texts(activity.getBinding().autoCorrectView, 60);
        // stub-data's keyword rows and product names containing "갤럭시"
        assertTrue(out, out.contains("갤럭시 버즈") && out.contains("갤럭시 S25") && out.contains("삼성 갤럭시 버즈3 프로"));
    }

    @Test public void storedKeywordsShowAsRecentSearches() throws Exception {
        RecentKeywordDao dao = MinovoDataBase.getDatabase(RuntimeEnvironment.getApplication()).getAdBridgeDao();
        for (String k : new String[] {"무선 청소기", "에어프라이어"}) { // the row SearchUtil.addSearchItem stores for a search
            // Only the keyword and a current-millis timestamp string are filled; the first
            // argument is null and the other fields are empty.
            RecentKeyword row = new RecentKeyword(null, k, "", "", String.valueOf(System.currentTimeMillis()), "", "", "");
            // Each row is written before open(), so the fragment's first read already sees both
            // rows.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.addRecentKeyword(row, c));
        }
        // Fragment 0 of the tab adapter holds the recent and popular lists; 40 turns let its Room
        // read and layout finish.
        String out = texts(((SearchKeywordFragment) open().getTabAdapter().getFragments()[0]).getBinder().recentRecycler, 40);
        assertTrue(out, out.contains("무선 청소기") && out.contains("에어프라이어"));
    }

    @Test public void popularKeywordsShowInRankOrder() throws Exception {
        String out = texts(((SearchKeywordFragment) open().getTabAdapter().getFragments()[0]).getBinder().popularRecycler, 40);
        // stub-data's popkw rows by today's search count (the top three rows fit the test screen)
        int first = out.indexOf("에어팟"), second = out.indexOf("갤럭시 버즈"), third = out.indexOf("무선청소기");
        // indexOf gives -1 for an absent keyword. first >= 0 plus the strict chain therefore needs
        // all three present and in order: 5 < 20 < 40 passes, while a missing second keyword gives
        // -1 and fails.
        assertTrue(out, first >= 0 && first < second && second < third);
    }

    @Test public void recentGoodsTabWithNoStoredGoodsFinishesLoading() throws Exception {
        SearchReActivity activity = open();
        // Tab 1 is selected without animation, so its fragment is created at once.
        activity.getBinding().searchPager.setCurrentItem(1, false);
        // A pure wait of 40 turns for the tab's load to finish.
        texts(null, 40);
        SeachRecentGoodsViewModel goods = ((SearchRecentGoodsFragment) activity.getTabAdapter().getFragments()[1]).getSearchRecentGoodsViewModel();
        // Expecting FALSE rather than null means the loading value must actually have been set to
        // false.
        assertEquals(Boolean.FALSE, goods.getLoadingvisible().getValue()); // its "최근 본 상품" header listed, the spinner off
    }

    /** The activity the screen started next, once the search's replies are in (null when none). */
    private static Intent started(SearchReActivity activity) throws InterruptedException {
        Intent next = null;
        // Up to 100 turns of about 50 ms each, stopping at the first started activity.
        // getNextStartedActivity consumes the intent it returns, so each launch is seen once.
        for (int i = 0; i < 100 && next == null; i++) { texts(null, 1); next = shadowOf(activity).getNextStartedActivity(); } // texts(null, 1): one turn of the looper
        return next;
    }

    /** The row (a list's child) under view that shows text. */
    private static View row(View view, String text) throws InterruptedException {
        // Only a direct child of a RecyclerView counts as a row, and its text must match a whole
        // line. The extra "\n" lets the last line match: "\nfoo\nbar" + "\n" contains "\nbar\n".
        if (view.getParent() instanceof RecyclerView && (texts(view, 0) + "\n").contains("\n" + text + "\n")) return view;
        // Depth first in child order; the first matching row wins, and null comes back when none
        // matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test public void typedKeywordOpensItsSearchResults() throws Exception {
        SearchReActivity activity = open();
        activity.getEditText().setText("에어");
        activity.findViewById(R.id.btn_search).performClick();
        Intent next = started(activity);
        assertEquals(SrpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("에어", next.getStringExtra("keyword"));
        // The result screen is built from the started intent to check that the search really ran
        // against the stub. The loop stops once the adapter holds at least 3 items or after 100
        // turns.
        SrpActivity srp = Robolectric.buildActivity(SrpActivity.class, next).setup().get();
        for (int i = 0; i < 100 && srp.adapter.items.size() < 3; i++) texts(null, 1);
        assertEquals(2, srp.presenter.getGoodsCnt().getTotalCnt()); // stub-data's two goods named with "에어"
    }

    @Test public void aPastedShopLinkOpensTheResultsOfItsProduct() throws Exception {
        SearchReActivity activity = open();
        // A link rather than a keyword: the screen asks the backend for the product's title, and
        // the expected keyword below is that title.
        activity.getEditText().setText("https://mall.example/vp/products/50003?src=share"); // stub-data: 50003 is 애플 에어팟 4's item at 쿠팡
        activity.findViewById(R.id.btn_search).performClick();
        Intent next = started(activity);
        assertEquals(SrpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("애플 에어팟 4", next.getStringExtra("keyword"));
    }

    @Test public void blankKeywordStartsNoSearch() throws Exception {
        SearchReActivity activity = open();
        // Whitespace only, which the screen must treat as empty.
        activity.getEditText().setText("   ");
        activity.findViewById(R.id.btn_search).performClick();
        // With no launch, started() runs all 100 turns (about 5 s) before returning null.
        assertNull(started(activity));
        assertNull(ShadowDialog.getLatestDialog()); // no loading dialog: the link branch was not taken
    }

    @Test public void suggestionTapOpensItsSearchResults() throws Exception {
        SearchReActivity activity = open();
        activity.getEditText().setText("갤럭시");
        texts(activity.getBinding().autoCorrectView, 60);
        // The click goes to the item view inside the matched row, the view that carries the row's
        // click handling.
        row(activity.getBinding().autoCorrectView, "갤럭시 S25").findViewById(R.id.search_auto_keyword_item).performClick();
        Intent next = started(activity);
        assertEquals(SrpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("갤럭시 S25", next.getStringExtra("keyword"));
    }

    @Test public void popularKeywordTapOpensItsSearchResults() throws Exception {
        SearchReActivity activity = open();
        RecyclerView popular = ((SearchKeywordFragment) activity.getTabAdapter().getFragments()[0]).getBinder().popularRecycler;
        texts(popular, 40);
        // As with suggestions, the tap goes to the rank item view inside the row that shows the
        // keyword.
        row(popular, "에어팟").findViewById(R.id.ll_rank_item).performClick();
        Intent next = started(activity);
        assertEquals(SrpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("에어팟", next.getStringExtra("keyword"));
    }

    @Test public void recentKeywordsAreDeletedAllAndTheirSavingSwitchedOff() throws Exception {
        RecentKeywordDao dao = MinovoDataBase.getDatabase(RuntimeEnvironment.getApplication()).getAdBridgeDao();
        RecentKeyword row = new RecentKeyword(null, "무선 청소기", "", "", String.valueOf(System.currentTimeMillis()), "", "", "");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.addRecentKeyword(row, c));
        SearchKeywordFragment fragment = (SearchKeywordFragment) open().getTabAdapter().getFragments()[0];
        assertTrue(texts(fragment.getBinder().recentRecycler, 40).contains("무선 청소기"));
        // The remove-all button only opens a confirmation dialog; nothing is deleted until its
        // positive button is clicked.
        fragment.getBinder().btnSearchRemoveAll.performClick(); // then the dialog's confirm button
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String out = texts(fragment.getBinder().recentRecycler, 20);
        // Both parts are needed: the empty-list message is shown and the old keyword is gone.
        assertTrue(out, out.contains("최근 검색어가 없습니다.") && !out.contains("무선 청소기"));
        fragment.getBinder().btnSearchSaveToggle.performClick(); // saving off, then on again
        // The label changes on each click, so two clicks must bring back the first text.
        assertEquals("켜기", fragment.getBinder().saveToggleText.getText().toString());
        fragment.getBinder().btnSearchSaveToggle.performClick();
        assertEquals("끄기", fragment.getBinder().saveToggleText.getText().toString());
    }
}

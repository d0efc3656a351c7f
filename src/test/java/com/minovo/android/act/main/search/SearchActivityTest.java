package com.minovo.android.act.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.act.main.GnbPageActivity;
import com.minovo.android.act.main.LpActivityTest;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.db.DBHelper;
import com.minovo.android.util.db.DataBaseUse;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The legacy search screen as the GNB page's search opens it: a typed keyword opens its results, typed letters show the backend's
 * suggestions, and a one-letter keyword is searched only when the list the app reads at its start names it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class SearchActivityTest {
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

    @After
    public void forgetRecentKeywords() { // the search saved its keyword there, and DBHelper outlives the test
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).removeAllRecentSearched();
    }

    /** The search screen the GNB page's search opens, logged out (the old BaseActivity's login renewal needs the native key). */
    private static SearchActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        DataBaseUse.getInstance(app).deleteToken();
        GnbPageActivity gnb = Robolectric.buildActivity(GnbPageActivity.class,
                new Intent(app, GnbPageActivity.class).putExtra("url", "https://m.shopping.example/mobilefirst/gnb/menu.jsp?no=1")).setup().get();
        gnb.goSearchActivity();
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(gnb).getNextStartedActivity()).setup().get();
    }

    /** The screen search starts for keyword (its search button), once the keyword API has answered; null when it starts none. */
    private static Intent search(SearchActivity search, String keyword) throws InterruptedException {
        ((EditText) search.findViewById(R.id.et_search_input_field)).setText(keyword);
        search.findViewById(R.id.btn_search).performClick();
        Intent results = null;
        for (int i = 0; i < 60 && results == null; i++) {
            idle();
            results = shadowOf(search).getNextStartedActivity();
        }
        return results;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void aTypedKeywordOpensItsResults() throws Exception {
        Intent results = search(open(), "에어프라이어"); // the keyword API's answer (the stand-in has none: SRP)
        assertEquals(SrpActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("에어프라이어", results.getStringExtra("keyword"));
    }

    @Test
    public void typedLettersShowTheBackendsSuggestionsAndATappedOneIsSearched() throws Exception {
        SearchActivity search = open();
        ((EditText) search.findViewById(R.id.et_search_input_field)).setText("갤럭시");
        for (int i = 0; i < 40; i++) idle();
        View suggestions = search.findViewById(R.id.relative_word_view);
        StringBuilder shown = new StringBuilder();
        texts(suggestions, shown);
        // stub-data's keyword rows and product names holding "갤럭시"
        assertTrue(shown.toString(), shown.toString().contains("\n갤럭시 버즈\n") && shown.toString().contains("\n갤럭시 S25\n")
                && shown.toString().contains("\n삼성 갤럭시 버즈3 프로\n"));
        rowOf(suggestions, "갤럭시 S25").findViewById(R.id.ll_keyword).performClick();
        Intent results = null;
        for (int i = 0; i < 60 && results == null; i++) {
            idle();
            results = shadowOf(search).getNextStartedActivity();
        }
        assertEquals(SrpActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("갤럭시 S25", results.getStringExtra("keyword"));
    }

    @Test
    public void rightAfterAPlainStartAOneLetterKeywordIsSearchedOnlyWhenTheStartsListNamesIt() throws Exception {
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
        MainActivityStartTest.launch(); // a plain start reads the one-letter keywords (stub-data.tsv: exceptionkeyword)
        SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && prefs.getStringValue(SharedPrefManager.EXCEPTION_KEYWORD) == null; i++) idle();
        SearchActivity screen = open();
        assertNull(search(screen, "밥"));
        assertEquals("2자 이상의 검색어를 넣으세요.\n특수문자는 제외 됩니다.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Intent results = search(screen, "쌀");
        assertEquals(SrpActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("쌀", results.getStringExtra("keyword"));
    }

    /** The list row (a RecyclerView's child) under view that shows text. */
    private static View rowOf(View view, String text) {
        if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView && LpActivityTest.withText(view, text) != null) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowOf(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append('\n').append(((TextView) view).getText()).append('\n');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
}

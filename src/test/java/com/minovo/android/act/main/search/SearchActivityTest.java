package com.minovo.android.act.main.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.act.main.GnbPageActivity;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.util.db.DBHelper;
import com.minovo.android.util.db.DataBaseUse;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The legacy search screen as the GNB page's search opens it: a typed keyword opens its results. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class SearchActivityTest {
    @Test
    public void aTypedKeywordOpensItsResults() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataBaseUse.getInstance(app).deleteToken(); // logged out (the old BaseActivity's login renewal needs the native key)
            GnbPageActivity gnb = Robolectric.buildActivity(GnbPageActivity.class,
                    new Intent(app, GnbPageActivity.class).putExtra("url", "https://m.shopping.example/mobilefirst/gnb/menu.jsp?no=1")).setup().get();
            gnb.goSearchActivity();
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(gnb).getNextStartedActivity()).setup().get();
            ((EditText) search.findViewById(R.id.et_search_input_field)).setText("에어프라이어");
            search.findViewById(R.id.btn_search).performClick();
            Intent results = null;
            for (int i = 0; i < 100 && results == null; i++) { // the keyword API's answer (the stand-in has none: SRP)
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                results = shadowOf(search).getNextStartedActivity();
            }
            assertEquals(SrpActivity.class.getName(), results.getComponent().getClassName());
            assertEquals("에어프라이어", results.getStringExtra("keyword"));
        } finally {
            DBHelper.getInstance(RuntimeEnvironment.getApplication()).removeAllRecentSearched(); // the search saved its keyword there, and DBHelper outlives the test
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

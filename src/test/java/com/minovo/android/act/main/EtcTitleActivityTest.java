/*
 * Opens the titled web screen with a url and title extra, then each of its url-only subclasses,
 * and checks what their web views load. The start helper builds a screen, pumps the main looper
 * until a url loads, for at most about 5 seconds, and asserts the screen stayed open. Each loaded
 * url must be the given one followed by the app parameters and joined correctly, and the titled
 * form must also show its title.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.util.db.DataBaseUse;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The titled web screen (the e-money agreement link: extras url, title) and its url-only forms: planlist, my-menu FAQ, wvtitle. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class EtcTitleActivityTest {

    /**
     * Typed to EtcTitleActivity subclasses, so every screen shares the webViewManager field that
     * the wait loop polls.
     */
    private static <T extends EtcTitleActivity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 100 && shadowOf(activity.webViewManager).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A screen that closes itself over its extras fails here rather than with a missing url.
        assertFalse(activity.isFinishing());
        return activity;
    }

    @Test
    public void titledPageShowsTheTitleAndItsFormsLoadTheirUrl() throws Exception {
        // The logged-out state means the pages are loaded without a stored member token.
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out
        String url = "https://m.shopping.example/mobilefirst/emoney/agreement.jsp?tab=2";
        EtcTitleActivity activity = start(EtcTitleActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EtcTitleActivity.class).putExtra("url", url).putExtra("title", "이용약관"));
        String loaded = shadowOf(activity.webViewManager).getLastLoadedUrl();
        System.out.println("EtcTitleActivity loaded " + loaded);
        // WebViewManager adds the app's parameters to the page it loads
        assertTrue(loaded, loaded.startsWith(url + "&t1=") && loaded.contains("&device=aos&ver="));
        assertEquals("이용약관", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // the url-only forms (planlist, my-menu FAQ, wvtitle) are the same screen
        String[] urls = {"https://m.shopping.example/mobilefirst/planlist.jsp?freetoken=planlist",
                "https://m.shopping.example/mobilefirst/emoney/emoney_faq.jsp", "https://m.shopping.example/mobilefirst/notice.jsp"};
        // The types are listed in the same order as the urls, and each pair is matched by index.
        List<Class<? extends EtcTitleActivity>> types = List.of(PlanListActivity.class, MyMenuFaqActivity.class, SimpleHeaderActivity.class);
        for (int i = 0; i < urls.length; i++) {
            Class<? extends EtcTitleActivity> type = types.get(i);
            loaded = shadowOf(start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", urls[i])).webViewManager).getLastLoadedUrl();
            // The join depends on whether the url already has a query. For example,
            // planlist.jsp?freetoken=planlist must continue with an ampersand and t1, while
            // emoney_faq.jsp must continue with a question mark and t1.
            assertTrue(loaded, loaded.startsWith(urls[i] + (urls[i].contains("?") ? "&t1=" : "?t1=")) && loaded.contains("&device=aos&ver="));
        }
    }
}

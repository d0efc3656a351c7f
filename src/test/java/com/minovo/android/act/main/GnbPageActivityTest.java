/*
 * Opens the GNB page screen with one url, lets its work settle and checks that the web view loaded
 * it. It then delivers a second intent through onNewIntent and checks that both the web view and
 * mUrl moved to the new url.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import com.minovo.android.R;
import com.minovo.android.util.db.DataBaseUse;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The GNB menu's web page screen (extra url): it loads the page, and a new intent loads the next one. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class GnbPageActivityTest {
    @Test
    public void loadsTheUrlAndTheNextIntentsUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataBaseUse.getInstance(app).deleteToken(); // logged out (the old BaseActivity's login renewal needs the native key)
        String first = "https://m.shopping.example/mobilefirst/gnb/menu.jsp?no=1", next = "https://m.shopping.example/mobilefirst/gnb/menu.jsp?no=2";
        GnbPageActivity activity = Robolectric.buildActivity(GnbPageActivity.class, new Intent(app, GnbPageActivity.class).putExtra("url", first)).setup().get();
        // Looked up once, so the second assertion expects the same web view instance to show the
        // next page.
        WebView web = activity.findViewById(R.id.wv);
        idle();
        System.out.println("GnbPageActivity loaded " + shadowOf(web).getLastLoadedUrl());
        assertEquals(first, shadowOf(web).getLastLoadedUrl());
        // Called directly, outside the activity lifecycle, so only this method's handling of the
        // new url extra is exercised.
        activity.onNewIntent(new Intent(app, GnbPageActivity.class).putExtra("url", next));
        idle();
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        assertEquals(next, activity.mUrl);
    }

    /**
     * Waits a fixed 20 rounds with no early exit; each round sleeps 50 ms for background threads,
     * then runs looper tasks due within the next 50 ms.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}

/*
 * Opens the title-less product page with a URL extra and waits until its WebView reports a loaded
 * URL. It then calls the page's finish hook directly and checks that the activity finishes with
 * RESULT_OK. The test sets no proxy, so it checks only the URL handed to the WebView, not any
 * response.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The title-less product page as goActivity 190426 opens it (extra url): it loads the page; the page's finish request closes it with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class VipNoTitleActivityTest {
    @Test
    public void loadsThePageAndFinishesOkWhenThePageAsks() throws Exception {
        String url = "https://m.shopping.example/mobilefirst/vip.jsp?modelno=10003";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipNoTitleActivity.class).putExtra("url", url);
        VipNoTitleActivity activity = Robolectric.buildActivity(VipNoTitleActivity.class, intent).setup().get();
        // Up to 100 rounds of 50 ms, about 5 s, advancing the paused main looper each time so
        // queued load work runs.
        for (int i = 0; i < 100 && shadowOf(activity.webView).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        String loaded = shadowOf(activity.webView).getLastLoadedUrl();
        System.out.println("VipNoTitleActivity loaded " + loaded);
        // startsWith rather than equals, so query parameters the activity appends to the given URL
        // don't fail the check.
        assertTrue(loaded, loaded.startsWith(url));
        // Called directly in place of the page's own request; the result code is then read from
        // the shadow activity.
        activity.onFinishRequested();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}

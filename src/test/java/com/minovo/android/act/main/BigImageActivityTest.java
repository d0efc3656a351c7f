/*
 * Opens the zoomed image screen with a url extra and pumps the main looper until its web view
 * reports a loaded url, for at most about 5 seconds. It then checks the fixed screen title and
 * that the page loaded as the extra plus appended parameters that include the device marker.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.minovo.android.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The zoomed detail image (link type 5 / freetoken big_image, extra url): its title and the image page in the web view. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class BigImageActivityTest {

    @Test
    public void showsTheImagePageUnderItsTitle() throws Exception {
        String url = "https://m.shopping.example/mobilefirst/detail_big_image.jsp?modelno=10001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class).putExtra("url", url);
        BigImageActivity activity = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        // Each round sleeps 50 ms so background work can progress, then advances the main looper
        // by 50 ms so posted loads run.
        for (int i = 0; i < 100 && shadowOf(activity.webViewManager).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        String loaded = shadowOf(activity.webViewManager).getLastLoadedUrl();
        System.out.println("BigImageActivity loaded " + loaded);
        assertEquals("상세 이미지 확대", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The extra already has a query, so the appended parameters must begin with an ampersand
        // directly after it.
        assertTrue(loaded, loaded.startsWith(url + "&") && loaded.contains("device=aos"));
    }
}

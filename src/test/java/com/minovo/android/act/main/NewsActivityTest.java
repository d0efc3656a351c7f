package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.util.db.DataBaseUse;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The news / buying-guide web screen (nothing in the tree starts it; extra url as it reads it). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class NewsActivityTest {

    @Test
    public void guidePageLoadsWithAppParamsAndTitlesFromThePage() throws Exception {
        String url = "https://m.shopping.example/mobilefirst/news/guide_list.jsp?from=guide";
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("url", url);
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && shadowOf(activity.mWebViewManager).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        String loaded = shadowOf(activity.mWebViewManager).getLastLoadedUrl();
        System.out.println("NewsActivity loaded " + loaded);
        assertTrue(loaded, loaded.startsWith(url + "&t1=") && loaded.contains("&device=aos&ver="));
        // the page reports its guide's name; a guide url ends the title with "구매가이드"
        activity.onWebViewManager_getGuidTitle("노트북");
        assertEquals("노트북 구매가이드", ((TextView) activity.findViewById(R.id.actionbar_title)).getText().toString());
    }
}

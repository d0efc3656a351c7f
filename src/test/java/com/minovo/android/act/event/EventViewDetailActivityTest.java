package com.minovo.android.act.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.minovo.android.util.db.DataBaseUse;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A freetoken=event link (goActivity 11, extra url): the event page loads with the app's own parameters, once each. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class EventViewDetailActivityTest {

    @Test
    public void eventLinkLoadsWithAppParams() throws Exception {
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out
        String url = "https://m.shopping.example/mobilefirst/event2016/event_view.jsp?event_code=77&app=N&os=i&freetoken=event";
        EventViewDetailActivity activity = Robolectric.buildActivity(EventViewDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventViewDetailActivity.class).putExtra("url", url)).setup().get();
        for (int i = 0; i < 100 && shadowOf(activity.webViewManager).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(activity.isFinishing());
        Uri loaded = Uri.parse(shadowOf(activity.webViewManager).getLastLoadedUrl());
        System.out.println("EventViewDetailActivity loaded " + loaded);
        assertEquals("/mobilefirst/event2016/event_view.jsp", loaded.getPath());
        assertEquals("77", loaded.getQueryParameter("event_code"));
        // the caller's app/os are replaced by the app's own
        assertEquals("[Y]", loaded.getQueryParameters("app").toString());
        assertEquals("[a]", loaded.getQueryParameters("os").toString());
    }
}

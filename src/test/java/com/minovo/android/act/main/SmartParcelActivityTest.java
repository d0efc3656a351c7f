/*
 * Exercises the parcel tracker screen through Robolectric's WebView shadow, which records loaded
 * URLs and a history instead of rendering pages. open starts the activity with the url extra and
 * the Cons.FLAGSET flags, then waits until some URL has been loaded. One test checks the loaded
 * address and the web header. The other pushes history entries and checks that the back button
 * moves back by exactly one.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.minovo.android.R;
import com.minovo.android.util.Cons;
import com.minovo.android.util.db.DataBaseUse;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Parcel tracking (BaseActivity link action 5008 for a member, extra url): the tracker page with its navigation header. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class SmartParcelActivityTest {

    /** Starts the screen on url and waits until its web view has loaded a page. */
    private static SmartParcelActivity open(String url) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartParcelActivity.class)
                .putExtra("url", url).addFlags(Cons.FLAGSET);
        SmartParcelActivity activity = Robolectric.buildActivity(SmartParcelActivity.class, intent).setup().get();
        // Up to 100 rounds of a 50 ms sleep plus 50 ms of looper time. The loop returns even if
        // nothing loaded, so the caller's assertions report that case.
        for (int i = 0; i < 100 && shadowOf(activity.mWebView).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return activity;
    }

    @Test
    public void trackerPageShowsTheWebHeader() throws Exception {
        String url = "http://parcel-tracker.example/parcel/lists/?t1=tok-alice";
        // Clearing any stored token keeps the outcome independent of login state left by earlier
        // tests.
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // no stored login (the screen checks none)
        SmartParcelActivity activity = open(url);
        String loaded = shadowOf(activity.mWebView).getLastLoadedUrl();
        System.out.println("SmartParcelActivity loaded " + loaded);
        // Only the prefix is checked, so the screen may rewrite the query part. The failure
        // message shows the URL actually loaded.
        assertTrue(loaded, loaded.startsWith("http://parcel-tracker.example/parcel/lists/"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_web_header).getVisibility());
    }

    @Test
    public void backButtonStepsBackOnePage() throws Exception {
        String url = "http://parcel-tracker.example/parcel/lists/?t1=tok-alice";
        SmartParcelActivity activity = open(url);
        // The three pushes leave view/3 as the current entry, so one step back should land on
        // view/2.
        for (int n = 1; n <= 3; n++) {
            shadowOf(activity.mWebView).pushEntryToHistory("http://parcel-tracker.example/parcel/view/" + n);
        }
        // The index is read before the click, so the test checks a move of exactly one entry
        // rather than an absolute position.
        int before = activity.mWebView.copyBackForwardList().getCurrentIndex();
        activity.findViewById(R.id.before).performClick();
        assertEquals(before - 1, activity.mWebView.copyBackForwardList().getCurrentIndex());
        assertEquals("http://parcel-tracker.example/parcel/view/2",
                activity.mWebView.copyBackForwardList().getCurrentItem().getUrl());
    }
}

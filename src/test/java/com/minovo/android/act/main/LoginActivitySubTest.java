/*
 * Starts the login sub page with the member-find url plus find=id and waits for its web view to
 * record a load. It then parses the loaded url: the path must match the member-find url's path,
 * find must still be id, and device must be aos, which the screen adds itself.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.minovo.android.util.Cons;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The login sub page as goActivityByType(3096) opens it: the given member page loads with the app's parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class LoginActivitySubTest {
    @Test
    public void findIdPageLoadsWithTheAppParameters() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivitySub.class)
                .putExtra("url", Cons.MEMBER_FIND_URL + "?find=id");
        LoginActivitySub activity = Robolectric.buildActivity(LoginActivitySub.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webViewManager);
        // Up to 100 rounds of 50 ms sleep and 50 ms of looper time, ending once a url is recorded.
        for (int i = 0; i < 100 && web.getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Uri loaded = Uri.parse(web.getLastLoadedUrl());
        // Comparing only the path lets the screen add or reorder query parameters while still
        // loading the same page.
        assertEquals(Uri.parse(Cons.MEMBER_FIND_URL).getPath(), loaded.getPath());
        assertEquals("id", loaded.getQueryParameter("find"));
        assertEquals("aos", loaded.getQueryParameter("device"));
    }
}

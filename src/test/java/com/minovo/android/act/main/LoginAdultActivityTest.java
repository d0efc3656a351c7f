/*
 * Opens the adult-verification screen with no extras, checks its title, then waits for its web
 * view's first load. With the query stripped, the loaded url must equal the adult page address
 * exactly. The app parameter must be Y, and backUrl must equal the define's close address, the url
 * the page returns to.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.util.Constants2;
import com.minovo.android.vo.DefineVo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** Adult verification as BaseActivity.startLoginAdultActivity opens it: its title and the adult page with the close URL to come back to. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class LoginAdultActivityTest {
    @Test
    public void adultPageLoadsWithTheAppsBackUrl() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginAdultActivity.class);
        LoginAdultActivity activity = Robolectric.buildActivity(LoginAdultActivity.class, intent).setup().get();
        assertEquals("성인 인증", ((TextView) activity.findViewById(R.id.g_title_text)).getText().toString());
        ShadowWebView web = shadowOf(activity.webView);
        // Same polling as the other screens: up to 100 rounds, ending once a url is recorded.
        for (int i = 0; i < 100 && web.getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Uri loaded = Uri.parse(web.getLastLoadedUrl());
        // clearQuery drops every parameter, so scheme, host and path are compared together without
        // depending on parameter order.
        assertEquals(Constants2.ADULT_PAGE_URL, loaded.buildUpon().clearQuery().build().toString());
        assertEquals("Y", loaded.getQueryParameter("app"));
        assertEquals(DefineVo.getInstance().getGoClose(), loaded.getQueryParameter("backUrl"));
    }
}

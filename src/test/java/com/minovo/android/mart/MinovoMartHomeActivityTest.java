/*
 * Drives a mart goods page's mart_home link to the activity it starts, then builds that activity
 * from the recorded intent and checks the URL its WebView loads. Robolectric records the started
 * intent instead of launching it, so the test starts the next screen itself with setup().
 */
package com.minovo.android.mart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.minovo.android.util.Cons;
import com.minovo.android.util.db.DataBaseUse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mart home as a mart page's mart_home link opens it (BaseActivity's goActivity 32): the mart portal page in the app. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoMartHomeActivityTest {

    @Test
    public void aMartHomeLinkOpensTheMartPortal() {
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MinovoMartVipActivity.class)
                .putExtra("url", Cons.ENURIMART_VIP_URL + "?seq=9001&model_no=10005").addFlags(Cons.FLAGSET_VIP);
        // setup() takes the goods page through create, start and resume, so goMinovoGateParam runs
        // on a fully started activity.
        MinovoMartVipActivity vip = Robolectric.buildActivity(MinovoMartVipActivity.class, page).setup().get();
        String link = Cons.ENURIMART_BRIDGE + "freetoken=mart_home";
        vip.goMinovoGateParam(link, "mart_home");
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(MinovoMartHomeActivity.class.getName(), next.getComponent().getClassName());
        MinovoMartHomeActivity activity = Robolectric.buildActivity(MinovoMartHomeActivity.class, next).setup().get();
        // The WebView is read as the first child of the content frame, so the home screen is
        // expected to set it as its whole content view.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The loaded URL is the bridge with app=Y, not the link's freetoken query, so the home
        // screen builds its own address.
        assertEquals(Cons.ENURIMART_BRIDGE + "app=Y", shadowOf(web).getLastLoadedUrl());
    }
}

package com.minovo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A shop's login page as BaseActivity opens it (scheme action 38, extra shopcode): a login there returns the shop. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoBrowserLoginActivityTest {
    /** Shops of the define: SSG is gone, 롯데ON has no order history at the backend, only 11번가 has a login page. */
    static final String SITES = "[{\"shopCode\":\"6641\",\"t\":\"쿠팡\",\"shopStatus\":\"Y\"},{\"shopCode\":\"55\",\"t\":\"11번가\","
            + "\"shopStatus\":\"Y\",\"l\":\"https://login.11st.example/login\"},{\"shopCode\":\"49\",\"t\":\"SSG\",\"shopStatus\":\"gone\"},"
            + "{\"shopCode\":\"75\",\"t\":\"롯데ON\",\"shopStatus\":\"Y\"}]";

    @Test
    public void shopLoginPageLoadsAndALoginReturnsTheShop() throws Exception {
        MinovoShoppingmallListCtrlActivityTest.saveDefine(SITES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoBrowserLoginActivity.class).putExtra("shopcode", "55");
        MinovoBrowserLoginActivity activity = Robolectric.buildActivity(MinovoBrowserLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://login.11st.example/login", shadowOf(web).getLastLoadedUrl());
        // the login form, then the shop's page after the user signed in
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://login.11st.example/login");
        assertFalse(activity.isFinishing());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://m.11st.example/main");
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("55", shadow.getResultIntent().getStringExtra("shopcode"));
    }

    @Test
    public void aShopWithoutLoginPageClosesAtOnce() throws Exception {
        MinovoShoppingmallListCtrlActivityTest.saveDefine(SITES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoBrowserLoginActivity.class).putExtra("shopcode", "6641");
        assertTrue(Robolectric.buildActivity(MinovoBrowserLoginActivity.class, intent).setup().get().isFinishing());
    }
}

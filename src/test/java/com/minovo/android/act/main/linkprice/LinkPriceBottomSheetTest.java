/*
 * Builds a BigImageActivity under Robolectric and asks it to show the link-price sheet for shop
 * 123. It then polls until the sheet's web view reports a loaded URL, finding the sheet by its
 * fragment tag on each round. Finally it checks that the sheet is attached and that the URL is the
 * reward page for shop_seq 123 with the expected query parts.
 */
package com.minovo.android.act.main.linkprice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.minovo.android.act.main.BigImageActivity;
import com.minovo.android.util.Constants2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The affiliate cash-back sheet (MinovoBaseActivity.showLinkPriceSheet, as SubItemHolder opens it): it loads the shop's reward page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class LinkPriceBottomSheetTest {

    @Test
    public void sheetLoadsTheShopsRewardPage() throws Exception {
        // any current screen hosts it; a plain one is used here
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class);
        BigImageActivity host = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        host.showLinkPriceSheet(123, "6641", null);
        LinkPriceBottomSheet sheet = null;
        String loaded = null;
        // Runs at most 100 rounds of a real 50 ms sleep plus 50 ms of main-looper time, so about 5
        // seconds in all; if no URL appears by then, loaded stays null and the assertNotNull on it
        // fails.
        for (int i = 0; i < 100 && loaded == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sheet = (LinkPriceBottomSheet) host.getSupportFragmentManager().findFragmentByTag("LinkPriceBottomSheet");
            // The view binding is only usable once the fragment's view exists, so getView is
            // checked before reading the web view's last loaded URL.
            if (sheet != null && sheet.getView() != null) loaded = shadowOf(sheet.binding.webViewManager).getLastLoadedUrl();
        }
        System.out.println("LinkPriceBottomSheet loaded " + loaded);
        assertNotNull(sheet);
        assertTrue(sheet.isAdded());
        assertNotNull(loaded);
        // The URL itself is the failure message, so a mismatch shows what was actually loaded; ver
        // is matched only as a prefix because its value follows it.
        assertTrue(loaded, loaded.startsWith(Constants2.HTTPS_HOST_URL + "/mobilefirst/reward_shop.jsp?shop_seq=123&ver="));
        assertTrue(loaded, loaded.contains("&os=maa&t1="));
    }
}

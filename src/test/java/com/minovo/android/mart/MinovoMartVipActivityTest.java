/*
 * Opens the mart goods page with a VIP url for a logged-out user and waits until its WebView has
 * loaded a URL. It then checks the title text, and that the loaded address keeps the page path
 * with its seq and model_no query.
 */
package com.minovo.android.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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

/** The mart goods page as the cart lists open it (extra url = mart VIP url with seq and model_no). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoMartVipActivityTest {

    @Test
    public void goodsPageLoadsUnderTheGoodsTitle() throws Exception {
        String url = Cons.ENURIMART_VIP_URL + "?seq=9001&model_no=10005";
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoMartVipActivity.class)
                .putExtra("url", url).addFlags(Cons.FLAGSET_VIP);
        MinovoMartVipActivity activity = Robolectric.buildActivity(MinovoMartVipActivity.class, intent).setup().get();
        // mWebViewManager is polled for up to 100 rounds of 50 ms; getLastLoadedUrl stays null
        // until the page's load has been issued.
        for (int i = 0; i < 100 && shadowOf(activity.mWebViewManager).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        String loaded = shadowOf(activity.mWebViewManager).getLastLoadedUrl();
        // Prints the loaded URL to the test output, since the check below only needs it to contain
        // the path.
        System.out.println("MinovoMartVipActivity loaded " + loaded);
        assertEquals("상품상세", ((TextView) activity.findViewById(R.id.tv_common_title)).getText().toString());
        // The loaded URL is the assertion message, so a failure shows it; contains allows the host
        // and any extra parameters around the path.
        assertTrue(loaded, loaded.contains("/mart/vip.jsp?seq=9001&model_no=10005"));
    }
}

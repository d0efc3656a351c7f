/*
 * Checks the mart product-info page. Its WebView gets the given VIP url with the freetoken
 * parameter taken out, whether freetoken follows other parameters or is the only one, and the back
 * button finishes the activity. The second test calls the page's cart method directly and expects
 * the back button to return RESULT_OK with the cart flag and the goods seq. loaded waits for the
 * WebView's first URL.
 */
package com.minovo.android.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.util.Cons;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mart product-info page as BaseActivity's route 35 opens it (extra url): loaded without the free token; back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoMartVipDetailActivityTest {

    @Test
    public void loadsTheInfoPageWithoutTheFreeTokenAndBackCloses() throws Exception {
        // freetoken comes after seq and model_no, so the check below needs it removed without
        // losing the other two.
        String url = Cons.ENURIMART_VIP_URL + "?seq=9002&model_no=10007&freetoken=vipdetail";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoMartVipDetailActivity.class).putExtra("url", url);
        MinovoMartVipDetailActivity activity = Robolectric.buildActivity(MinovoMartVipDetailActivity.class, intent).setup().get();
        String loaded = loaded(activity);
        assertEquals("제품정보", ((TextView) activity.findViewById(R.id.tv_common_title)).getText().toString());
        assertTrue(loaded, loaded.contains("/mart/vip.jsp?seq=9002&model_no=10007") && !loaded.contains("freetoken"));
        activity.findViewById(R.id.iv_common_title_backBtn).performClick();
        // isFinishing is true once finish() has been called, which the back click is expected to
        // do.
        assertTrue(activity.isFinishing());
        // a link whose free token is its only parameter, as MinovoBaseActivity builds one
        intent = new Intent(RuntimeEnvironment.getApplication(), MinovoMartVipDetailActivity.class).putExtra("url", Cons.ENURIMART_VIP_URL + "?freetoken=event");
        loaded = loaded(Robolectric.buildActivity(MinovoMartVipDetailActivity.class, intent).setup().get());
        assertTrue(loaded, loaded.contains("/mart/vip.jsp") && !loaded.contains("freetoken"));
    }

    @Test
    public void theCartStateGoesBackToTheListThatOpenedIt() throws Exception {
        // The from extra names the list, LP, that opened the page; its cart state is what the back
        // button returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoMartVipDetailActivity.class)
                .putExtra("url", Cons.ENURIMART_VIP_URL + "?seq=9002&model_no=10007").putExtra("from", "LP");
        MinovoMartVipDetailActivity activity = Robolectric.buildActivity(MinovoMartVipDetailActivity.class, intent).setup().get();
        // Called directly on the activity with seq 9002 and true, with no page script involved.
        activity.android_enurimart_cart("9002", true); // the page puts the goods in the cart
        activity.findViewById(R.id.iv_common_title_backBtn).performClick();
        // The result carries cartYn Y for the true flag, and webInterceptSeq with the seq passed
        // in, 9002.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Y", shadowOf(activity).getResultIntent().getStringExtra("cartYn"));
        assertEquals("9002", shadowOf(activity).getResultIntent().getStringExtra("webInterceptSeq"));
    }

    private static String loaded(MinovoMartVipDetailActivity activity) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s; returns null if no URL was loaded by then.
        for (int i = 0; i < 100 && shadowOf(activity.mWebViewManager).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return shadowOf(activity.mWebViewManager).getLastLoadedUrl();
    }
}

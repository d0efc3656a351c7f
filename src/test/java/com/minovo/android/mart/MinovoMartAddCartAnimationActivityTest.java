/*
 * Starts MinovoMartAddCartAnimationActivity with a "bundle" extra holding a shopcode and an
 * optional goodslist. With goods for a shop and no login to that shop, the activity starts
 * MinovoShoppingmallListCtrlActivity and finishes. With only a shopcode, its web view is set to
 * the WebView's mixed-content compatibility mode.
 */
package com.minovo.android.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.minovo.android.browser.MinovoShoppingmallListCtrlActivity;
import com.minovo.android.mart.vo.MinovoMartBillList.BillGoodsAddCartVo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Putting a mart's goods into its cart, as the compare bar starts it ("bundle": shopcode, goodslist): a shop not connected goes to the shop connection list. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoMartAddCartAnimationActivityTest {

    @Test
    public void aShopWithoutLoginOpensTheShopConnectionList() {
        // The activity reads shopcode and goodslist from this nested bundle, not from top-level
        // extras.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("goodslist", new ArrayList<>(List.of(
                new BillGoodsAddCartVo("6641", "쿠팡", "9001", "https://m.coupang.example/vp/products/10005", "제주 삼다수 2L 12병"))));
        bundle.putString("shopcode", "6641");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoMartAddCartAnimationActivity.class).putExtra("bundle", bundle);
        MinovoMartAddCartAnimationActivity activity = Robolectric.buildActivity(MinovoMartAddCartAnimationActivity.class, intent).setup().get();
        // The shadow records the started intent; if nothing was started this is null and the next
        // line fails the test.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MinovoShoppingmallListCtrlActivity.class.getName(), next.getComponent().getClassName());
        // The activity finishes itself once it has handed off to the connection list.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCartPageBlocksInsecureScripts() {
        Bundle bundle = new Bundle();
        // No goodslist is given here; only the shop code is needed for the web view's settings to
        // be checked.
        bundle.putString("shopcode", "6641");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoMartAddCartAnimationActivity.class).putExtra("bundle", bundle);
        MinovoMartAddCartAnimationActivity activity = Robolectric.buildActivity(MinovoMartAddCartAnimationActivity.class, intent).setup().get();
        // Compatibility mode lets the WebView load some insecure subresources and block others;
        // the field is read directly from the same package.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, activity.wv.getSettings().getMixedContentMode());
    }
}

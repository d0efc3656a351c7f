/*
 * Calls static methods of CustomBindingAdapter directly on views created with the Robolectric
 * application, with no layout or activity involved. Each test first sets any process-wide input it
 * needs, such as the shop logo list through AppRefresher or a stored preference through
 * PrefsManager. It then checks what the view holds afterward.
 */
package com.minovo.android.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.util.AppRefresher;
import com.minovo.android.util.PrefsManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The binding adapters of the app's layouts, run on plain views. */
@RunWith(RobolectricTestRunner.class)
public class CustomBindingAdapterTest {

    @Test
    public void aShopImageWithAKnownLogoShowsItsPlaceholderWhileTheLogoLoads() throws Exception {
        // the logo list names shop 55's logo
        AppRefresher.updateFromJson(new JSONArray("[{\"shopcode\":55,\"name\":\"11번가\",\"img_logo_16\":\"http://img.shopping.example/logo/55.png\"}]"));
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        CustomBindingAdapter.loadShopImage(image, 55, 0); // a shop row without a model
        // The drawable can be set after loadShopImage returns, so the test waits for a non-null
        // one through MainActivityStartTest.await.
        Drawable shown = MainActivityStartTest.await(image::getDrawable);
        assertNotNull(shown);
        // getCreatedFromResId shows which resource produced the drawable, which tells the
        // placeholder apart from a loaded logo.
        assertEquals(R.drawable.img_placeholder_recom, shadowOf(shown).getCreatedFromResId());
    }

    @Test
    public void aStepMinimumThatIsNotANumberStillShowsTheFirstTierText() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsManager.INSTANCE.putString(app, "step_count_min", "2천"); // a stored minimum that is not a number
        TextView message = new TextView(app);
        // With 100 steps against a goal of 6000, the unparsable minimum must still lead to the
        // first tier's message, with the goal formatted as 6,000.
        CustomBindingAdapter.setStepCountMessage(message, 100, 6000, false);
        assertEquals("오늘의 목표 6,000걸음을 응원해요!", message.getText().toString());
    }

    @Test
    public void aPriceBoundWithoutStrikeLosesTheStrikeOfItsLastBinding() {
        TextView price = new TextView(RuntimeEnvironment.getApplication());
        CustomBindingAdapter.setStrikeThrough(price, true); // a recycled row that showed a struck price
        CustomBindingAdapter.setStrikeThrough(price, false);
        // Masking with STRIKE_THRU_TEXT_FLAG isolates that one bit, so other paint flags the
        // TextView sets do not affect the check.
        assertEquals(0, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }
}

/*
 * Checks that two looping banners, each on its own activity, keep separate pages while they
 * auto-scroll.
 */
package app.banner3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.main.activity.MinovoBaseActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The looping banner's auto-scroll. */
@RunWith(RobolectricTestRunner.class)
public class LoopBannerViewTest {
    /**
     * Builds a banner on the given activity with two items that differ only in their link. Two
     * items are enough for one advance to show up as page 1.
     */
    private static LoopBannerView banner(MinovoBaseActivity activity) {
        LoopBannerView banner = new LoopBannerView(activity);
        banner.initAdapter(activity, 286);
        ArrayList<BannerItem> items = new ArrayList<>();
        for (String link : new String[] {"https://m.shopping.example/event/1", "https://m.shopping.example/event/2"}) {
            BannerItem item = new BannerItem();
            item.link = link;
            items.add(item);
        }
        banner.setData(items);
        return banner;
    }

    @Test
    public void aBannerStartedAfterAnotherScreensBannerScrollsItsOwnPages() {
        // The first banner starts before the second, so both auto-scrolls are running when the
        // clock advances.
        LoopBannerView first = banner(Robolectric.buildActivity(MinovoBaseActivity.class).get());
        first.startAutoScroll();
        LoopBannerView second = banner(Robolectric.buildActivity(MinovoBaseActivity.class).get());
        second.startAutoScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // the first advance comes on the seventh one-second tick
        second.pauseAutoScroll(); // the loop is shared by all banners and outlives the test
        // Only the most recently started banner advances. After seven seconds it is on page 1,
        // while the first banner stays on page 0.
        assertEquals(1, second.viewPager.getCurrentItem());
        assertEquals(0, first.viewPager.getCurrentItem());
    }
}

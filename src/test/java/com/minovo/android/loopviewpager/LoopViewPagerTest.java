/*
 * Checks LoopViewPager over a three-page adapter: it hands back the wrapped adapter, reports
 * current items as real positions, and its inner loop adapter maps each end page to the opposite
 * real page. It also checks that the static previousIndex helper wraps below zero.
 */
package com.minovo.android.loopviewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoopViewPagerTest {

    /**
     * Three pages, each a bare View that is added to the container and also serves as its own key
     * object.
     */
    static class Pages extends PagerAdapter {
        @Override public int getCount() { return 3; }
        /**
         * A plain identity check, since instantiateItem returns the view itself as the key.
         */
        @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
        @Override public Object instantiateItem(ViewGroup container, int position) {
            View v = new View(container.getContext());
            container.addView(v);
            return v;
        }
        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Test
    public void pagesByRealPositionOverTheWrappedAdapter() {
        LoopViewPager pager = new LoopViewPager(RuntimeEnvironment.getApplication());
        Pages pages = new Pages();
        pager.setAdapter(pages);

        assertSame(pages, pager.getAdapter());
        pager.setCurrentItem(2, false);
        // The pager reports the real position, not the index in the loop wrapper.
        assertEquals(2, pager.getCurrentItem());
        // The loop wrapper adds one page at each end: inner 0 shows the last page, inner 4 the first.
        assertEquals(5, pager.loopAdapter.getCount());
        assertEquals(2, pager.loopAdapter.toRealPosition(0));
        assertEquals(0, pager.loopAdapter.toRealPosition(4));
    }

    @Test
    public void previousIndexWrapsBelowZero() {
        // Stepping back from 0 with 5 items wraps to 4; from 3 it gives 2.
        assertEquals(4, LoopViewPager.previousIndex(0, 5));
        assertEquals(2, LoopViewPager.previousIndex(3, 5));
    }
}

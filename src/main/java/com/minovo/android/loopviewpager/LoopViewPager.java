/*
 * ViewPager that wraps the given adapter in a LoopPagerAdapter and converts between that wrapper's
 * inner positions and the caller's real positions, so paging past the last page reaches the first.
 * Public getters and setters speak in real positions and convert through toRealPosition and
 * toInnerPosition. An internal page change listener, registered in both constructors, watches for
 * the pager resting on the first or last inner page and jumps without animation to the same real
 * page, then forwards events to the caller's listener in real positions.
 */
package com.minovo.android.loopviewpager;

import pager.LoopPagerAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.util.AppUtils;

/**
 *  페이지를 무한 루프로 넘기는 ViewPager
 */
public class LoopViewPager extends ViewPager {
    public static final boolean DEBUG = false;

    /**
     * Null until setAdapter runs; setCurrentItem and onPageSelected use it without a null check.
     */
    public LoopPagerAdapter loopAdapter;
    public OnPageChangeListener onPageChangeListener;

    /**
     * Remembered so that an adapter built by a later setAdapter gets the same setting.
     */
    public boolean boundaryCaching = false;

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerInternalListener();

    }
    public LoopViewPager(Context context) {
        super(context);
        registerInternalListener();
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter != null
                ? loopAdapter.getRealAdapter()
                : loopAdapter;
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter != null
                ? loopAdapter.toRealPosition(super.getCurrentItem())
                : 0;
    }

    /**
     * Raw inner position, needed by the listener because getCurrentItem is overridden to return
     * the real one.
     */
    private int superGetCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The wrapper is rebuilt whenever a different adapter is passed. Calls with the same
        // adapter reuse it.
        if (loopAdapter == null || loopAdapter.getRealAdapter() != adapter)
            loopAdapter = new LoopPagerAdapter(adapter);
        loopAdapter.setBoundaryCaching(boundaryCaching);

        super.setAdapter(loopAdapter);
    }

    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
        if (loopAdapter != null) {
            loopAdapter.setBoundaryCaching(boundaryCaching);
        }
    }

    /**
     * Only stores the caller's listener; the internal listener stays registered with the
     * superclass and forwards to it.
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    private void registerInternalListener() {
        super.setOnPageChangeListener(internalPageChangeListener);
    }


    /**
     * @see ViewPager#setCurrentItem(int)
     * @see ViewPager#setCurrentItem(int, boolean)
     * @see ViewPager#getCurrentItem()
     */
    public void setCurrentItemLooped(int item, boolean smoothScroll) {
        int tmp = loopAdapter.toInnerPosition(item);
        // Moves only when the raw position is not one below the target inner position.
        if (super.getCurrentItem() != tmp - 1)
            super.setCurrentItem(tmp, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int tmp = loopAdapter.toInnerPosition(item);
        super.setCurrentItem(tmp, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        AppUtils.log("setCurrentItem item " + item);
        // Both sides are real positions, so asking for the current real page does nothing;
        // otherwise it scrolls smoothly.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    /**
     * Example: index 0, count 5 gives -1 + 5 = 4; index 3 gives 2; index 7 gives 6 % 5 = 1.
     */
    public static int previousIndex(int index, int count) {
        int neg = index - 1;
        return neg >= 0 ? neg % count : neg + count;
    }

    public OnPageChangeListener internalPageChangeListener = new OnPageChangeListener() {
        public float lastPosition = -1;
        public float lastOffset = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (loopAdapter != null) {
                int position = LoopViewPager.this.superGetCurrentItem();
                final int realPosition = loopAdapter.toRealPosition(position);

                switch(state){
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Settled on inner page 0 or the last inner page: setCurrentItem maps
                        // realPosition back through toInnerPosition, jumping without animation to
                        // that real page's inner position.
                        if (position == 0 || position == loopAdapter.getCount()-1) {
                            setCurrentItem(realPosition, false);
                        }
                        break;
                }
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            final int realPosition = loopAdapter.toRealPosition(position);
            // Forwards only when the real page changes, so a boundary jump that lands on the same
            // real page is not reported twice.
            if (lastPosition != realPosition) {
                lastPosition = realPosition;
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(realPosition);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int realPosition = position;


            if (loopAdapter != null) {
                realPosition = loopAdapter.toRealPosition(position);
                // Also jumps when two callbacks in a row report zero offset at a boundary, and
                // only if the wrapper has more than one page.
                if (loopAdapter.getCount() > 1 && positionOffset == 0 && lastOffset == 0) {
                    if (position == 0 || position == loopAdapter.getCount()-1) {
                        setCurrentItem(realPosition, false);
                    }
                }
            }
            lastOffset = positionOffset;
            if (onPageChangeListener != null) {
                if (realPosition != loopAdapter.getRealCount() - 1) {
                    onPageChangeListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                } else {
                    // on the last real page, report the first page once scrolled past halfway
                    if (positionOffset > .5) {
                        // Example with three real pages: on real page 2 at offset 0.6 the listener
                        // gets (0, 0, 0); at 0.3 it gets (2, 0, 0).
                        onPageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        onPageChangeListener.onPageScrolled(realPosition, 0, 0);
                    }
                }
            }
        }
    };


    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

        // Returning true tells ViewPager the child can scroll, so horizontal drags on a
        // HorizontalScrollView with that class name go to the child instead of turning the page.
        if (v instanceof HorizontalScrollView) {
            if (v.getClass().getSimpleName().equals("AuctionHorizontalScrollView")) {
                return true;
            }
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}

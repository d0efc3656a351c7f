package com.minovo.android.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The main tab pager. Pages are rows of MainTabDataUtil; a tab strip index is turned into the
 * tab's first row. saveItem holds the last page reached by scrolling (-1 after a tab click).
 */
public class BlockViewPager extends ViewPager {
    public int saveItem = -1;

    public BlockViewPager(Context context) {
        super(context);
    }

    public BlockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSaveItem(int item) {
        saveItem = item;
    }

    /** Moves to a pager row; a negative row is ignored. */
    public void setRowPagerItem(int row) {
        if (row >= 0) setCurrentItem(row, false);
    }

    /** Moves to the first row of a tab strip index. */
    public void setPagerItem(int tabIndex) {
        setRowPagerItem(MainTabDataUtil.getInstance(getContext()).getNextPosition(tabIndex));
    }
}

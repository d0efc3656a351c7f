package com.minovo.android.util.viewoffset;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Keeps a view shifted by a top/bottom and a left/right offset from where layout put it. Call
 * onViewLayout after each layout, then applyOffsets.
 */
public class RecyclerViewOffsetHelper {
    private final View view;
    private int layoutTop;
    private int layoutLeft;
    private int offsetTop;
    private int offsetLeft;

    public RecyclerViewOffsetHelper(View view) {
        this.view = view;
    }

    /** Records the laid-out position, without the current offsets. */
    public void onViewLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
    }

    /** Moves the view so it sits at its laid-out position plus the offsets. */
    public void applyOffsets() {
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    /** Sets the top/bottom offset; true when it changed. */
    public boolean setTopAndBottomOffset(int offset) {
        if (offsetTop == offset) return false;
        offsetTop = offset;
        applyOffsets();
        return true;
    }

    /** Sets the left/right offset; true when it changed. */
    public boolean setLeftAndRightOffset(int offset) {
        if (offsetLeft == offset) return false;
        offsetLeft = offset;
        applyOffsets();
        return true;
    }
}

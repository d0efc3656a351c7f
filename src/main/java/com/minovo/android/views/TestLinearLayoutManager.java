/*
 * A LinearLayoutManager that sizes its RecyclerView to the content. onMeasure measures every
 * adapter position through measureScrapChild, adds up the child sizes along the orientation and
 * takes the cross-axis size from the first child. It then applies EXACTLY specs and caps the width
 * at Cons.MAIN_SCREEN_WIDTH. mMeasuredDimension is a two-slot buffer that measureScrapChild writes
 * and onMeasure reads straight afterwards.
 */
package com.minovo.android.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.util.Cons;

public class TestLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = TestLinearLayoutManager.class.getSimpleName();
    /**
     * Slot 0 holds a child's width plus its left and right margins, and slot 1 its height plus its
     * top and bottom margins.
     */
    private int[] mMeasuredDimension = new int[2];

    public TestLinearLayoutManager(Context context) {
        super(context);
    }

    public TestLinearLayoutManager(Context context, int orientation,
                                   boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                          int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        for (int i = 0; i < getItemCount(); i++) {
            measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i,
                            View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);

            // Example: horizontal, with children 100, 120 and 80 wide, gives a width of 300 and
            // the first child's height. A vertical list sums heights in the same way.
            if (getOrientation() == HORIZONTAL) {
                width = width + mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }


        }
        // The cases fall through with no break, but only EXACTLY changes the value. AT_MOST and
        // UNSPECIFIED keep the summed size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        // Only the width is capped. For example, a summed width of 1500 with a screen width of
        // 1080 measures 1080, while the height is never capped.
        if (width < Cons.MAIN_SCREEN_WIDTH) {
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(Cons.MAIN_SCREEN_WIDTH, height);
        }
    }

    /**
     * Gets the view for the position, measures it against the layout manager's padding and its own
     * layout params, and records the size including margins. If the lookup throws or returns null,
     * the buffer keeps the previous child's values, which onMeasure then adds again.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec,
                                   int[] measuredDimension) {
        try {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft()
                                + getPaddingRight(),
                        p.width);

                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop()
                                + getPaddingBottom(),
                        p.height);

                view.measure(childWidthSpec, childHeightSpec);

                measuredDimension[0] =
                        view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] =
                        view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Hands the measured view back to the recycler after its size has been read.
                recycler.recycleView(view);
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }
    }
}

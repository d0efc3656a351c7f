/*
 * Lets a grid RecyclerView take the size of its content. onMeasure walks every adapter item
 * through measureChild, which gets a view from the recycler, measures it with UNSPECIFIED specs,
 * writes its width and height plus margins into the shared childDimensions array and then recycles
 * the view. onMeasure adds one item per row or column along the scroll axis and takes the
 * cross-axis size from item 0. Only an EXACTLY parent spec replaces these totals.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappableGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch output that every measureChild call in onMeasure reuses: index 0 holds the last
     * measured width and index 1 the height, both with margins added. The values only describe an
     * item right after its own measureChild call.
     */
    public int[] childDimensions = new int[2];

    public WrappableGridLayoutManager(Context context, int columns) {
        super(context, columns);
    }

    /**
     * The result goes into dimensions instead of a return value. If the recycler returns no view,
     * the array keeps whatever the previous item left in it.
     */
    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                 int heightSpec, int[] dimensions) {
        View child = recycler.getViewForPosition(position);
        if (child != null) {
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

            int childWidthSpec;
            int childHeightSpec;
            // The layout manager's padding is taken out of the available space, and the item's own
            // layout width or height decides the mode of the child spec.
            childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    getPaddingLeft() + getPaddingRight(),
                    lp.width);
            childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    getPaddingTop() + getPaddingBottom(),
                    lp.height);

            child.measure(childWidthSpec, childHeightSpec);

            dimensions[0] = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            dimensions[1] = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;

            // The view was fetched only to be measured and is never attached here, so handing it
            // back lets the recycler reuse it.
            recycler.recycleView(child);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        int itemCount = getItemCount();
        // Every item is measured, but only an item that starts a new row or column adds to the
        // total. Example, vertical with span count 3 and 7 items of height 100: items 0, 3 and 6
        // pass i % 3 == 0, so height is 300, and width comes from item 0 alone.
        for (int i = 0; i < itemCount; i++) {
            measureChild(recycler, i,
                    MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED),
                    childDimensions);

            if (getOrientation() == HORIZONTAL) {
                if (i % getSpanCount() == 0) {
                    width = width + childDimensions[0];
                }
                if (i == 0) {
                    height = childDimensions[1];
                }
            }else {
                if (i % getSpanCount() == 0) {
                    height = height + childDimensions[1];
                }
                if (i == 0) {
                    width = childDimensions[0];
                }
            }
        }

        // Only EXACTLY replaces the content size. AT_MOST and UNSPECIFIED keep the summed value,
        // so the content size can be larger than an AT_MOST limit.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }

        setMeasuredDimension(width, height);
    }
}

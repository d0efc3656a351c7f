/*
 * Adds spacing around items in a StaggeredGridLayoutManager, based on each item's span index. When
 * includeEdge is false, no offsets are set.
 */
package com.minovo.android.browser;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public StaggeredGridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount= spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the span index the layout manager assigned, not from the position,
        // because staggered items don't fill columns in adapter order.
        int column =  ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();


        if (includeEdge) {

            // Outer edges get full spacing and inner edges half, so two neighbours together make
            // one full gap. Example, spacing 16 and 3 spans: column 0 gets 16 left and 8 right,
            // column 1 gets 8 and 8, column 2 gets 8 and 16. With one span, column 0 gets 16 on
            // both sides.
            if(column==0){
                outRect.left = spacing;
                outRect.right = column == spanCount - 1 ? spacing : spacing/2;
            } else if(column < spanCount - 1)
            {
                outRect.left = spacing/2;
                outRect.right = spacing/2;
            }else
            {
                outRect.left = spacing/2;
                outRect.right = spacing;
            }


            // item top
            if (position < spanCount) {
                // Only the first spanCount adapter positions get top spacing.
                outRect.top = spacing;
            }


            // item bottom
            outRect.bottom = spacing; // item bottom

        }
    }
}

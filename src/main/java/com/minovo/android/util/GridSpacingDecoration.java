/*
 * Sets the insets of RecyclerView grid cells so that spanCount columns with spacingPx gaps between
 * them come out equal in width. getItemOffsets works out each cell's left and right insets from
 * the parent width, the span count and the layout position. Cells after the first row get
 * spacingPx on top.
 */
package com.minovo.android.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacingPx;
    public int spanCount;

    public GridSpacingDecoration(int spacingPx, int spanCount) {
        this.spacingPx = spacingPx;
        this.spanCount = spanCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offset is the width each cell gives up so that the cells and the spanCount-1 gaps fill
        // the parent. Example: width 900, spacing 30 and 3 spans give available 840, item 280 and
        // offset 300-280=20.
        float available_width = parent.getWidth() - (spacingPx * (spanCount-1));
        float item_width = available_width / spanCount;
        int offset = (parent.getWidth() / spanCount) - (int) item_width;

        int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        if (index < spanCount) {
            //첫 row
            outRect.top = 0;

        } else {
            outRect.top = spacingPx;
        }

        // Each cell's left and right insets sum to offset, and facing insets of neighbours sum to
        // spacingPx. With the example above, column 0 gets 0/20, column 1 gets 10/10 and column 2
        // gets 20/0, so both gaps are 30.
        if (index % spanCount == 0) {
            //첫 번째 컬럼
            outRect.left = 0;
            outRect.right = offset;
        } else if ((index+1) % spanCount == 0) {
            //마지막 컬럼일때
            outRect.right = 0;
            outRect.left = offset;
        } else if (index % spanCount == 1) {
            outRect.left = spacingPx - offset;
            if ((index+2) % spanCount == 0) {
                //마지막 바로 앞 컬럼일 때
                outRect.right = spacingPx - offset;
            } else {
                outRect.right = spacingPx / 2;
            }
        } else {
            if ((index+2) % spanCount == 0) {
                //마지막 바로 앞 컬럼일 때
                outRect.left = spacingPx / 2;
                outRect.right = spacingPx - offset;
            } else {
                //중간일 때
                outRect.left = spacingPx / 2;
                outRect.right = spacingPx / 2;
            }
        }
        outRect.bottom = 0;
    }
}

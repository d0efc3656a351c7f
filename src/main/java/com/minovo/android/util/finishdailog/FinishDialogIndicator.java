package com.minovo.android.util.finishdailog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.minovo.android.R;
import com.minovo.android.util.Utils;

/**
 * Row of page dots for a pager: select(page, count) shows count dots with the page's dot on.
 * Dots are rebuilt only when the count changes.
 */
public class FinishDialogIndicator extends LinearLayout {
    int onRes = R.drawable.common_6_dot_on;
    int offRes = R.drawable.common_6_dot_off;
    int marginDp = 3;
    int count = -1;

    public FinishDialogIndicator(Context context) {
        super(context);
        init();
    }

    public FinishDialogIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** Clears the dots so the next select rebuilds them. */
    public void init() {
        setOrientation(HORIZONTAL);
        removeAllViews();
        count = -1;
    }

    /** Changes the dot images and the margin (dp, both sides of each dot). */
    public void initChangeMargin(int onRes, int offRes, int marginDp) {
        this.onRes = onRes;
        this.offRes = offRes;
        this.marginDp = marginDp;
        init();
    }

    public void select(int page, int count) {
        if (count != this.count) {
            removeAllViews();
            int margin = Utils.pxFromDp(getContext(), marginDp);
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(getContext());
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, 0, margin, 0);
                addView(dot, lp);
            }
            this.count = count;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == page ? onRes : offRes);
        }
    }
}

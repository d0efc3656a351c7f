/*
 * Shows two equal-width tabs, the selected one in black bold and the other in gray normal. init
 * builds both tabs and selects index 1. select is the only method that changes currentIndex, and
 * setMode is its only public caller. A tap hands the stored index and the tapped index to the
 * listener but does not move the highlight, so the owner calls setMode to do that.
 */
package com.minovo.android.mart.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Top tabs of the mart cart screen: tab 0 "자주 산 상품" (mode 1), tab 1 "장바구니" (mode 0).
 * A tap reports the previous and the tapped tab index to the listener.
 */
public class MinovoMartSubTabView extends LinearLayout {

    public interface OnTabViewListener {
        void onTabView(int preIndex, int currentIndex);
    }

    private final TextView[] tabs = new TextView[2];
    private int currentIndex = 1;
    private OnTabViewListener mListener;

    public MinovoMartSubTabView(Context context) {
        super(context);
        init(context);
    }

    public MinovoMartSubTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        String[] titles = {"자주 산 상품", "장바구니"};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tab.setOnClickListener(v -> {
                // Read at tap time, so tapping the tab that is already selected reports the same
                // value twice, e.g. (1, 1).
                int pre = currentIndex;
                if (mListener != null) mListener.onTabView(pre, index);
            });
            tabs[i] = tab;
            addView(tab);
        }
        select(currentIndex);
    }

    /** Mode 0 (cart) selects tab 1, any other mode (frequent-buy) tab 0. */
    public void setMode(int mode) {
        // setMode(0) selects tab 1; setMode(1) or setMode(5) selects tab 0.
        select(mode == 0 ? 1 : 0);
    }

    public void setOnTabView(OnTabViewListener listener) {
        mListener = listener;
    }

    private void select(int index) {
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.BLACK : Color.GRAY);
            tabs[i].setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}

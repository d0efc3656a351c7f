package com.minovo.android.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.util.TabMainCell;

import java.util.ArrayList;

/**
 * Top tab bar of the hot-deal / shop-best pages: one tab per sub-tab name of the main tab cell. A
 * tap selects the tab and reports (sub-tab mode, main tab index set by setBestTab).
 */
public class BestTabView extends LinearLayout {

    public interface onBestTabView {
        void onBestTabView_Click(int mode, int bestIndex);
    }

    private onBestTabView listener;
    private int mode = -1;
    private int bestIndex = -1;

    public BestTabView(Context context) {
        super(context);
    }

    public BestTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The selected sub-tab; -1 selects none. */
    public void initMode(int mode) {
        this.mode = mode;
        select();
    }

    /** Builds one tab per sub-tab name of the cell. */
    public void setMode(TabMainCell cell) {
        removeAllViews();
        ArrayList<String> names = cell == null ? null : cell.getSubTabNames();
        if (names == null) {
            return;
        }
        for (int i = 0; i < names.size(); i++) {
            final int tabMode = i;
            TextView tab = new TextView(getContext());
            tab.setText(names.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                mode = tabMode;
                select();
                if (listener != null) {
                    listener.onBestTabView_Click(tabMode, bestIndex);
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        select();
    }

    public void setOnTabView(onBestTabView listener) {
        this.listener = listener;
    }

    /** The main tab index this bar belongs to, reported with each tap. */
    public void setBestTab(int bestIndex) {
        this.bestIndex = bestIndex;
    }

    private void select() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTypeface(null, i == mode ? Typeface.BOLD : Typeface.NORMAL);
                getChildAt(i).setSelected(i == mode);
            }
        }
    }
}

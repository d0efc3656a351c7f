package com.minovo.android.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout manager of the looping shop pages. The adapter reports Integer.MAX_VALUE items
 * and shows page position % size, so positions run on past the last page.
 */
public class LooperLayoutManager extends LinearLayoutManager {

    private boolean looperEnable = true;

    public LooperLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    public void setLooperEnable(boolean looperEnable) {
        this.looperEnable = looperEnable;
    }
}

/*
 * Holds the activity for a popular-goods row; it binds no data and sets no listeners of its own.
 */
package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.activity.MinovoBaseActivity;

/** Popular goods banner row (cell_main_default). */
public class MainBestHolder extends RecyclerView.ViewHolder {
    MinovoBaseActivity mAct;

    public MainBestHolder(MinovoBaseActivity mAct, View view) {
        super(view);
        this.mAct = mAct;
    }
}

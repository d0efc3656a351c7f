package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.extend.activity.BaseActivity;

/** Popular goods banner row (cell_main_default). */
public class MainBestHolder extends RecyclerView.ViewHolder {
    BaseActivity mAct;

    public MainBestHolder(BaseActivity mAct, View view) {
        super(view);
        this.mAct = mAct;
    }
}

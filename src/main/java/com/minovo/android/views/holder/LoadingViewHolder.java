/*
 * Plain holder for a loading row; clear() does nothing.
 */
package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * The int argument is ignored; both constructors behave the same.
     */
    public LoadingViewHolder(View itemView, int a) {
        super(itemView);
    }
    public void clear() {

    }
}

/*
 * Plain holder for a progress row; clear() does nothing.
 */
package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * The int argument is ignored; both constructors behave the same.
     */
    public ProgressViewHolder(View itemView, int a) {
        super(itemView);
    }
    public void clear() {

    }
}

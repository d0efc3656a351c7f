/*
 * Plain holder that only wraps the given item view.
 */
package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BlankViewHolder extends RecyclerView.ViewHolder {

    public BlankViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * The int argument is ignored; both constructors only pass itemView up.
     */
    public BlankViewHolder(View itemView, int a) {
        super(itemView);
    }
}

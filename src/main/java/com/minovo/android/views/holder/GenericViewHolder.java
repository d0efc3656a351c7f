/*
 * Plain holder that only wraps the given item view.
 */
package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GenericViewHolder extends RecyclerView.ViewHolder {

    public GenericViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * The int argument is ignored; both constructors behave the same.
     */
    public GenericViewHolder(View itemView, int a) {
        super(itemView);
    }
}

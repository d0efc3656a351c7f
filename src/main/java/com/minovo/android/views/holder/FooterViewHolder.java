/*
 * Plain holder that only wraps the given item view.
 */
package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * The int argument is ignored; both constructors behave the same.
     */
    public FooterViewHolder(View itemView, int a) {
        super(itemView);
    }
}

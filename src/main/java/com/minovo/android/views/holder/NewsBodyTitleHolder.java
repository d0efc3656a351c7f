/*
 * Wraps a title row view and looks up none of its child views.
 */
package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NewsBodyTitleHolder extends RecyclerView.ViewHolder {

    public NewsBodyTitleHolder(View view) {
        super(view);

    }
}

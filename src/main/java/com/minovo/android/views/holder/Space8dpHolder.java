package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixed 8dp gap cell (cell_space_8dp); its size comes from the layout, so there is nothing to bind.
 */
public class Space8dpHolder extends RecyclerView.ViewHolder {

    public Space8dpHolder(View itemView) {
        super(itemView);
    }

    public void OnBind() {
    }
}

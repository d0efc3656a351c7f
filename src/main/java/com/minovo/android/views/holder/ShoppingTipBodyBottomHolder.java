/*
 * Wraps a row view without looking up any of its children, and adds no state.
 */
package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ShoppingTipBodyBottomHolder extends RecyclerView.ViewHolder {

    public ShoppingTipBodyBottomHolder(View view) {
        super(view);

    }
}

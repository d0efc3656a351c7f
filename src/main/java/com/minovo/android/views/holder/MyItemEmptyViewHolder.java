package com.minovo.android.views.holder;

import android.view.View;

/**
 * Empty-list cell (cell_my_item_empty) of the my-goods lists: binds a MyItemEmptyVo; the optional
 * listener receives taps on the "go" action text.
 */
public class MyItemEmptyViewHolder extends EmptyItemViewHolder {

    public MyItemEmptyViewHolder(View itemView) {
        this(itemView, null);
    }

    public MyItemEmptyViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        if (listener != null) {
            actionView.setOnClickListener(listener);
        }
    }

    public void onBind(Object item) {
        bind(item);
    }
}

package com.minovo.android.views.holder.pelvator;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.util.pelvator.ListCommonPresenter;

/**
 * Coupang ad-shopping block in grid mode: its goods in rows of the presenter's grid count.
 */
public class ADShoppingGridItemHolder extends ADShoppingListItemHolder {

    public ADShoppingGridItemHolder(ListCommonPresenter presenter, View itemView) {
        super(presenter, itemView);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(itemView.getContext(), Math.max(1, mPresenter.getGridCount()));
    }
}

package com.minovo.android.views.holder.pelvator;

import android.view.View;

import com.minovo.android.util.pelvator.ListCommonPresenter;

/**
 * Expanded (showType other than 0) product card of a keyword (D type) search result; it uses the
 * extension card layout and is bound as a D type card.
 */
public class SrpDTypeExtentionHolder extends SrpDTypeHolder {

    public SrpDTypeExtentionHolder(ListCommonPresenter presenter, View itemView) {
        super(presenter, itemView);
    }
}

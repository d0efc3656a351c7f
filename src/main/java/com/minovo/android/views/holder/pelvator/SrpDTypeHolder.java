package com.minovo.android.views.holder.pelvator;

import android.view.View;

import com.minovo.android.util.pelvator.ListCommonPresenter;

/**
 * Product card of a keyword (D type) search result; it draws like the extension product card
 * (buy options or per-mall prices below the goods).
 */
public class SrpDTypeHolder extends LpCardExtensionHolder {

    public SrpDTypeHolder(ListCommonPresenter presenter, View itemView) {
        super(presenter, itemView);
    }
}

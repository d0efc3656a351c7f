package com.minovo.android.views.holder.pelvator;

import android.view.View;

import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.LpSelect;

/**
 * Selected-filter bar of the LP (smart finder) page: like the SRP bar, but a chip removes the
 * filter from the smart finder option list.
 */
public class LpBravaTecOptionSelectHolder extends LpOptionSelectHolder {

    public LpBravaTecOptionSelectHolder(ListCommonPresenter presenter, View itemView) {
        super(presenter, itemView);
    }

    @Override
    protected void removeSelect(LpSelect select) {
        mPresenter.removeBravaTecOptionList(select);
    }
}

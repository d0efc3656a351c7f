/*
 * Stateless click listener: both constructors ignore their arguments, so one instance can serve
 * any number of views and passes each clicked View unchanged to the static header handler.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;

/**
 * Forwards every click to LpBravaTecHeaderHolderNew.onHeaderViewClick.
 */
public final class PelvaTorClickListener implements View.OnClickListener {
    public PelvaTorClickListener() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LpBravaTecHeaderHolderNew.onHeaderViewClick(view);
    }

    public PelvaTorClickListener(int i) {
    }
}

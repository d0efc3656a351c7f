package com.minovo.android.subscription.tab;

import android.content.DialogInterface;

/**
 * Passes the dialog and the selected index unchanged to
 * TabMySubscribeHeaderHolder.ignoreSelectionClick. It holds no state.
 */
public final class HeaderIgnoreSelectionClickListener implements DialogInterface.OnClickListener {
    public HeaderIgnoreSelectionClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TabMySubscribeHeaderHolder.ignoreSelectionClick(dialog, which);
    }

    public HeaderIgnoreSelectionClickListener(int unused) {}
}

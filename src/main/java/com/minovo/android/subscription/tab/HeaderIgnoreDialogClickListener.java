package com.minovo.android.subscription.tab;

import android.content.DialogInterface;

/**
 * Passes the dialog and the pressed button index unchanged to
 * TabMySubscribeHeaderHolder.ignoreDialogClick. It holds no state.
 */
public final class HeaderIgnoreDialogClickListener implements DialogInterface.OnClickListener {
    public HeaderIgnoreDialogClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TabMySubscribeHeaderHolder.ignoreDialogClick(dialog, which);
    }

    public HeaderIgnoreDialogClickListener(int unused) {}
}

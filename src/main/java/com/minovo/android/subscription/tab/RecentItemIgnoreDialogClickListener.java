package com.minovo.android.subscription.tab;

import android.content.DialogInterface;

/**
 * Passes the dialog and button index unchanged to TabMyRecentItemHolder.ignoreDialogClick. It
 * holds no state.
 */
public final class RecentItemIgnoreDialogClickListener implements DialogInterface.OnClickListener {
    public RecentItemIgnoreDialogClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TabMyRecentItemHolder.ignoreDialogClick(dialog, which);
    }

    public RecentItemIgnoreDialogClickListener(int unused) {}
}

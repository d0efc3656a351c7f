package com.minovo.android.subscription.tab;

import android.content.DialogInterface;

/**
 * Passes the dialog and button index unchanged to TabMyRecentHeaderHolder.dismissDialog. It holds
 * no state.
 */
public final class RecentHeaderDismissClickListener implements DialogInterface.OnClickListener {
    public RecentHeaderDismissClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TabMyRecentHeaderHolder.dismissDialog(dialog, which);
    }

    public RecentHeaderDismissClickListener(int unused) {}
}

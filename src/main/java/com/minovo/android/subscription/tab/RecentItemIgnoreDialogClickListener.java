package com.minovo.android.subscription.tab;

import android.content.DialogInterface;

/**
 * The "취소" button of TabMyRecentItemHolder's delete dialog: does nothing beyond the dialog's
 * own closing. It holds no state.
 */
public final class RecentItemIgnoreDialogClickListener implements DialogInterface.OnClickListener {
    public RecentItemIgnoreDialogClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // "취소": the dialog closes by itself; nothing else happens
    }

    public RecentItemIgnoreDialogClickListener(int unused) {}
}

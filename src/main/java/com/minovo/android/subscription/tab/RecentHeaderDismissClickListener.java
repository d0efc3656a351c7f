package com.minovo.android.subscription.tab;

import android.content.DialogInterface;

/**
 * The "취소" button of TabMyRecentHeaderHolder's delete dialog: does nothing beyond the dialog's
 * own closing. It holds no state.
 */
public final class RecentHeaderDismissClickListener implements DialogInterface.OnClickListener {
    public RecentHeaderDismissClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // "취소": the dialog closes by itself; nothing else happens
    }

    public RecentHeaderDismissClickListener(int unused) {}
}

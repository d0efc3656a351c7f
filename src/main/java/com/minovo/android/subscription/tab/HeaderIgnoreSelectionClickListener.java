package com.minovo.android.subscription.tab;

import android.content.DialogInterface;

/**
 * The "취소" button of TabMySubscribeHeaderHolder's delete dialogs: does nothing beyond the
 * dialog's own closing. It holds no state.
 */
public final class HeaderIgnoreSelectionClickListener implements DialogInterface.OnClickListener {
    public HeaderIgnoreSelectionClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // "취소": the dialog closes by itself; nothing else happens
    }

    public HeaderIgnoreSelectionClickListener(int unused) {}
}

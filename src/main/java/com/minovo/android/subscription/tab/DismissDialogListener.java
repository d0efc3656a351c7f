/*
 * Implements a dialog button listener that dismisses its dialog on every click, whichever button
 * was pressed.
 */
package com.minovo.android.subscription.tab;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissDialogListener(int unused) {}
}

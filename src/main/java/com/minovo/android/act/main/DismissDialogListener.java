/*
 * Dialog button listener that dismisses the dialog that sent the click, whichever button was
 * pressed.
 */
package com.minovo.android.act.main;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissDialogListener(int ignored) {
    }
}

/*
 * Implements a dialog button listener whose click does nothing, leaving any closing to the dialog
 * itself.
 */
package com.minovo.android.subscription.main;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // no-op
    }

    public NoOpDialogClickListener(int unused) {}
}

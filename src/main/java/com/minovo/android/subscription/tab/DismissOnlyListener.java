/*
 * Dismisses the dialog on any button press; the button index passed as which is never consulted.
 */
package com.minovo.android.subscription.tab;

import android.content.DialogInterface;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    public DismissOnlyListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissOnlyListener(int unused) {}
}

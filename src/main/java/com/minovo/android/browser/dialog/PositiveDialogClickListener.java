/*
 * Dismisses the dialog when its button is pressed, whichever button it was. Neither constructor
 * does anything, so instances carry no state.
 */
package com.minovo.android.browser.dialog;

import android.content.DialogInterface;

public final class PositiveDialogClickListener implements DialogInterface.OnClickListener {
    public PositiveDialogClickListener() {}

    @Override //  android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.dismiss();
    }

    public PositiveDialogClickListener(int i) {}
}

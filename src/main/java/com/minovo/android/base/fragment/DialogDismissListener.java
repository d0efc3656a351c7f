/*
 * Dialog button listener whose click closes the dialog that fired it. The int constructor ignores
 * its argument.
 */
package com.minovo.android.base.fragment;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener() {}
    @Override
    public final void onClick(DialogInterface dialog, int id) { dialog.dismiss(); }
    public DialogDismissListener(int i) {}
}

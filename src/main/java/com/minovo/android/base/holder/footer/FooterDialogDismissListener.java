/*
 * Dialog button listener that closes the clicked dialog. The constructor that takes an int ignores
 * it and acts like the no-argument one.
 */
package com.minovo.android.base.holder.footer;

import android.content.DialogInterface;

public final class FooterDialogDismissListener implements DialogInterface.OnClickListener {
    public FooterDialogDismissListener() {}
    @Override
    public final void onClick (DialogInterface dialog, int id) { dialog.dismiss(); }
    public FooterDialogDismissListener(int i) {}
}

/*
 * Adapts a DialogInterface to ResultCallback, so that delivering any result dismisses the held
 * dialog.
 */
package com.minovo.android.act.main;

import android.content.DialogInterface;

import callback.ResultCallback;

public final class DialogDismissListener implements ResultCallback {
    public final DialogInterface dialog;

    public DialogDismissListener(DialogInterface dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object resultData) {
        // The resultData value is ignored, so null dismisses as well.
        dialog.dismiss();
    }
}

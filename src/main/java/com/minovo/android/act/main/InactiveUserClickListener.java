/*
 * Serves as the OK handler of the inactive-account dialog built by
 * MainActivity.showInactiveUserDialog, holding the activity and the member URL assembled there.
 */
package com.minovo.android.act.main;

import android.content.DialogInterface;

public class InactiveUserClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final String inactiveUserUrl;

    public InactiveUserClickListener(final MainActivity activity, final String inactiveUserUrl) {
        this.activity = activity;
        this.inactiveUserUrl = inactiveUserUrl;
    }

    public static void dismissDialog(DialogInterface dialog, Object result) {
        dialog.dismiss();
    }

    public static void dismissDialogOnResult(DialogInterface dialog, Object result) {
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // clearAppData receives the dialog wrapped in DialogDismissListener, and the stored URL is
        // loaded right after that call returns.
        activity.clearAppData(new DialogDismissListener(dialog));
        activity.loadUrlIfValid(null, inactiveUserUrl, null);
    }
}

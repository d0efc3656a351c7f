/*
 * Positive-button handler for the login error dialog that tells the callback's listener the action
 * was cancelled; the pressed button index is ignored and a null listener is skipped.
 */
package app.main.activity;

import android.content.DialogInterface;

/**
 * Dialog click listener for login errors.
 */
class LoginDialogClickListener implements DialogInterface.OnClickListener {

    private final LoginResponseCallback callback;

    LoginDialogClickListener(LoginResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback.listener != null) {
            callback.listener.onActionCancelled();
        }
    }
}

package com.minovo.android.sns;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.minovo.android.R;

/**
 * The login screen's "social login?" note: a dialog with the social login notice. Closing the
 * dialog closes the screen.
 */
public class SocialLoginPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(R.string.sns_login_notice)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}

package com.minovo.android.mart.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** Loading dialog of the mart screens: a spinner on a transparent background that the back key can't close. */
public class MinovoMartLodingDialog extends Dialog {

    public MinovoMartLodingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

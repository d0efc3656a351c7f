/*
 * Frameless, transparent dialog showing a frame-by-frame animated image that starts on show and
 * stops on dismiss.
 */
package com.minovo.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.minovo.android.R;

/**
 * Animated loading dialog tied to one activity. Showing does nothing once that activity is
 * finishing or destroyed, and dismissing does nothing once it is destroyed.
 */
public class LoadingDialog extends Dialog {
    public Activity activity;
    public AnimationDrawable frameAnimation;
    public ImageView loadingImage;

    public LoadingDialog(Activity minovoBaseActivity) {
        super(minovoBaseActivity);
        this.activity = minovoBaseActivity;
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or the
        // platform throws.
        requestWindowFeature(1);
        // Transparent window background with a light 20% dim behind the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setDimAmount(0.2f);
        setContentView(R.layout.dialog_loading);
        this.loadingImage = (ImageView) findViewById(R.id.loading_image);
        this.loadingImage.setBackgroundResource(R.drawable.loading_animation);
        // The background set just above must be an animation-list drawable, or this cast throws
        // ClassCastException.
        this.frameAnimation = (AnimationDrawable) this.loadingImage.getBackground();
        // The back key cancels the dialog, but taps outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        Activity minovoBaseActivity = this.activity;
        if (minovoBaseActivity != null && !minovoBaseActivity.isFinishing() && !this.activity.isDestroyed()) {
            this.frameAnimation.start();
            super.show();
        }
    }

    @Override
    public void dismiss() {
        Activity minovoBaseActivity = this.activity;
        // The isShowing check keeps a second dismiss from stopping the animation and dismissing
        // again.
        if (minovoBaseActivity != null && isShowing() && !this.activity.isDestroyed()) {
            this.frameAnimation.stop();
            super.dismiss();
        }
    }
}

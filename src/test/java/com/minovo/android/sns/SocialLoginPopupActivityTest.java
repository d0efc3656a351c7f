/*
 * Launches SocialLoginPopupActivity with a bare intent; its setup shows an AlertDialog at once.
 * The test checks the dialog's message, presses the positive button and expects the activity to
 * finish.
 */
package com.minovo.android.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The login screen's "SNS login?" note (LoginActivity's question button): the notice dialog, closing it ends the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class SocialLoginPopupActivityTest {
    @Test
    public void showsTheSnsNoticeAndClosesWithIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialLoginPopupActivity.class);
        SocialLoginPopupActivity activity = Robolectric.buildActivity(SocialLoginPopupActivity.class, intent).setup().get();
        // The newest AlertDialog Robolectric has seen is the notice shown during setup.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("간편 로그인 계정으로 로그인합니다.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the click posted to the main looper before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks that AppUtils.showHealthCheckNotice raises an alert dialog only when its message is
 * non-empty and the current time falls between the start and end times. All times are built
 * relative to the real clock.
 */
package com.minovo.android.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsHealthCheckTest {

    /**
     * Formats the current time plus an offset as Seoul time in minutes; for example, at 14:30 in
     * Seoul, at(-hour) gives the same day at 13:30. The fixed zone keeps the window correct
     * whatever the machine's zone is.
     */
    private static String at(long offsetMillis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return f.format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    @Test
    public void noticeShowsOnlyInsideTheCheckWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long hour = 3_600_000L;

        // The window opens two hours from now, so the current time is before it and no dialog is
        // expected.
        AppUtils.showHealthCheckNotice(activity, "점검", at(2 * hour), at(3 * hour));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The window does contain now, yet the empty message alone keeps the dialog away.
        AppUtils.showHealthCheckNotice(activity, "", at(-hour), at(hour));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppUtils.showHealthCheckNotice(activity, "점검", at(-hour), at(hour));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

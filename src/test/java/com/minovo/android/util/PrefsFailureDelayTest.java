/*
 * Checks the hourly limit behind AppUtils.isPrefsFailureDelayEnabled, which reads a stored failure
 * time from MinovoPrefs. On fresh preferences it answers true, with a time ten minutes back it
 * answers false, and with a time past sixty minutes it answers true again.
 */
package com.minovo.android.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsFailureDelayTest {

    @Test
    public void aFailedCommitIsReportedAtMostOnceAnHour() {
        Context context = RuntimeEnvironment.getApplication();
        MinovoPrefs prefs = MinovoPrefs.getInstance(context);
        assertTrue(AppUtils.isPrefsFailureDelayEnabled(context));

        // Ten minutes ago is inside the hour, so the check answers false.
        prefs.putLong(MinovoPrefs.FAILURE_SAVE_DELAY_MILLIS_KEY, System.currentTimeMillis() - 10 * 60 * 1000L);
        assertFalse(AppUtils.isPrefsFailureDelayEnabled(context));

        // Sixty-one minutes ago is past the hour, so the check answers true again.
        prefs.putLong(MinovoPrefs.FAILURE_SAVE_DELAY_MILLIS_KEY, System.currentTimeMillis() - 61 * 60 * 1000L);
        assertTrue(AppUtils.isPrefsFailureDelayEnabled(context));
    }
}

/*
 * Runs StepCountReceiver.onReceive with step counting switched on in preferences and reads back
 * the alarms it leaves in the shadow AlarmManager. alarmsAfterReceive labels each alarm by whether
 * its PendingIntent starts a foreground service or sends a broadcast, so the tests can compare
 * plain strings. Without the sensor permissions only the receiver's own alarm is expected; with
 * them, an alarm for StepCountService is expected as well.
 */
package com.minovo.android.util.receiver.step;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.minovo.android.util.PrefsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** The step alarm's receiver: with step counting on it sets the next midnight alarm, and with the sensor permissions it restarts the step service. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class StepCountReceiverTest {
    /**
     * Returns one "service X" or "broadcast X" label per scheduled alarm, where X is the target's
     * short class name.
     */
    private static List<String> alarmsAfterReceive(Application app) throws Exception {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The intent is addressed to the receiver itself, as a fired step alarm would be.
        new StepCountReceiver().onReceive(app, new Intent(app, StepCountReceiver.class));
        List<String> targets = new ArrayList<>();
        // Alarms may appear after onReceive returns, so this polls every 20 ms for up to 100
        // rounds until two show up; when only one is expected, the loop runs to its limit.
        for (int i = 0; i < 100 && targets.size() < 2; i++) {
            Thread.sleep(20);
            // Each round takes a fresh snapshot instead of adding to the previous one.
            targets.clear();
            for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
                // A foreground-service PendingIntent marks a service restart; anything else counts
                // as a broadcast.
                targets.add((shadowOf(a.operation).isForegroundService() ? "service " : "broadcast ")
                        + shadowOf(a.operation).getSavedIntent().getComponent().getShortClassName());
            }
        }
        return targets;
    }

    @Test
    public void withoutPermissionOnlyTheMidnightAlarmIsSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver sets its alarms only while this preference is true.
        PrefsManager.INSTANCE.putBoolean(app, "step_count_enable", true);
        assertEquals(List.of("broadcast .util.receiver.step.StepCountReceiver"), alarmsAfterReceive(app));
    }

    @Test
    public void withThePermissionsTheStepServiceIsRestartedToo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With both sensor permissions granted, the receiver also restarts the step service.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.FOREGROUND_SERVICE_HEALTH);
        PrefsManager.INSTANCE.putBoolean(app, "step_count_enable", true);
        List<String> targets = alarmsAfterReceive(app);
        // Sorting makes the comparison independent of the order in which the alarms were
        // scheduled.
        targets.sort(null);
        assertEquals(List.of("broadcast .util.receiver.step.StepCountReceiver", "service .service.StepCountService"), targets);
    }
}

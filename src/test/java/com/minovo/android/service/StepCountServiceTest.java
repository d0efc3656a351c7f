package com.minovo.android.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.entity.DownloadData;

import com.minovo.android.db.room.database.MinovoDataBase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The step service as the app starts it: its notification counts the steps the step sensor reports after the first reading. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class StepCountServiceTest {
    @Test
    public void notificationShowsTheStepsWalkedSinceTheFirstReading() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.FOREGROUND_SERVICE_HEALTH, Manifest.permission.POST_NOTIFICATIONS);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(stepCounter);
        DownloadData alice = new DownloadData(null, "ETOKEN", "tok-alice", "99991231235959", "alice01", "", "", "", "앨리스", 0, "", "김앨리스");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MinovoDataBase.getDatabase(app).getIdPwdDao().insertAndCleanup(alice, c));

        StepCountService service = Robolectric.buildService(StepCountService.class, new Intent(app, StepCountService.class)).create().startCommand(0, 1).get();
        for (int i = 0; i < 100 && !shadowOf(sensors).hasListener(service, stepCounter); i++) Thread.sleep(50);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(new float[] {10000f}).setTimestamp(1L).build());
        for (int i = 0; i < 100 && !"0 걸음".equals(title(app)); i++) Thread.sleep(50);
        assertEquals("0 걸음", title(app)); // the first reading is today's baseline
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(new float[] {10150f}).setTimestamp(2L).build());
        for (int i = 0; i < 200 && !"150 걸음".equals(title(app)); i++) Thread.sleep(50);
        assertEquals("150 걸음", title(app));
    }

    private static String title(Application app) {
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1919);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}

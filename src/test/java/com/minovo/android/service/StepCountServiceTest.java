/*
 * Runs the step service end to end under Robolectric. A shadow step-counter sensor feeds it
 * cumulative readings, and the foreground notification's title shows the steps since the first
 * one. A stored login row and session cookie let the later calls act as carol01 against the
 * StubServer, which the HTTP proxy properties point at. A WebView page then triggers
 * insertStepData through its JavaScript bridge, and the daily step tab reads the steps back. The
 * three phases share the service's stored steps, so they must run in this order.
 */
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
import android.os.Looper;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import app.entity.DownloadData;

import backend.StubServer;

import com.minovo.android.act.stepCount.StepCountActivity;
import com.minovo.android.act.stepCount.viewpager.fragment.daily.DailyStepCountFragment;
import com.minovo.android.act.stepCount.viewpager.fragment.daily.DailyStepFragment;
import com.minovo.android.act.webview.WebviewActivity;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.util.PrefsManager;
import com.minovo.android.util.network.MinovoWebAppInterface;

import ixvozo.FragmentFactoryAdapter;

import java.nio.file.Path;
import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWebView;

/**
 * The step service as the app starts it: its notification counts the steps the step sensor reports after the first reading;
 * when a step page asks the app to send them (insertStepData), the stand-in's reply reaches the page and the step tabs show them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class StepCountServiceTest {
    /**
     * Started once for the class and reached through the proxy properties set beside it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void stepsWalkedSinceTheFirstReadingAreNotifiedSentAndShownOnTheDailyTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so any check the service or page makes for activity recognition,
        // health foreground service or notification posting passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.FOREGROUND_SERVICE_HEALTH, Manifest.permission.POST_NOTIFICATIONS);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric provides no sensors by default; the step counter must be added before the
        // service starts so it can find and register on it.
        Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(stepCounter);
        // stub-data.tsv: carol01 agreed to step counting and has no measured steps yet
        DownloadData carol = new DownloadData(null, "ETOKEN", "tok-carol", "99991231235959", "carol01", "", "", "", "캐럴", 0, "", "최캐럴");
        // insertAndCleanup is a suspend DAO call, so it is driven by runBlocking; the row stores
        // carol01's token as the logged-in member.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MinovoDataBase.getDatabase(app).getIdPwdDao().insertAndCleanup(carol, c));
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");

        // create() runs onCreate and startCommand(0, 1) delivers the start intent with flags 0 and
        // start id 1, as a system start would.
        StepCountService service = Robolectric.buildService(StepCountService.class, new Intent(app, StepCountService.class)).create().startCommand(0, 1).get();
        // Events sent before the service registers as a listener would reach nobody, so this waits
        // up to about 5 s for registration.
        for (int i = 0; i < 100 && !shadowOf(sensors).hasListener(service, stepCounter); i++) Thread.sleep(50);
        // A step counter reports a running total since boot; 10000 is the first reading and
        // becomes the baseline, shown as 0.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(new float[] {10000f}).setTimestamp(1L).build());
        for (int i = 0; i < 100 && !"0 걸음".equals(title(app)); i++) Thread.sleep(50);
        assertEquals("0 걸음", title(app)); // the first reading is today's baseline
        // 10150 − 10000 = 150 steps since the baseline, which the title must show.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(new float[] {10150f}).setTimestamp(2L).build());
        // Allows up to 200 rounds (about 10 s), since the update may pass through background work
        // before the notification changes.
        for (int i = 0; i < 200 && !"150 걸음".equals(title(app)); i++) Thread.sleep(50);
        assertEquals("150 걸음", title(app));

        // A step page (the pedometer event) asks the app to send its steps; it gets the stand-in's reply (result 200)
        PrefsManager.INSTANCE.putBoolean(app, "step_count_enable", true); // as the step agreement leaves it
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class,
                new Intent(app, WebviewActivity.class).putExtra("url", "https://m.shop.example/event2024/pedometer.jsp")).setup().get();
        ShadowWebView web = shadowOf(page.getBinding().wvWide);
        ((MinovoWebAppInterface) web.getJavascriptInterface("android")).insertStepData();
        // The bridge answers by evaluating a JavaScript callback with the result code; the loop
        // waits for that call as the page's last evaluated script.
        for (int i = 0; i < 100 && !"javascript:insertStepDataResult(\"200\")".equals(web.getLastEvaluatedJavascript()); i++) idle();
        assertEquals("javascript:insertStepDataResult(\"200\")", web.getLastEvaluatedJavascript());

        // The daily tab reads carol01's steps back from the stand-in: today's page has the 150 steps
        StepCountActivity steps = Robolectric.buildActivity(StepCountActivity.class, new Intent(app, StepCountActivity.class).putExtra("move", "")).setup().get();
        FragmentFactoryAdapter pages = null;
        // "f0" is the tag ViewPager2's fragment adapter gives the page at position 0. The loop
        // waits until that page is the daily fragment and its inner pager's adapter holds pages.
        for (int i = 0; i < 100 && (pages == null || pages.getItemCount() == 0); i++) {
            idle();
            Fragment shown = steps.getSupportFragmentManager().findFragmentByTag("f0");
            if (shown instanceof DailyStepCountFragment) pages = (FragmentFactoryAdapter) ((DailyStepCountFragment) shown).getBinding().viewpager.getAdapter();
        }
        // Page 0 of the daily pager is today; its data must hold the 150 steps sent above.
        assertEquals(150, ((DailyStepFragment) pages.getFragment(0)).getStepCountData().getAllStepCount());
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Reads the notification posted under id 1919, the one the step service updates; it returns
     * null until the first post.
     */
    private static String title(Application app) {
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1919);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}

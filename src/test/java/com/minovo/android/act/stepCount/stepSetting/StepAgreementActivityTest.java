/*
 * Checks the step-measuring agreement flow end to end. The class starts a StubServer once and
 * points the JVM's HTTP proxy at it, so the app's requests reach it. The test stores a member in
 * the Room database, sets the session cookie and starts StepAgreementActivity. Tapping the round
 * filter checks the agreement, and tapping the start button sends it. The test then polls the
 * step_count_enable preference until the server's answer has been handled.
 */
package com.minovo.android.act.stepCount.stepSetting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import app.entity.DownloadData;

import backend.StubServer;

import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.util.PrefsManager;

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

/** A member who has not agreed to step measuring checks the agreement and starts: the server takes the agreement and step counting is switched on. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class StepAgreementActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        // start(0) followed by server.port() gives the port the server actually listens on, which
        // the proxy settings below need.
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        // These are the standard JVM proxy properties, so plain-http requests from clients that
        // use the default proxy selector go to the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        // The properties are cleared before the server stops, so later classes in the same JVM do
        // not route requests to a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void startingSendsTheAgreementAndSwitchesStepCountingOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadData bob = new DownloadData(null, "ETOKEN", "tok-bob", "99991231235959", "bob77", "", "", "", "밥", 0, "", "이밥");
        // runBlocking calls the Kotlin suspend DAO method from Java by passing its continuation c,
        // and it returns only after the insert, so the member exists before the activity reads it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MinovoDataBase.getDatabase(app).getIdPwdDao().insertAndCleanup(bob, c));
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        // setup() runs the activity through create, start and resume, which the checks below rely
        // on.
        StepAgreementActivity activity = Robolectric.buildActivity(StepAgreementActivity.class, new Intent(app, StepAgreementActivity.class)).setup().get();
        assertFalse(activity.getBinding().isChecked());
        activity.getBinding().clRoundFilter.performClick();
        assertTrue(activity.getBinding().isChecked());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the start button ignores taps within 600 ms of the last
        activity.getBinding().mcBtnStepper.performClick();
        // Each of at most 100 rounds sleeps 50 ms of real time for the background request, then
        // advances the main looper 50 ms so its callback runs, giving about 5 s in all; the
        // preference reads false until then.
        for (int i = 0; i < 100 && !PrefsManager.INSTANCE.getBoolean(app, "step_count_enable", false); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(PrefsManager.INSTANCE.getBoolean(app, "step_count_enable", false)); // set once the server answered 200
    }
}

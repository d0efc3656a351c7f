package com.minovo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.PermissionAgreeActivity;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.util.MinovoPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's application builds its Dagger graph, and a first launch asks for the permission consent. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    @Test
    public void applicationInjectsItsGraph() {
        ApplicationMinovo app = (ApplicationMinovo) RuntimeEnvironment.getApplication();
        assertNotNull(app.tokenManager);
        assertNotNull(app.stepCountUseCase);
    }

    @Test
    public void firstLaunchOpensThePermissionConsent() {
        // The host's part: Android runs the manifest's InitializationProvider, which Robolectric does not.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).create().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionAgreeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A deferred deep link that the attribution service hands over opens its screen once the first-run consent is given. */
    @Test
    public void deferredLinkOpensItsScreenAfterTheConsent() {
        System.setProperty("airbridge.deferred.deeplink", "shopapp://detail?modelno=10001"); // the attribution service's link
        try {
            AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).create().get();
            Intent consent = shadowOf(activity).getNextStartedActivity();
            PermissionAgreeActivity agree = Robolectric.buildActivity(PermissionAgreeActivity.class, consent).setup().get();
            agree.findViewById(R.id.btn_permission_agree).performClick();
            shadowOf(activity).receiveResult(consent, shadowOf(agree).getResultCode(), null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("/m/vip.jsp?modelno=10001"));
        } finally {
            System.clearProperty("airbridge.deferred.deeplink");
            // MinovoPrefs outlives the test's application: the next launch is a first run again
            MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean(MinovoPrefs.PERMISSION_AGREE_KEY, false);
        }
    }
}

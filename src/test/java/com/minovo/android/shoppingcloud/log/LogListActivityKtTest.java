/*
 * Checks LogListActivityKt, the viewer for the crawl worker's stored log. The first test seeds two
 * entries under the worker-log pref and checks that the list shows both, newest first. The second
 * opens the old SettingActivity on a dev-server build with a StubServer behind the HTTP proxy
 * properties. It then long-presses the push title and takes the resulting dialog's neutral button,
 * and the viewer it starts must stay open. The second test changes Cons.SERVER_TARGET and the
 * proxy properties globally, so it restores both in finally.
 */
package com.minovo.android.shoppingcloud.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.act.main.SettingActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.SharedPrefManager;

import java.nio.file.Path;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The crawl worker's log viewer as the old settings screen's debug dialog opens it (no extras): the stored entries, newest first. */
@RunWith(RobolectricTestRunner.class)
// no native library here: the old settings screen sends its push-consent query RSA-encrypted with the app's key (see LoginActivityIdPwTest)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class LogListActivityKtTest {
    @Test
    @SuppressWarnings("unchecked")
    public void listsTheWorkersLogNewestFirst() {
        // The stored value is comma-joined JSON objects without enclosing brackets. The second
        // entry is the later one.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setValue("worker-log",
                "{\"date\":\"2026-12-01 10:00\",\"shopcode\":\"55\",\"tag\":\"sync\",\"msg\":\"started\"},"
                        + "{\"date\":\"2026-12-01 10:05\",\"shopcode\":\"55\",\"tag\":\"sync\",\"msg\":\"12 orders\"}");
        LogListActivityKt activity = Robolectric.buildActivity(LogListActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), LogListActivityKt.class)).setup().get();
        // Started with no extras, the viewer must not close itself.
        assertFalse(activity.isFinishing());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // The row is created and bound directly for position 0 instead of waiting for a layout
        // pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        // Position 0 holds the later entry, which proves the list is reversed from storage order.
        assertEquals("2026-12-01 10:05", ((TextView) row.itemView.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("12 orders", ((TextView) row.itemView.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void theOldSettingsDebugDialogOpensTheViewer() throws Exception {
        // This server lives only for this test and is stopped in finally with the proxy properties
        // cleared.
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // SERVER_TARGET is a static shared by all tests, so it is set back to "m" in finally.
        Cons.SERVER_TARGET = "dev"; // a build for the dev server, the only one whose settings show the debug dialog
        try {
            // the old settings screen, started by its name as the first commit's old BaseActivity did, found through the manifest
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), SettingActivity.class.getName())
                    .putExtra("ACTIVITY_KEY", "SettingActivity");
            // Resolving by class name confirms the manifest still declares the old settings
            // screen.
            ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            assertEquals(SettingActivity.class.getName(), declared.activityInfo.name);
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
            // Gives the screen about 2 s of sleeping plus main-looper time for its startup
            // requests to finish before it is used.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            settings.findViewById(R.id.tv_alram).performLongClick(); // the push title's long press: the device info
            // Runs the long press's posted work so the device info dialog is showing before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // 뷰어보기
            shadowOf(Looper.getMainLooper()).idle();
            // The helper returns the intent settings started for LogListActivityKt; a null means
            // the neutral button opened nothing.
            Intent viewer = MainActivityStartTest.opened(settings, LogListActivityKt.class);
            assertNotNull(viewer);
            // The viewer, started with exactly that intent, must stay open.
            assertFalse(Robolectric.buildActivity(LogListActivityKt.class, viewer).setup().get().isFinishing());
        } finally {
            Cons.SERVER_TARGET = "m";
            System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort"); server.stop();
        }
    }
}

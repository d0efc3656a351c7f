package com.minovo.android.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.StubServer;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.subscription.vo.SubscriptFolderVo;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.db.DataBaseUse;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The folder settings as the zzim list's folder filter opens them (ZzimMyZzimFragment.goFolderManagerPage): the member's folders from the backend; a tap returns the folder. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class SubscriptionFolderSettingReActivityTest {
    @Test
    public void listsTheMembersFoldersAndReturnsThePickedOne() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        DataBaseUse db = DataBaseUse.getInstance(app);
        db.insertToken("tok-alice", 99991231235959L, "alice01", "앨리스", "", "", "", 0, "", "김앨리스");
        String ver = ((ApplicationMinovo) app).getVer(); // a member already on this version: no token re-issue at start
        db.insertVersion(ver); db.insertDownloadData("MIGRATION", ver, 1, "", "", "", "", "", 0, "", "");
        SharedPrefManager.getInstance(app).setIDValue("alice01"); // the login's saved id (RSA-stored with the shipped pub.der)
        try {
            Intent intent = new Intent(app, SubscriptionFolderSettingReActivity.class)
                    .putExtra("folder_mode", SubscriptionFolderSettingReActivity.Companion.getFOLDER_MODE_MANAGE());
            SubscriptionFolderSettingReActivity activity = Robolectric.buildActivity(SubscriptionFolderSettingReActivity.class, intent).setup().get();
            List<String> folders = new ArrayList<>();
            for (int i = 0; i < 100 && folders.isEmpty(); i++) {
                Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                for (Object row : activity.folderAdapter.getList()) {
                    if (row instanceof SubscriptFolderVo.Folder) folders.add(((SubscriptFolderVo.Folder) row).getFolder_name() + " " + ((SubscriptFolderVo.Folder) row).getFolder_cnt());
                }
            }
            assertEquals(List.of("가전 모음 2"), folders); // the member's folder with its goods count
            assertEquals("전체 3개", ((TextView) activity.findViewById(R.id.tv_folder_headertitle)).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list's layout pass binds the rows
            // tapping the folder's row picks it for the zzim list (ZzimMyZzimFragment reads current_zzimfolder back)
            ((RecyclerView) activity.findViewById(R.id.recycler_folder)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_editable).performClick();
            Intent result = shadowOf(activity).getResultIntent();
            assertTrue(activity.isFinishing() && result.getBooleanExtra("datachange", false));
            assertEquals("1", result.getStringExtra("current_zzimfolder"));
        } finally {
            db.deleteToken(); SharedPrefManager.getInstance(app).setIDValue("");
            server.stop(); System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort");
        }
    }
}

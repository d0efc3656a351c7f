package com.minovo.android.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.subscription.vo.SubscriptFolderVo;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The folder settings as the zzim list's folder filter opens them (ZzimMyZzimFragment.goFolderManagerPage): the member's folders from the backend; a tap returns the folder; a new folder shows; goods move into a folder. */
@RunWith(RobolectricTestRunner.class)
// no native library here: moving goods sends the member's pd, RSA-encrypted with the app's key (see LoginActivityIdPwTest, ZzimFolderManagerActivityTest)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class SubscriptionFolderSettingReActivityTest {
    @Test
    public void listsTheMembersFoldersAndReturnsThePickedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = login(app, "alice01", "alice-pw1"); // a fresh login: the screen's first opening lists the folders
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
            logout(app, server);
        }
    }

    /** The folder rows ("name count") once the list has loaded. */
    private static List<String> folders(SubscriptionFolderSettingReActivity activity) throws InterruptedException {
        List<String> folders = new ArrayList<>();
        for (int i = 0; i < 100 && folders.isEmpty(); i++) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Object row : activity.folderAdapter.getList()) {
                if (row instanceof SubscriptFolderVo.Folder) folders.add(((SubscriptFolderVo.Folder) row).getFolder_name() + " " + ((SubscriptFolderVo.Folder) row).getFolder_cnt());
            }
        }
        return folders;
    }

    /** The stand-in started and the member logged in with the ID and password as the app's login page does. */
    private static StubServer login(Application app, String id, String pw) throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
        LoginActivityIdPwTest.logIn(app, id, pw);
        return server;
    }

    private static void logout(Application app, StubServer server) {
        LoginActivityIdPwTest.logOut(app);
        server.stop(); System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort");
    }

    @Test
    public void aCreatedFolderIsListedEmpty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = login(app, "alice01", "alice-pw1");
        try {
            Intent intent = new Intent(app, SubscriptionFolderSettingReActivity.class)
                    .putExtra("folder_mode", SubscriptionFolderSettingReActivity.Companion.getFOLDER_MODE_MANAGE());
            ActivityController<SubscriptionFolderSettingReActivity> screen = Robolectric.buildActivity(SubscriptionFolderSettingReActivity.class, intent).setup();
            assertEquals(List.of("가전 모음 2"), folders(screen.get()));
            // the add button's dialog: the member names the new folder and confirms; the screen reloads its list
            screen.get().findViewById(R.id.tv_create_folder).performClick();
            View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_edittext_dialog_confirm);
            ((EditText) confirm.getTag()).setText("캠핑 용품");
            confirm.performClick();
            List<String> shown = List.of();
            for (int i = 0; i < 100 && shown.size() < 2; i++) shown = folders(screen.get());
            assertEquals(List.of("가전 모음 2", "캠핑 용품 0"), shown);
        } finally {
            logout(app, server);
        }
    }

    @Test
    public void goodsMovedToAFolderCountInIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = login(app, "bob77", "bob-pw7");
        try {
            // the subscription list's folder change (ZzimMyZzimFragment, cl_folder_move) with the checked goods: bob77's sneakers, in his default folder 1
            Intent intent = new Intent(app, SubscriptionFolderSettingReActivity.class)
                    .putExtra("folder_mode", SubscriptionFolderSettingReActivity.Companion.getFOLDER_MODE_ALARM_REG())
                    .putExtra("select_subscript_idlist", new ArrayList<>(List.of("10004"))).putExtra("current_zzimfolder", "1");
            SubscriptionFolderSettingReActivity activity = Robolectric.buildActivity(SubscriptionFolderSettingReActivity.class, intent).setup().get();
            assertEquals(List.of("기본 폴더 2", "운동 용품 0"), folders(activity));
            // the second folder's row, as the list binds it; its move button moves the goods there
            RecyclerView list = activity.findViewById(R.id.recycler_folder);
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
            list.getAdapter().bindViewHolder(row, 1);
            row.itemView.findViewById(R.id.ll_folder_move).performClick();
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("datachange", false));
            // the folder now holds the moved goods
            Intent manage = new Intent(app, SubscriptionFolderSettingReActivity.class)
                    .putExtra("folder_mode", SubscriptionFolderSettingReActivity.Companion.getFOLDER_MODE_MANAGE());
            assertEquals(List.of("기본 폴더 1", "운동 용품 1"), folders(Robolectric.buildActivity(SubscriptionFolderSettingReActivity.class, manage).setup().get()));
        } finally {
            logout(app, server);
        }
    }
}

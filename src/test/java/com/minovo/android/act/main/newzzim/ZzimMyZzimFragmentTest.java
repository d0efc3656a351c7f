package com.minovo.android.act.main.newzzim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.act.main.minprice.MinpriceSettingActivity;
import com.minovo.android.act.main.mygoods.ZzimFolderManagerActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.vo.ZzimJsonVo;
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
import org.robolectric.shadows.ShadowActivity;

/** My zzim screen's zzim tab as the freetoken "zzim" link opens it for a member (tab_index 0, frag_id ZZIM_FRAG): the member's wished goods and the filter's groups. */
@RunWith(RobolectricTestRunner.class)
// no native library here: the request's pd is RSA-encrypted with the app's key (see LoginActivityIdPwTest, ZzimFolderManagerActivityTest)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class ZzimMyZzimFragmentTest {
    @Test
    public void zzimTabListsTheMembersWishedGoods() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        LoginActivityIdPwTest.logIn(app, "alice01", "alice-pw1");
        try {
            Intent intent = new Intent(app, ZzimMyActivity.class).addFlags(Cons.FLAGSET)
                    .putExtra("tab_index", 0).putExtra("frag_id", ZzimMyActivity.Companion.getZZIM_FRAG());
            ZzimMyActivity activity = Robolectric.buildActivity(ZzimMyActivity.class, intent).setup().get();
            ZzimMyAdapter adapter = null;
            List<String> names = new ArrayList<>(), groups = new ArrayList<>();
            for (int i = 0; i < 100 && names.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                adapter = ((ZzimMyZzimFragment) activity.getCurrentFragment()).mAdapter;
                for (Object row : adapter.getData()) {
                    if (row instanceof ZzimJsonVo) names.add(((ZzimJsonVo) row).modelnm + "/" + ((ZzimJsonVo) row).strDDcate);
                }
            }
            names.sort(null); // the stand-in's zzim rows of tok-alice, joined with their goods and sorted into their categories
            assertEquals(List.of("다이슨 V15 무선청소기/생활", "삼성 갤럭시 버즈3 프로/디지털", "제주 삼다수 2L 12병/식품"), names);
            for (MyZzimGroup.ZzimGroup g : adapter.getMZzimGroup().categoryList) groups.add(g.group_name + ":" + g.group_count);
            for (MyZzimGroup.ZzimGroup g : adapter.getMZzimGroup().folderList) groups.add(g.group_name + ":" + g.group_count);
            // the filter sheet's groups: every category with its goods count, then the member's folders with theirs
            assertEquals(List.of("전체(3):3", "디지털:1", "패션:0", "식품:1", "생활:1", "전체폴더(3):3", "가전 모음:2"), groups);
            View header = activity.findViewById(R.id.goods_holder);
            assertEquals("전체 3개", ((TextView) header.findViewById(R.id.tv_recent_allcount)).getText().toString());
            header.findViewById(R.id.btn_edit).performClick(); // the header's edit button puts the list in delete mode
            assertEquals(View.VISIBLE, header.findViewById(R.id.frame_delete).getVisibility());
            // the header's folder selector opens the folder sheet (all folders, then the member's), whose manage button opens the folder manager
            header.findViewById(R.id.btn_zzim_folder_manage).performClick();
            View sheet = activity.findViewById(R.id.zzim_group_layout);
            assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
            sheet.findViewById(R.id.btn_zzim_folder_manager).performClick();
            assertEquals(ZzimFolderManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // picking the member's folder in the sheet leaves the list with that folder's goods
            RecyclerView folders = sheet.findViewById(R.id.recyclerview);
            RecyclerView.ViewHolder folder = folders.getAdapter().createViewHolder(folders, folders.getAdapter().getItemViewType(1));
            folders.getAdapter().bindViewHolder(folder, 1);
            folder.itemView.findViewById(R.id.frame_bottom_item).performClick();
            names.clear();
            for (Object row : adapter.getData()) if (row instanceof ZzimJsonVo) names.add(((ZzimJsonVo) row).modelnm);
            names.sort(null);
            assertEquals(List.of("다이슨 V15 무선청소기", "삼성 갤럭시 버즈3 프로"), names);
        } finally {
            LoginActivityIdPwTest.logOut(app);
            server.stop(); System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void priceAlarmSetFromARowComesBackOnTheList() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        LoginActivityIdPwTest.logIn(app, "alice01", "alice-pw1");
        try {
            Intent intent = new Intent(app, ZzimMyActivity.class).addFlags(Cons.FLAGSET)
                    .putExtra("tab_index", 0).putExtra("frag_id", ZzimMyActivity.Companion.getZZIM_FRAG());
            ZzimMyActivity activity = Robolectric.buildActivity(ZzimMyActivity.class, intent).setup().get();
            assertEquals("999000", goods(activity, "10006").alarm_minprice); // the member's alarm on the Dyson (a minprice row)
            // the Buds' row has none: its alarm button opens the price alarm screen, where the member saves 200,000 won
            ZzimMyAdapter adapter = ((ZzimMyZzimFragment) activity.getCurrentFragment()).mAdapter;
            int at = adapter.getData().indexOf(goods(activity, "10001"));
            RecyclerView.ViewHolder row = adapter.createViewHolder(((ZzimMyZzimFragment) activity.getCurrentFragment()).recylerView, adapter.getItemViewType(at));
            adapter.bindViewHolder(row, at);
            row.itemView.findViewById(R.id.btn_minpricealaram).performClick();
            ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
            MinpriceSettingActivity setting = Robolectric.buildActivity(MinpriceSettingActivity.class, opened.intent).setup().get();
            assertEquals("219,000", ((TextView) setting.findViewById(R.id.tv_minprice_current)).getText().toString()); // the Buds' price now
            ((TextView) setting.findViewById(R.id.et_minprice_set_price)).setText("200,000");
            setting.findViewById(R.id.btn_minprice_save).performClick();
            for (int i = 0; i < 100 && !setting.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
            // back on the list, which reloads: the Buds' row now carries the alarm price
            shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
            String alarm = "";
            for (int i = 0; i < 100 && !alarm.equals("200000"); i++) {
                ZzimJsonVo buds = goods(activity, "10001");
                alarm = buds == null ? "" : buds.alarm_minprice;
            }
            assertEquals("200000", alarm);
        } finally {
            LoginActivityIdPwTest.logOut(app);
            server.stop(); System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort");
        }
    }

    /** The zzim row of modelno once the list shows it (null after 5 s). */
    private static ZzimJsonVo goods(ZzimMyActivity activity, String modelno) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ZzimMyZzimFragment list = (ZzimMyZzimFragment) activity.getCurrentFragment();
            if (list == null || list.getView() == null) continue;
            for (Object row : list.mAdapter.getData()) if (row instanceof ZzimJsonVo && modelno.equals(((ZzimJsonVo) row).modelno)) return (ZzimJsonVo) row;
        }
        return null;
    }
}

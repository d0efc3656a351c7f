package com.minovo.android.act.main.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.view.View;
import android.widget.TextView;

import backend.StubServer;

import alarm.adapter.AlarmAdapter;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.minovo.android.R;
import com.minovo.android.act.main.alarm.viewpager.item.FentaTecFragment;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.DefineVo;
import fentatec.adapter.FentaTecAdapterItem;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The notification inbox as the header's alarm button opens it: its tabs are the "all" tab and the server's alarm titles. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class AlarmActivityTest {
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
    public void tabsAreTheAllTabAndTheServersAlarmTitles() throws Exception {
        // the WebView's session cookie, which the app's CookieInterceptor sends with every request
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmActivity.class)
                .addFlags(Constants2.INTENT_FLAGS).putExtra("push", 1);
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
        TabLayout tabs = activity.getBinding().tabLayout;
        for (int i = 0; i < 100 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getBinding().executePendingBindings(); // what the next drawn frame does on a device
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.alarmMenuName)).getText().toString());
        }
        assertEquals(List.of("전체 알림", "최저가 알림", "재입고 알림", "적립금 알림", "쇼핑 알림"), titles);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(5, activity.getBinding().viewPager.getAdapter().getItemCount());
    }

    @Test
    public void allTabListsTheMembersAlarmsThenTheFooter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the footer half: the bundled define.json's FOOTER_OBJ, loaded as a fresh start loads it (see MainSeasonFragmentTest)
        DefineVo.getInstance().emergencyDefineLoad(app, MinovoPrefs.getInstance(app));
        DataBaseUse db = DataBaseUse.getInstance(app);
        db.insertToken("tok-alice", 99991231235959L, "alice01", "앨리스", "", "", "", 0, "", "김앨리스");
        try {
            CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
            Intent intent = new Intent(app, AlarmActivity.class).addFlags(Constants2.INTENT_FLAGS).putExtra("push", 1);
            AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
            AlarmAdapter list = null;
            for (int i = 0; i < 100 && (list == null || list.getItemCount() == 0); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (f instanceof FentaTecFragment && ((FentaTecFragment) f).getNNo() == 0) {
                        ((FentaTecFragment) f).getBinding().executePendingBindings();
                        list = (AlarmAdapter) ((FentaTecFragment) f).getBinding().recyclerView.getAdapter();
                    }
                }
            }
            // the all tab (n_no 0): alice01's two alarm rows, each under its day's header, then the define data's footer
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getItemCount(); i++) {
                FentaTecAdapterItem item = list.getItem(i);
                shown.add(item instanceof FentaTecAdapterItem.DataItem ? ((FentaTecAdapterItem.DataItem) item).getItem().getMTitle() : item.getClass().getSimpleName());
            }
            assertEquals(List.of("DateItem2", "삼성 갤럭시 버즈3 프로 최저가 219,000원", "DateItem2", "주문하신 상품이 발송되었습니다", "FooterItem"), shown);
        } finally {
            db.deleteToken();
        }
    }
}

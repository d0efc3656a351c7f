package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.TextView;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.util.Cons;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.PushListCellVo;
import com.minovo.android.vo.PushPersonalMinpriceCellVo;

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

/** The legacy notice box (BaseActivity link action 5004: extras url, title): the push notices of the news box, and a member's personal price alarms. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class PushListActivityTest {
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
    public void noticeBoxListsOnlyThePushNotices() throws Exception {
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushListActivity.class)
                .putExtra("url", Cons.PUSH_COMMON_URL + "?appId=1001&appType=A").putExtra("title", "샘플몰 알림")
                .addFlags(Cons.FLAGSET_VIP);
        PushListActivity activity = Robolectric.buildActivity(PushListActivity.class, intent).setup().get();
        // Opening, the old base screen clears the WebView's cookies on a thread (BaseActivity.setContentView); the
        // session cookie comes back with the next page, and the list is pulled to refresh.
        Thread.sleep(300);
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        activity.onRefresh();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 100 && titles.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Object row : activity.adapter.getDataList()) {
                if (row instanceof PushListCellVo) titles.add(((PushListCellVo) row).data.optString("n_title"));
            }
        }
        System.out.println("PushListActivity rows " + activity.adapter.getDataList());
        assertEquals("샘플몰 알림", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // the news box's notices of type P, in the order served; the event (E) is left out
        assertEquals(List.of("연말 최저가 대축제 안내", "앱 5.0 업데이트 안내"), titles);
    }

    @Test
    public void personalBoxListsTheMembersLowestPriceAlarms() throws Exception {
        // as the wish list's alarm-box button opens it (ZzimMyZzimFragment, action 1): the member's token and pd in the url
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushListActivity.class)
                .putExtra("url", Cons.PUSH_PERSONAL_URL + "?t1=tok-alice&pd=").putExtra("title", "최저가 알림").addFlags(Cons.FLAGSET_VIP);
        PushListActivity activity = Robolectric.buildActivity(PushListActivity.class, intent).setup().get();
        Thread.sleep(300); // the old base screen's cookie clearing (see above)
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        activity.onRefresh();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 100 && titles.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Object row : activity.adapter.getDataList()) {
                if (row instanceof PushPersonalMinpriceCellVo) titles.add(((PushPersonalMinpriceCellVo) row).data.optString("m_title"));
            }
        }
        // alice01's lowest-price alarms; her shipping notice is no price message
        assertEquals(List.of("삼성 갤럭시 버즈3 프로 최저가 219,000원", "삼성 갤럭시 버즈3 프로 최저가 229,000원"), titles);
    }
}

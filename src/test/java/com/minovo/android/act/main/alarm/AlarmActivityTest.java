package com.minovo.android.act.main.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.view.View;
import android.widget.TextView;

import backend.StubServer;

import com.google.android.material.tabs.TabLayout;
import com.minovo.android.R;
import com.minovo.android.util.Constants2;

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
}

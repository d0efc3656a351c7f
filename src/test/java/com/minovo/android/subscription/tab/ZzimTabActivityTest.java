package com.minovo.android.subscription.tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.vo.MyItemEmptyVo;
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

/** The subscription tab as the bottom bar opens it (no extras): with no subscriptions its list opens with the empty note. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class ZzimTabActivityTest {
    @Test
    public void noSubscriptionsShowsTheEmptyNote() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZzimTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ZzimTabActivity activity = Robolectric.buildActivity(ZzimTabActivity.class, intent).setup().get();
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < 100 && rows.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                TabMySubscribeFragment tab = (TabMySubscribeFragment) activity.getSupportFragmentManager().findFragmentByTag(ZzimTabActivity.getZzimFragmentTag());
                if (tab != null && tab.recyclerView != null) rows = ((TabMySubscribeListAdapter) tab.recyclerView.getAdapter()).getItems();
            }
            // the stand-in keeps no subscriptions: the list starts with the empty note and the category tabs hide
            assertEquals("구독 상품이 없습니다.", ((MyItemEmptyVo) rows.get(0)).message);
            assertEquals(View.GONE, activity.findViewById(R.id.tab_category).getVisibility());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

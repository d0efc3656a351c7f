/*
 * Opens ZzimMyActivity on its recent-goods tab against a StubServer reached through the JVM http
 * proxy properties. Two recent goods are first stored through DataBaseUse. The test then polls the
 * current fragment's adapter for MyItemWrapper rows and checks their model names. The stub lives
 * only for this test, and the finally block stops it and clears the proxy properties even when an
 * assertion fails.
 */
package com.minovo.android.act.main.newzzim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import backend.StubServer;
import com.minovo.android.act.main.mygoods.MyItemWrapper;
import com.minovo.android.act.main.newzzim.frags.MyRecentItemFragment;
import com.minovo.android.util.Cons;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.RecentDBVo;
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

/** My zzim screen as BaseActivity's recent-goods link opens it (extras url, frag_id RECENT_ITEM_FRAG): the stored recently viewed goods. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class ZzimMyActivityTest {
    @Test
    public void recentTabListsTheStoredRecentGoods() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        DataBaseUse.getInstance(app).deleteToken(); // logged out: no login renewal with the device pd (its native key is absent here)
        // Stored before the activity is built, so the first load sees both codes; they match the
        // showModelnos codes in the URL.
        DataBaseUse.getInstance(app).insertRecent(new RecentDBVo("삼성 갤럭시 버즈3 프로", "G:10001", "", "", "n"));
        DataBaseUse.getInstance(app).insertRecent(new RecentDBVo("애플 에어팟 4", "P:50003", "", "", "n"));
        try {
            Intent intent = new Intent(app, ZzimMyActivity.class).addFlags(Cons.FLAGSET)
                    .putExtra("url", Cons.RECENT_GOODS_URL + "?showModelnos=G:10001,P:50003,&listType=1")
                    .putExtra("frag_id", ZzimMyActivity.Companion.getRECENT_ITEM_FRAG());
            ZzimMyActivity activity = Robolectric.buildActivity(ZzimMyActivity.class, intent).setup().get();
            List<String> names = new ArrayList<>();
            // At most 100 rounds of 50 ms sleep and 50 ms looper time, about 5 s, ending once any
            // name is found.
            for (int i = 0; i < 100 && names.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // The current fragment is read again on each round, so a fragment attached after
                // the first round is still seen.
                for (Object row : ((MyRecentItemFragment) activity.getCurrentFragment()).getMAdapter().getData()) {
                    if (row instanceof MyItemWrapper) names.add(((MyItemWrapper) row).getModelName());
                }
            }
            names.sort(null); // the stand-in's goods for the stored codes, as the recent tab's rows
            assertEquals(List.of("삼성 갤럭시 버즈3 프로", "애플 에어팟 4"), names);
        } finally {
            server.stop(); System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort");
        }
    }
}

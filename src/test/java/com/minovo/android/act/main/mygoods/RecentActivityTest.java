/*
 * Runs RecentActivity end to end against a local StubServer. Two recent products go into the Room
 * database, the activity loads the recent-goods URL naming the same codes, and the test polls the
 * list's adapter until MyItemWrapper rows appear. The stub starts once per class. It is reached by
 * setting the JVM's http proxy properties, so the app's plain-http requests go to it, and the
 * properties are cleared again before the stub stops.
 */
package com.minovo.android.act.main.mygoods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.entity.RecentProduct;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.adapter.MyGoodsAdapter;
import com.minovo.android.util.Cons;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.db.room.dao.RecentProductDao;
import com.minovo.android.db.room.database.MinovoDataBase;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Recently viewed (MyMenuOnClickListener, extra url): the list shows the goods the backend returns for the recent codes the product page stored. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class RecentActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        // The listening port is read back from port() rather than assumed, and becomes the proxy
        // port below.
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        // http.proxyHost and http.proxyPort are standard JVM properties that HttpURLConnection
        // honours for http URLs.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        // Clearing these keeps later tests in the same JVM from routing through a port that no
        // longer listens.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void listShowsTheRecentlyViewedGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a logged-out device: the old BaseActivity renews a stored login with the device pd, which needs the native key (absent here)
        DataBaseUse.getInstance(app).deleteToken();
        // the products viewed, as the product page (VipActivity) stores them
        RecentProductDao recent = MinovoDataBase.getDatabase(app).getDownloadDao();
        for (RecentProduct p : List.of(new RecentProduct(null, "삼성 갤럭시 버즈3 프로", "G:10001", "", "", null), new RecentProduct(null, "애플 에어팟 4", "P:50003", "", "", null))) {
            // addRecentProduct is a suspend function, so runBlocking calls it from Java and waits
            // for each insert before the activity starts.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recent.addRecentProduct(p, c));
        }
        Intent intent = new Intent(app, RecentActivity.class).addFlags(Cons.FLAGSET)
                .putExtra("url", Cons.RECENT_GOODS_URL + "?showModelnos=G:10001,P:50003,&listType=1");
        RecentActivity activity = Robolectric.buildActivity(RecentActivity.class, intent).setup().get();
        MyGoodsAdapter adapter = (MyGoodsAdapter) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
        List<String> names = new ArrayList<>();
        // Polls at most 100 times, about 5 s: the real sleep lets the network thread answer, and
        // idling the main looper runs the callbacks it posted. The loop stops at the first
        // MyItemWrapper row.
        for (int i = 0; i < 100 && names.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Object row : adapter.getDataList()) if (row instanceof MyItemWrapper) names.add(((MyItemWrapper) row).getModelName());
        }
        System.out.println("RecentActivity rows " + adapter.getDataList() + " names " + names);
        // Sorting in natural order keeps the assertion independent of the order the backend
        // returns.
        names.sort(null);
        assertEquals(List.of("삼성 갤럭시 버즈3 프로", "애플 에어팟 4"), names);
    }
}

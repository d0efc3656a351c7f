package com.minovo.android.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.db.DataBaseUse;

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

/** The mart cart (toolbar cart button: no extras, cart mode): the member's cart goods from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoMartCartActivityTest {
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
    public void cartListsTheMembersGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // the WebView's session cookie (see MainActivityStartTest)
        DataBaseUse db = DataBaseUse.getInstance(app);
        db.insertToken("tok-alice", 99991231235959L, "alice01", "앨리스", "", "", "", 0, "", "김앨리스");
        // A member already on this version: no token re-issue at start (that one needs the native library's key).
        String ver = ((ApplicationMinovo) app).getVer();
        db.insertVersion(ver);
        db.insertDownloadData("MIGRATION", ver, 1, "", "", "", "", "", 0, "", "");
        try {
            MinovoMartCartActivity activity = Robolectric.buildActivity(MinovoMartCartActivity.class,
                    new Intent(app, MinovoMartCartActivity.class)).setup().get();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < 100 && rows.size() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                rows.clear();
                for (int r = 0; list.getAdapter() != null && r < list.getAdapter().getItemCount(); r++) rows.add(row(list, r));
            }
            System.out.println("MinovoMartCartActivity rows " + rows);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.ll_mart_main_frame);
            assertTrue(String.valueOf(shown), shown instanceof MinovoMartCartFragment);
            assertEquals("장보기", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(List.of("제주 삼다수 2L 12병\n11,900원", "CJ 햇반 210g 24개\n21,800원"), rows);
        } finally {
            db.deleteToken();
        }
    }

    /** The goods text of the list's row at position, as its adapter builds and binds it. */
    @SuppressWarnings("unchecked")
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) ((LinearLayout) holder.itemView).getChildAt(1)).getText().toString();
    }
}

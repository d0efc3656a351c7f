package com.minovo.android.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.StubServer;

import com.google.gson.Gson;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.view.MinovoMartCompareBottomView;
import com.minovo.android.mart.vo.MinovoMartBillSummary;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.db.DataBaseUse;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mart cart (toolbar cart button: no extras, cart mode): the member's cart goods from the backend, its delete, count and bill bar, and its frequent-goods tab. */
@RunWith(RobolectricTestRunner.class)
// no native library here: the login's pd is RSA-encrypted with the app's key (see LoginActivityIdPwTest)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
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

    /** A member logged in as the app does, already on this version (no token re-issue at start). */
    private static DataBaseUse member(Application app) throws Exception {
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // the WebView's session cookie (see MainActivityStartTest)
        DataBaseUse db = DataBaseUse.getInstance(app);
        LoginActivityIdPwTest.logIn(app, "alice01", "alice-pw1");
        String ver = ((ApplicationMinovo) app).getVer();
        db.insertVersion(ver);
        db.insertDownloadData("MIGRATION", ver, 1, "", "", "", "", "", 0, "", "");
        // no define saved: the marts come from the shop logo list (the define's shop list is process-wide; another test may have read one)
        if (MinovoBrowserDatas.getInstance().getGoUrlData() != null) MinovoBrowserDatas.getInstance().getGoUrlData().clear();
        return db;
    }


    @Test
    public void cartListsTheMembersGoodsDeletesOneAndShowsTheBillBar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataBaseUse db = member(app);
        // what the app holds after its start: the shop logo list (the home's rows load it; the list is process-wide)
        ShopLogoMap.getInstance(new JSONArray("[{shopcode:7101,name:'이마트몰',isMart:true,martPriority:2},{shopcode:7102,name:'홈플러스',isMart:true,martPriority:1}]"));
        BillOrderDatabase.getInstance(app).insertSeq("9001"); // as the mart goods page's cart bridge keeps a goods put in the cart
        try {
            MinovoMartCartActivity activity = Robolectric.buildActivity(MinovoMartCartActivity.class,
                    new Intent(app, MinovoMartCartActivity.class)).setup().get();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            List<String> rows = rows(list, 2);
            System.out.println("MinovoMartCartActivity rows " + rows);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.ll_mart_main_frame);
            assertTrue(String.valueOf(shown), shown instanceof MinovoMartCartFragment);
            assertEquals("장보기", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(List.of("제주 삼다수 2L 12병\n11,900원", "CJ 햇반 210g 24개\n21,800원"), rows);
            // the bill bar: the stand-in's two marts that sell the goods kept for the bill
            View bar = activity.minovoMartCompareBottomView;
            assertEquals("요약주문서", ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(View.VISIBLE, bar.findViewById(R.id.ll_mart_compare_summary).getVisibility());
            assertEquals(2, ((ViewPager) bar.findViewById(R.id.vp_mart_compare_summary)).getAdapter().getCount());
            TextView count = activity.minovoMartBottomTabView.findViewById(R.id.tv_cart_badge); // the bottom bar's cart count
            assertNotNull(MainActivityStartTest.await(() -> "2".equals(count.getText().toString()) ? count : null));
            // the first row's delete button: the stand-in drops it from the cart, the list shows the rest and the count follows
            ((ViewGroup) holder(list, 0).itemView).getChildAt(2).performClick();
            rows = rows(list, 1);
            assertEquals(List.of("CJ 햇반 210g 24개\n21,800원"), rows);
            assertNotNull(MainActivityStartTest.await(() -> "1".equals(count.getText().toString()) ? count : null));
        } finally {
            LoginActivityIdPwTest.logOut(app);
            BillOrderDatabase.getInstance(app).deleteBillOrder("9001");
        }
    }

    @Test
    public void frequentGoodsTabAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataBaseUse db = member(app);
        ShopLogoMap.getInstance(new JSONArray()); // the shop logo list not loaded yet: the tab waits for the backend's
        try {
            MinovoMartCartActivity activity = Robolectric.buildActivity(MinovoMartCartActivity.class,
                    new Intent(app, MinovoMartCartActivity.class)).setup().get();
            ((ViewGroup) activity.findViewById(R.id.top_mart_frame)).getChildAt(0).performClick(); // the "자주 산 상품" tab
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.ll_mart_main_frame);
            assertTrue(String.valueOf(shown), shown instanceof MinovoMartFreqbuyFragment);
            RecyclerView list = shown.getView().findViewById(R.id.recycler_view);
            for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // no mart's purchases are collected here (the shopping diary is not in the build): the tab offers the connection
            RecyclerView.ViewHolder row = holder(list, 0);
            assertEquals("쇼핑몰을 연결하면 자주 산 상품을 볼 수 있습니다.", ((TextView) row.itemView).getText().toString());
        } finally {
            LoginActivityIdPwTest.logOut(app);
        }
    }

    @Test
    public void aFailedBillSummaryShowsTheEmptyBar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        member(app);
        BillOrderDatabase.getInstance(app).insertSeq("9001");
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // on a device: the app stops
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort())); // no network: the summary request fails
        }
        try {
            BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
            View bar = new MinovoMartCompareBottomView(host);
            View empty = bar.findViewById(R.id.mart_compare_summary_empty);
            assertNotNull(MainActivityStartTest.await(() -> empty.getVisibility() == View.VISIBLE ? empty : null));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(String.valueOf(crashes), crashes.isEmpty());
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            Thread.currentThread().setUncaughtExceptionHandler(null);
            LoginActivityIdPwTest.logOut(app);
            BillOrderDatabase.getInstance(app).deleteBillOrder("9001");
        }
    }

    @Test
    public void aMartsSummaryCardWithoutAGoodsListOpensItsBillOrder() throws Exception {
        ShopLogoMap.getInstance(new JSONArray("[{shopcode:7101,name:'이마트몰',isMart:true,martPriority:2}]"));
        LoginActivityIdPwTest.logOut(RuntimeEnvironment.getApplication()); // logged out: the bar asks for no summary, the one below is bound by hand
        MinovoMartBaseActivity host = Robolectric.buildActivity(MinovoMartBaseActivity.class).setup().get();
        MinovoMartCompareBottomView bar = new MinovoMartCompareBottomView(host);
        host.setContentView(bar);
        // a summary whose mart came with no goods list (the cart button checks for that)
        bar.onbind(new Gson().fromJson("{success:true,data:[{shop_code:'7101',shop_nm:'이마트몰',bill_cnt:0,bill_price:0,seqs:null}]}", MinovoMartBillSummary.class));
        shadowOf(Looper.getMainLooper()).idle();
        bar.findViewById(R.id.summary_root).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MinovoMartBillOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7101", next.getStringExtra("shopCode"));
    }

    /** The rows' goods texts once the list shows count rows. */
    static List<String> rows(RecyclerView list, int count) throws Exception {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 100 && (rows.size() != count || rows.get(0).contains("없습니다")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            rows.clear();
            for (int r = 0; list.getAdapter() != null && r < list.getAdapter().getItemCount(); r++) rows.add(row(list, r));
        }
        return rows;
    }

    /** The list's row at position, as its adapter builds and binds it. */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The goods text of the list's row at position. */
    private static String row(RecyclerView list, int position) {
        return ((TextView) ((LinearLayout) holder(list, position).itemView).getChildAt(1)).getText().toString();
    }
}

/*
 * Tests the shop connection list screen and supplies saveDefine, which the browser tests in this
 * package use to install a define. saveDefine writes a define JSON with the given SITES array to
 * the file DefineVo loads from, loads it, and empties the browser's cached mall list so that list
 * is built again from the new define. The first test checks which shops the list shows, and in
 * what order, once the screen has its data from a StubServer. The second taps a shop's connect
 * button while logged out and checks that the login screen is started.
 */
package com.minovo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityTitle;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.DefineVo;
import java.io.File;
import java.nio.file.Files;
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
import sitelogin.SiteDefine;
import sitelogin.SiteDefineRegistry;

/** The shop connection list as MinovoBaseActivity's type 5009 opens it: the define's shops in the backend's order. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoShoppingmallListCtrlActivityTest {
    /** Saves a define with these SITES where DefineVo.downloadDefine keeps it, and loads it as the start does. */
    static void saveDefine(String sites) throws Exception {
        // Only SITES varies between callers; EB_USE and CARDDATAS are fixed.
        String define = "{\"andDefineList\":{\"EB_USE\":true,\"CARDDATAS\":[],\"SITES\":" + sites + "}}";
        // Files.writeString writes UTF-8 and replaces any earlier content, so the Korean shop
        // names survive and no older define remains in the file.
        Files.writeString(new File(AppUtils.getDirectory(RuntimeEnvironment.getApplication(), "filesave"), Cons.SAVE_FILE_DEFINE).toPath(), define);
        // Loading right after writing makes the process-wide DefineVo instance reflect these
        // SITES.
        DefineVo.getInstance().loadDefineFromFile(RuntimeEnvironment.getApplication());
        // The cached list is null if it was never loaded; clearing it keeps the same list object
        // but makes it read again.
        if (MinovoBrowserDatas.getInstance().getGoUrlData() != null) MinovoBrowserDatas.getInstance().getGoUrlData().clear(); // an earlier test's list: read again
    }

    @Test
    public void listsTheShopsWithOrderHistoryInTheirOrder() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session"); // the WebView session the app's requests carry
        saveDefine(MinovoBrowserLoginActivityTest.SITES);
        // An empty url extra, as a caller passes when it gives no page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoShoppingmallListCtrlActivity.class).putExtra("url", "");
        MinovoShoppingmallListCtrlActivity activity = Robolectric.buildActivity(MinovoShoppingmallListCtrlActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.hi);
        // Polls up to 60 rounds of 50 ms until the list gets its adapter, which happens once the
        // screen's data has arrived.
        for (int i = 0; i < 60 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.clearProperty("http.proxyHost");
        server.stop();
        BrowserAdapter adapter = (BrowserAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        // Items that are not SiteDefine are skipped; each shop row is created and bound by hand so
        // that its title is read as the list displays it.
        for (int i = 0; i < adapter.getItemCount(); i++) { // the shop rows as the list binds them
            if (!(adapter.getItems().get(i) instanceof SiteDefine)) continue;
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.tv_shoplogin_title)).getText().toString());
        }
        // the stand-in's mall rows rank 11번가 before 쿠팡; SSG is gone and 롯데ON has no order history
        assertEquals(List.of("11번가", "쿠팡"), names);
    }

    @Test
    public void aShopsConnectButtonAsksAMemberWhoIsLoggedOutToLogIn() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            // With the token deleted, the connect button takes the logged-out path.
            DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out
            saveDefine(MinovoBrowserLoginActivityTest.SITES);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoShoppingmallListCtrlActivity.class).putExtra("url", "");
            MinovoShoppingmallListCtrlActivity activity = Robolectric.buildActivity(MinovoShoppingmallListCtrlActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.hi);
            for (int i = 0; i < 60 && list.getAdapter() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            BrowserAdapter adapter = (BrowserAdapter) list.getAdapter();
            // indexOf uses equals, so this finds the adapter position of the SiteDefine the
            // registry returns for code 55.
            int shop = adapter.getItems().indexOf(SiteDefineRegistry.getInstance().findSite("55", activity));
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(shop));
            adapter.onBindViewHolder(row, shop);
            ((ShopLoginNotConShopHolder) row).getBinding().tvGoConnectShop.performClick(); // 11번가's connect button
            // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
            // still returns it.
            for (int i = 0; i < 60 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivityTitle.class.getName(), next.getComponent().getClassName());
            // The login screen is given Constants2.LOGIN_URL as its initUrl extra.
            assertEquals(Constants2.LOGIN_URL, next.getStringExtra("initUrl"));
        } finally {
            // Runs even when an assertion fails, so neither proxy property is left pointing at a
            // stopped server.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

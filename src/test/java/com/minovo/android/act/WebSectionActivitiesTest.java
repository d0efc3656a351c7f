/*
 * Opens each web section screen with a url extra while logged out and checks the url its web view
 * ends up loading. The shared open helper deletes the token, builds the activity, pumps the main
 * looper until the web view reports a loaded url, and checks that the screen did not finish
 * itself. Each test compares the loaded url against the extra followed by the app parameters the
 * screen appends. Two tests also drive link handling, one through the web view client and one
 * through handleMinovoGateParam, which starts the detail screen.
 */
package com.minovo.android.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.BrandStoreListActivity;
import com.minovo.android.act.main.BrandStoreRankActivity;
import com.minovo.android.act.main.WineDetailActivity;
import com.minovo.android.act.main.WineListActivity;
import com.minovo.android.act.social.SocialMoaActivity;
import com.minovo.android.act.social.SocialMoaDetailActivity;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.DefineVo;

import java.time.Duration;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The web sections their links open with the extra url (goActivity 29 / 31 global and reborncar, 7 social,
 * 46 / 47 brand store, BaseActivity 50 / 51 wine; the deal detail as it reads the extra): each stays open and
 * loads its page in its own web view with the app's parameters, logged out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class WebSectionActivitiesTest {

    /**
     * The web view is reached through a function because each screen exposes it under a different
     * member. If nothing loads within about 5 seconds (100 rounds of 50 ms), null is returned and
     * the caller's string check fails.
     */
    private static <T extends Activity> String open(Class<T> type, String url, Function<T, WebView> web) throws Exception {
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken();
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", url)).setup().get();
        // The real sleep lets background work finish, while idleFor advances the paused main
        // looper so posted loads run.
        for (int i = 0; i < 100 && shadowOf(web.apply(activity)).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A screen that rejects its extra and closes itself fails here, before its url is
        // compared.
        assertFalse(activity.isFinishing());
        return shadowOf(web.apply(activity)).getLastLoadedUrl();
    }

    @Test
    public void globalRebornAndSocialLinksLoadWithTheAppVersion() throws Exception {
        // The version is read from the application itself, so the expected suffix matches whatever
        // version the build reports.
        String ver = ((ApplicationMinovo) RuntimeEnvironment.getApplication()).loadAppVersion();
        String url = "https://m.shopping.example/global/m/index.jsp?freetoken=global";
        // startsWith is used because further parameters may follow the version.
        assertTrue(open(OverseaActivity.class, url, a -> a.webViewManager).startsWith(url + "&ver=" + ver));
        url = "https://m.shopping.example/my/my_newcar_m.jsp?freetoken=reborncar";
        assertTrue(open(ReborncarActivity.class, url, a -> a.webViewManager).startsWith(url + "&ver="));
        url = "https://m.shopping.example/deal/newdeal/index.jsp?freetoken=social";
        assertTrue(open(SocialMoaActivity.class, url, a -> a.webViewManager).startsWith(url + "&ver="));
    }

    @Test
    public void brandStoreWineAndDealPagesLoadWithTheAppParameters() throws Exception {
        String url = "https://m.shopping.example/mobilefirst/brandstore_list.jsp?freetoken=brandstore_list";
        String loaded = open(BrandStoreListActivity.class, url, a -> a.getWebViewManager());
        // When the url already has a query, the parameters are joined with an ampersand. The
        // query-less url below starts them with a question mark instead, for example
        // brandstore_recom.jsp?t1=.
        assertTrue(loaded, loaded.startsWith(url + "&t1=") && loaded.contains("&device=aos&ver="));
        url = "https://m.shopping.example/mobilefirst/brandstore_recom.jsp";
        loaded = open(BrandStoreRankActivity.class, url, a -> a.getWebViewManager());
        assertTrue(loaded, loaded.startsWith(url + "?t1=") && loaded.contains("&device=aos&ver="));
        url = "https://m.shopping.example/mobilefirst/wine/list.jsp?freetoken=wine_list";
        loaded = open(WineListActivity.class, url, a -> a.getWebViewManager());
        assertTrue(loaded, loaded.startsWith(url + "&t1=") && loaded.contains("&device=aos&ver="));
        url = "https://m.shopping.example/mobilefirst/wine/detail.jsp";
        loaded = open(WineDetailActivity.class, url, a -> a.getWebViewManager());
        assertTrue(loaded, loaded.startsWith(url + "?t1=") && loaded.contains("&device=aos&ver="));
        url = "https://m.shopping.example/deal/newdeal/detail.jsp?deal_no=5&freetoken=socialdetail";
        // A one-element array lets the lambda capture the activity, since it must capture an
        // effectively final variable. The captured activity is needed afterwards to read its
        // title.
        SocialMoaDetailActivity[] detail = new SocialMoaDetailActivity[1];
        loaded = open(SocialMoaDetailActivity.class, url, a -> (detail[0] = a).webView);
        assertTrue(loaded, loaded.startsWith(url + "&t1=") && loaded.contains("&device=aos&ver="));
        assertEquals("상품정보", ((TextView) detail[0].findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anInPageLinkLoadsInTheSectionsWebView() throws Exception {
        // the define the app starts with, the bundled one (the define is process-wide: another test may have loaded its own)
        DefineVo.getInstance().emergencyDefineLoad(RuntimeEnvironment.getApplication(), MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()));
        String url = "https://m.shopping.example/my/my_newcar_m.jsp?freetoken=reborncar";
        ReborncarActivity[] section = new ReborncarActivity[1];
        open(ReborncarActivity.class, url, a -> (section[0] = a).webViewManager);
        WebView web = section[0].webViewManager;
        String link = "https://m.shopping.example/my/my_newcar_list.jsp?page=2";
        // A true result means the client handled the link itself rather than leaving it to the web
        // view. The loop below then waits for that load, and getLastLoadedUrl is already non-null
        // because open waited for the first page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link)); // the page's link, as the web view asks
        for (int i = 0; i < 100 && !shadowOf(web).getLastLoadedUrl().startsWith(link); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(link));
        assertFalse(section[0].isFinishing());
    }

    @Test
    public void aSocialDetailLinkOpensTheDealDetail() throws Exception {
        String url = "https://m.shopping.example/deal/newdeal/index.jsp?freetoken=social";
        SocialMoaActivity[] list = new SocialMoaActivity[1];
        open(SocialMoaActivity.class, url, a -> (list[0] = a).webViewManager);
        String detail = "https://m.shopping.example/deal/newdeal/detail.jsp?deal_no=5&freetoken=socialdetail";
        // The freetoken value is passed alongside the link. True means the link was consumed, and
        // the detail screen must then be started with the url unchanged.
        assertTrue(list[0].handleMinovoGateParam(detail, "socialdetail"));
        Intent next = shadowOf(list[0]).getNextStartedActivity();
        assertEquals(SocialMoaDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(detail, next.getStringExtra("url"));
    }
}

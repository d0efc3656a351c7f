package com.minovo.android.act.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MainPagerAdapter;
import app.binding.EmoneyTabBinding;
import app.binding.StatusItemBinding;

import backend.StubServer;

import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.act.main.mainFragment.emoney.MainEMoneyFragment;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.util.MainTabDataUtil;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.DefineVo;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A freetoken=event link (goActivity 11, extra url): the event page loads with the app's own parameters, once each; the
 * member's token goes only to the app's own pages, and a link to another site opens the browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class EventViewDetailActivityTest {

    @Test
    public void eventLinkLoadsWithAppParams() throws Exception {
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out
        String url = "https://m.shopping.example/mobilefirst/event2016/event_view.jsp?event_code=77&app=N&os=i&freetoken=event";
        EventViewDetailActivity activity = Robolectric.buildActivity(EventViewDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventViewDetailActivity.class).putExtra("url", url)).setup().get();
        for (int i = 0; i < 100 && shadowOf(activity.webViewManager).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(activity.isFinishing());
        Uri loaded = Uri.parse(shadowOf(activity.webViewManager).getLastLoadedUrl());
        System.out.println("EventViewDetailActivity loaded " + loaded);
        assertEquals("/mobilefirst/event2016/event_view.jsp", loaded.getPath());
        assertEquals("77", loaded.getQueryParameter("event_code"));
        // the caller's app/os are replaced by the app's own
        assertEquals("[Y]", loaded.getQueryParameters("app").toString());
        assertEquals("[a]", loaded.getQueryParameters("os").toString());
    }

    /** Runs the main looper until found gives a value (up to ~5 s), and returns it (null if it never does). */
    private static <T> T await(Supplier<T> found) throws Exception {
        T value = found.get();
        for (int i = 0; i < 100 && value == null; i++, value = found.get()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return value;
    }

    /** The binding of the first shown row of list bound to type that which accepts, or null. */
    private static <T> T row(RecyclerView list, Class<T> type, Predicate<T> which) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (type.isInstance(binding) && which.test(type.cast(binding))) return type.cast(binding);
        }
        return null;
    }

    /** Whether view or a shown view under it shows text. */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void aPartnersEventPageGetsNoTokenAndItsOutsideLinkOpensTheBrowser() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            MinovoPrefs prefs = MinovoPrefs.getInstance(RuntimeEnvironment.getApplication());
            prefs.putBoolean("PERMISSION_AGREE", true);
            DefineVo.getInstance().emergencyDefineLoad(RuntimeEnvironment.getApplication(), prefs); // the bundled define a first start loads
            MainActivity main = MainActivityStartTest.launch();
            main.tabBarManager.getTabLayout().getTabAt(MainTabDataUtil.getInstance(main).findTabIndex(15000)).select(); // 이머니
            shadowOf(Looper.getMainLooper()).idle();
            MainEMoneyFragment eMoney = (MainEMoneyFragment) ((MainPagerAdapter) main.blockViewPager.getAdapter()).getItem(main.blockViewPager.getCurrentItem());
            RecyclerView list = eMoney.getBinding().recyclerView;
            await(() -> row(list, EmoneyTabBinding.class, tabs -> true)).emoneyTabs.getTabAt(2).select(); // 이벤트 포인트
            StatusItemBinding partner = await(() -> { // the stand-in's event on a partner's site
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return row(list, StatusItemBinding.class, e -> {
                    e.executePendingBindings(); // what the next drawn frame does on a device
                    return shows(e.getRoot(), "1,000점"); // its reward
                });
            });
            while (shadowOf(main).getNextStartedActivity() != null) { }
            partner.layoutRoot.performClick();
            Intent opened = MainActivityStartTest.opened(main, EventViewDetailActivity.class);
            assertEquals("https://partner-mall.example/event/first_buy.jsp?freetoken=event", opened.getStringExtra("url"));
            EventViewDetailActivity page = Robolectric.buildActivity(EventViewDetailActivity.class, opened).setup().get();
            WebView web = page.webViewManager;
            String loaded = await(() -> shadowOf(web).getLastLoadedUrl());
            assertTrue(loaded, loaded.startsWith("https://partner-mall.example/event/first_buy.jsp?") && !loaded.contains("t1="));
            // a link of the page to the app's own site loads in its web view with the token, one to a news site opens the browser
            String own = "https://m.shopping.example/eclub/event/attend.jsp";
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own);
            loaded = await(() -> shadowOf(web).getLastLoadedUrl().startsWith(own) ? shadowOf(web).getLastLoadedUrl() : null);
            assertTrue(loaded, loaded != null && loaded.contains("?t1="));
            String news = "https://news.example/article/2026/1201";
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, news);
            assertEquals(news, MainActivityStartTest.opened(page, MinovoBrowserActivity.class).getStringExtra("url")); // the in-app browser
            assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(own)); // not loaded in the app
        } finally {
            System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort"); server.stop();
        }
    }
}

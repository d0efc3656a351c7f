/*
 * Exercises MinovoBrowserActivity in four tests. It is reached from a web section's link and
 * opened directly with a url extra, and the tests also cover its geolocation prompt and its notice
 * dialog, which a stored hour gates. A StubServer shared by the class answers HTTP through the JVM
 * proxy properties. Loads are detected through the Robolectric shadow of the activity's
 * webViewManager, polled while the main looper advances in 50 ms steps. Tests that depend on
 * process-wide state, such as the loaded define, the stored token or preferences, set it
 * themselves first, because other tests may have changed it.
 */
package com.minovo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import app.network.RetrofitProvider;
import backend.StubServer;

import com.minovo.android.act.ReborncarActivity;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.browser.utils.MinovoBrowserChromeClient;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.DefineVo;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The in-app mall browser as Utils.goMinovoBrowser opens it (extra url), from a web section's shop link: the mall page loads in its web view. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoBrowserActivityTest {
    /**
     * Shared by every test in the class: started before them and stopped after them.
     */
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
    public void aShopLinkOfAWebSectionOpensItsShopInTheBrowser() throws Exception {
        // the define the app starts with, the bundled one (the define is process-wide: another test may have loaded its own)
        DefineVo.getInstance().emergencyDefineLoad(RuntimeEnvironment.getApplication(), MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()));
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out
        Intent section = new Intent(RuntimeEnvironment.getApplication(), ReborncarActivity.class)
                .putExtra("url", "https://m.shopping.example/my/my_newcar_m.jsp?freetoken=reborncar");
        ReborncarActivity web = Robolectric.buildActivity(ReborncarActivity.class, section).setup().get();
        // Runs the pending main-thread tasks, so the section page is set up before the link is
        // simulated.
        shadowOf(Looper.getMainLooper()).idle();
        // a link of the page to a shop of the bundled define's SITES (11번가), as the web view asks about it
        String shop = "https://www.11st.example/products/50001?freetoken=outlink";
        // Calls the web view client directly with the link, as the web view would on navigation;
        // the client decides whether another activity is started.
        shadowOf(web.webViewManager).getWebViewClient().shouldOverrideUrlLoading(web.webViewManager, shop);
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the intent the section activity started, so the browser can be launched below from
        // exactly what the section passed.
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(MinovoBrowserActivity.class.getName(), next.getComponent().getClassName());
        MinovoBrowserActivity browser = Robolectric.buildActivity(MinovoBrowserActivity.class, next).setup().get();
        // Polls up to 100 rounds of 50 ms until the browser's web view records a load.
        for (int i = 0; i < 100 && shadowOf(browser.webViewManager).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(browser.isFinishing());
        assertEquals("11번가", browser.currentItem.homeShoppingName); // the shop its login and reward come from
        // The link is loaded exactly as given, with its freetoken query included.
        assertEquals(shop, shadowOf(browser.webViewManager).getLastLoadedUrl());
    }

    @Test
    public void mallPageLoadsInTheBrowser() throws Exception {
        String mall = "https://www.11st.example/products/50001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoBrowserActivity.class).putExtra("url", mall);
        MinovoBrowserActivity activity = Robolectric.buildActivity(MinovoBrowserActivity.class, intent).setup().get();
        // A fixed wait of 20 rounds rather than polling until a load is recorded.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("MinovoBrowserActivity loaded " + shadowOf(activity.webViewManager).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
        // mainUrl holds the URL from the extra.
        assertEquals(mall, activity.mainUrl);
        assertEquals(mall, shadowOf(activity.webViewManager).getLastLoadedUrl());
        activity.showPanel(0, true); // the reward panel: its close button hides it again
        // Lets the dialog's showing be processed before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.shopDialog.isShowing());
        activity.shopDialog.binding.dialogTitleCloseButton.performClick();
        assertFalse(activity.shopDialog.isShowing());
    }

    @Test
    public void aPageAskingForTheLocationIsNotGrantedIt() {
        boolean[] granted = {true};
        // The callback records the allow flag; granted starts as true, so the test also fails if
        // the callback is never called.
        new MinovoBrowserChromeClient(null, null).onGeolocationPermissionsShowPrompt("https://www.11st.example", (origin, allow, retain) -> granted[0] = allow);
        assertFalse(granted[0]);
    }

    @Test
    public void theBrowsersNoticeShowsOnlyOnceItsDelayHasPassed() throws Exception {
        // its 확인 put the notice off until an hour (Seoul time) that is 5 hours ahead
        SimpleDateFormat hour = new SimpleDateFormat("yyyyMMddHH", Locale.KOREA);
        // The stored value is a yyyyMMddHH string in Seoul time; 5 × 3,600,000 ms puts it five
        // hours after now, so the delay has not yet passed.
        hour.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putStringSafe("InfoAlertDelaynufari", hour.format(new Date(System.currentTimeMillis() + 5 * 3_600_000L)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinovoBrowserActivity.class).putExtra("url", "https://www.11st.example/products/50001");
        // The client returned here is assigned back to RetrofitProvider's longClient after the
        // second launch.
        OkHttpClient client = MainActivityStartTest.repliesOnTheMainThread();
        Robolectric.buildActivity(MinovoBrowserActivity.class, intent).setup();
        // A null result means the first launch showed no alert dialog while the stored hour was
        // still ahead.
        assertNull(MainActivityStartTest.await(ShadowAlertDialog::getLatestAlertDialog));
        // and until an hour that was a day ago
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putStringSafe("InfoAlertDelaynufari", hour.format(new Date(System.currentTimeMillis() - 86_400_000L)));
        Robolectric.buildActivity(MinovoBrowserActivity.class, intent).setup();
        // The same intent launched again now has to show the notice.
        AlertDialog notice = MainActivityStartTest.await(ShadowAlertDialog::getLatestAlertDialog);
        RetrofitProvider.getInstance(RuntimeEnvironment.getApplication()).longClient = client;
        // the stand-in's nufari notice
        assertEquals("쇼핑몰 적립은 결제 완료 후 다음 날 반영됩니다.", shadowOf(notice).getMessage().toString());
    }
}

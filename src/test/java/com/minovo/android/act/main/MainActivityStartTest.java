package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import backend.StubServer;

import app.adapter2.MainPagerAdapter;
import app.entity.RecentProduct;

import com.google.android.material.tabs.TabLayout;
import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.MainHomeFragment;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.subscription.tab.ZzimTabActivity;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.MinovoPrefs;

import java.nio.file.Path;
import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The start: the launcher intent brings up MainActivity with the tabs and the home feed that the backend stand-in serves. */
@RunWith(RobolectricTestRunner.class)
// The device loads the app's native library (JniWrapper's native-lib), which is not in the tree: instrumented,
// its loadLibrary is a no-op and its native methods return nothing, as on a device without that library.
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper")
public class MainActivityStartTest {
    private static StubServer server;
    /** The controller of the activity launch() started last. */
    static ActivityController<MainActivity> launched;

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

    /** Starts MainActivity as the launcher does and runs its main looper until the tab data has been applied. */
    public static MainActivity launch() throws Exception {
        // The host's part: Android runs the manifest's InitializationProvider, which Robolectric does not.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        // The WebView's session cookie, which the app's CookieInterceptor sends with every request.
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> controller = launched = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity activity = controller.get();
        for (int i = 0; i < 100 && (activity.tabBarManager == null
                || activity.tabBarManager.getTabLayout().getTabCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 40; i++) { // the home feed's reply, and the frames that lay its rows out
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return activity;
    }

    /** What the screen shows: the activity, its tabs and the texts of its visible views (the README's runner). */
    static String describe(MainActivity activity) {
        StringBuilder out = new StringBuilder("activity: ").append(activity.getClass().getName()).append("\ntabs:");
        TabLayout tabs = activity.tabBarManager.getTabLayout();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            StringBuilder title = new StringBuilder();
            texts(tabs.getTabAt(i).getCustomView(), title);
            out.append(" [").append(title.toString().trim().replace("\n  ", " ")).append(']');
        }
        out.append("\ntexts:");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void launcherShowsTheHomeTabsFromTheTabData() throws Exception {
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
        MainActivity activity = launch();
        System.out.println(describe(activity));
        TabLayout tabs = activity.tabBarManager.getTabLayout();
        assertTrue(describe(activity).contains("tabs: [홈] [베스트]"));
        // the home feed's rows: the category bar and today's deals from the stand-in's data
        assertTrue(describe(activity).contains("디지털\n  패션"));
        assertTrue(describe(activity).contains("삼성 갤럭시 버즈3 프로\n  219,000"));
        assertEquals(0, tabs.getSelectedTabPosition());
        Fragment shown = ((MainPagerAdapter) activity.blockViewPager.getAdapter()).getItem(activity.blockViewPager.getCurrentItem());
        assertTrue(shown instanceof MainHomeFragment && shown.getView() != null);
    }

    @Test
    public void homesRecentButtonOpensTheRecentlyViewedTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        MainActivity activity = launch();
        // a product viewed meanwhile: its recent entry (as VipActivity stores it) and the preview the button shows
        MinovoDataBase db = MinovoDataBase.getDatabase(app);
        RecentProduct viewed = new RecentProduct(null, "삼성 갤럭시 버즈3 프로", "G:10001", "", Constants2.VIP_URL + "?modelno=10001", null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.getDownloadDao().addRecentProduct(viewed, c));
        AppUtils.saveBitmap(app, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "recent_preview");
        // back on the home: the activity resumes and its home page re-reads the last viewed product
        launched.pause().resume();
        View home = ((MainPagerAdapter) activity.blockViewPager.getAdapter()).getItem(0).getView();
        MainRecentButtonView button = home.findViewById(R.id.ll_mainfragment_recent);
        for (int i = 0; i < 100 && !button.getBinder().recentItemImage.hasOnClickListeners(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(View.VISIBLE, button.getBinder().recentItemLayout.getVisibility());
        while (shadowOf(activity).getNextStartedActivity() != null) { } // what the start opened
        button.getBinder().recentItemImage.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZzimTabActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ZzimTabActivity.getRecentFragmentTag(), opened.getStringExtra("frag_id"));
        launched.pause().stop().destroy(); // its window goes: the next test's start makes new tab data
    }
}

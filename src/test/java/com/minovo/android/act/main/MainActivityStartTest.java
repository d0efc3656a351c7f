package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import backend.StubServer;

import app.adapter2.MainPagerAdapter;
import app.binding.CardBindingBase;
import app.binding.CategoryMoreBinding;
import app.binding.EmoneyPriceBinding;
import app.binding.EmoneyTabBinding;
import app.binding.PointItemBinding3;
import app.binding.PriceCardBinding2;
import app.binding.StatusItemBinding;
import app.entity.DownloadData;
import app.entity.RecentProduct;
import app.network.RetrofitProvider;

import com.google.android.material.tabs.TabLayout;
import com.minovo.android.R;
import com.minovo.android.act.event.EventViewDetailActivity;
import com.minovo.android.act.main.alarm.AlarmActivity;
import com.minovo.android.act.main.best.MainBestFragment;
import com.minovo.android.act.main.mainFragment.MainHomeFragment;
import com.minovo.android.act.main.mainFragment.personal.holder.MainEclubBannerHolder;
import com.minovo.android.adapter.HomeFragmentAdapter;
import com.minovo.android.act.main.mainFragment.emoney.MainEMoneyFragment;
import com.minovo.android.act.main.mainFragment.landing.MainLandingFragment;
import com.minovo.android.act.main.search.SearchReActivity;
import com.minovo.android.util.MainTabDataUtil;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.subscription.tab.ZzimTabActivity;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.network.MinovoWebAppInterface;
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet;
import com.minovo.android.views.holder.DealGoodsHolder;
import com.minovo.android.views.holder.MainADPagerPauseHolder;
import com.minovo.android.views.holder.MainCateHolder;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.MainEclubBannerVo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

/** The start: the launcher intent brings up MainActivity with the tabs and the home feed that the backend stand-in serves. */
@RunWith(RobolectricTestRunner.class)
// The device loads the app's native library (JniWrapper's native-lib), which is not in the tree: instrumented,
// its loadLibrary is a no-op and its native methods return nothing, as on a device without that library.
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper")
public class MainActivityStartTest {
    private static StubServer server;
    /** The controller of the activity launch() started last. */
    public static ActivityController<MainActivity> launched;

    @BeforeClass
    public static void startStub() throws Exception {
        startStub(Path.of(StubServer.DEFAULT_DATA));
    }

    /** Starts the stand-in on data and sends the app's requests to it. */
    private static void startStub(Path data) throws Exception {
        server = new StubServer(data).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** Each test starts as a guest, also after a test that logged in has failed. */
    @After
    public void logOut() {
        LoginActivityIdPwTest.logOut(RuntimeEnvironment.getApplication());
    }

    /** Starts MainActivity as the launcher does and runs its main looper until the tab data has been applied. */
    public static MainActivity launch() throws Exception {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Starts MainActivity with intent (the launcher's, a link's or a shortcut's) and runs its looper as launch() does. */
    public static MainActivity launch(Intent intent) throws Exception {
        // The host's part: Android runs the manifest's InitializationProvider (its initializers), which Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.minovo.android.androidx-startup");
        // The WebView's session cookie, which the app's CookieInterceptor sends with every request.
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        ActivityController<MainActivity> controller = launched = Robolectric.buildActivity(MainActivity.class, intent).setup();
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

    /** The first screen of one of types that activity starts (the looper runs up to ~5 s for it), or null; earlier other starts are dropped. */
    @SafeVarargs
    public static Intent opened(Activity activity, Class<? extends Activity>... types) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                for (Class<? extends Activity> type : types) {
                    if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return null;
    }

    private static Fragment shown(MainActivity activity) {
        return ((MainPagerAdapter) activity.blockViewPager.getAdapter()).getItem(activity.blockViewPager.getCurrentItem());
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
    public void aRecreatedMainScreenShowsItsTabsAndATabTapOpensItsPage() throws Exception {
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
        launch();
        MainActivity activity = launched.recreate().get(); // a rotation: the pager's saved state comes back
        TabLayout tabs = await(() -> activity.tabBarManager == null ? null : activity.tabBarManager.getTabLayout());
        assertTrue(describe(activity).contains("tabs: [홈] [베스트]"));
        tabs.getTabAt(1).select(); // 베스트: its page
        assertNotNull(await(() -> shown(activity) instanceof MainBestFragment && shown(activity).isResumed()
                && shown(activity).getView() != null ? shown(activity) : null));
        launched.pause().stop().destroy();
    }

    @Test
    public void afterARotationTheLogoBringsTheHomeOnScreenToItsTop() throws Exception {
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
        launch().tabBarManager.getTabLayout().getTabAt(2).select(); // the home two pages away
        MainActivity activity = launched.recreate().get(); // a rotation there, and back on the home
        RecyclerView home = await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainHomeFragment && f.isResumed() && f.getView() != null && f.getView().isShown())
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.common_recycler)).filter(list -> list.getChildCount() > 0).findFirst().orElse(null));
        home.scrollToPosition(8);
        LinearLayoutManager rows = (LinearLayoutManager) home.getLayoutManager();
        assertNotNull(await(() -> rows.findFirstVisibleItemPosition() == 8 ? home : null));
        activity.gnbView.findViewById(R.id.btn_logo).performClick();
        assertNotNull(await(() -> rows.findFirstVisibleItemPosition() == 0 ? home : null));
        launched.pause().stop().destroy();
    }

    @Test
    public void headerButtonsAndTheFloatingBannerOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        DataBaseUse.getInstance(app).deleteToken(); // a guest
        // the host's part: the device has a step counter
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        MainActivity activity = launch();
        while (shadowOf(activity).getNextStartedActivity() != null) ; // drops what the start itself opened
        activity.gnbView.findViewById(R.id.gnb_search).performClick(); // the search bar
        assertNotNull(opened(activity, SearchReActivity.class));
        activity.gnbView.findViewById(R.id.btn_search).performClick(); // its button (no keyword link from the stand-in)
        assertNotNull(opened(activity, SearchReActivity.class));
        activity.gnbView.findViewById(R.id.gnb_alarm).performClick(); // the bell: the alarm box, for a guest the login first
        assertNotNull(opened(activity, AlarmActivity.class, LoginActivityTitle.class));
        TabLayout tabs = activity.tabBarManager.getTabLayout();
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        activity.gnbView.findViewById(R.id.btn_logo).performClick(); // the logo: back to the home tab
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(shown(activity) instanceof MainHomeFragment);
        // the stand-in's floating banner (걸음수 적립, freetoken stepcount): the step counter, for a guest the login sheet
        View floating = activity.findViewById(R.id.floating_banner_layout);
        await(() -> floating.hasOnClickListeners() ? floating : null).performClick();
        assertNotNull(await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginBottomSheet).findFirst().orElse(null)));
    }

    @Test
    public void homeRowsOpenWhatTheirLinksRouteTo() throws Exception {
        MinovoPrefs prefs = MinovoPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("PERMISSION_AGREE", true);
        // the define data a fresh start loads (the bundled define.json, with its freetoken rules); tests before this
        // one in the same JVM may have left their own in the DefineVo singleton
        DefineVo.getInstance().emergencyDefineLoad(RuntimeEnvironment.getApplication(), prefs);
        MainActivity activity = launch();
        RecyclerView list = ((MainHomeFragment) shown(activity)).mRecycler;
        View category = null, banner = null, deal = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            if (row instanceof MainCateHolder) category = ((ViewGroup) row.itemView.findViewById(R.id.ll_main_cate)).getChildAt(0);
            if (row instanceof MainADPagerPauseHolder) banner = ((MainADPagerPauseHolder) row).vp_main_ad_page.getChildAt(0);
            if (row instanceof DealGoodsHolder && deal == null) deal = row.itemView;
        }
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        category.performClick(); // 디지털: the stand-in's list.jsp?cate=DIGITAL link, no freetoken
        assertTrue(opened(activity, LpActivity.class).getStringExtra("url").contains("list.jsp?cate=DIGITAL"));
        banner.performClick(); // a plan_event.jsp banner
        assertTrue(opened(activity, EventViewDetailActivity.class).getStringExtra("url").contains("/mobilefirst/plan_event.jsp?no=100"));
        deal.performClick(); // today's first deal, 삼성 갤럭시 버즈3 프로
        assertTrue(opened(activity, VipActivity.class).getStringExtra("url").contains("vip.jsp?modelno=10001"));
    }

    @Test
    public void theHomesEClubBannerTakesATapOnItsQuestionMark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        DownloadData alice = new DownloadData(null, "ETOKEN", "tok-alice", "99991231235959", "alice01", "", "", "", "앨리스", 0, "", "김앨리스");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MinovoDataBase.getDatabase(app).getIdPwdDao().insertAndCleanup(alice, c));
        MainActivity activity = launch();
        RecyclerView list = ((MainHomeFragment) shown(activity)).mRecycler;
        ArrayList<Object> rows = ((HomeFragmentAdapter) list.getAdapter()).getData();
        int at = await(() -> rows.stream().filter(r -> r instanceof MainEclubBannerVo.TopBanner).findFirst().map(rows::indexOf).orElse(null)); // a member's e-club banner
        list.scrollToPosition(at);
        RecyclerView.ViewHolder banner = await(() -> list.findViewHolderForAdapterPosition(at));
        assertTrue(String.valueOf(banner), banner instanceof MainEclubBannerHolder);
        banner.itemView.findViewById(R.id.iv_tutorial).performClick(); // its question mark, on the home's MinovoBaseActivity
        assertFalse(activity.isFinishing());
        launched.pause().stop().destroy();
    }

    @Test
    public void landingHealthAndEMoneyTabsShowTheirPages() throws Exception {
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
        MainActivity activity = launch();
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        TabLayout tabs = activity.tabBarManager.getTabLayout();
        MainTabDataUtil tabData = MainTabDataUtil.getInstance(activity);
        tabs.getTabAt(tabData.findTabIndex(20000)).select(); // 이벤트 (LANDING): its page
        assertEquals("https://m.shopping.example/mobilefirst/event2016/winter_landing.jsp?freetoken=event",
                opened(activity, EventViewDetailActivity.class).getStringExtra("url"));
        assertNotNull(((MainLandingFragment) shown(activity)).tokenManager); // injected as Hilt injects it
        tabs.getTabAt(0).select(); // home, and 이벤트 again: its page again (the pager had removed it)
        tabs.getTabAt(tabData.findTabIndex(20000)).select();
        assertNotNull(opened(activity, EventViewDetailActivity.class));
        tabs.getTabAt(tabData.findTabIndex(19000)).select(); // 건강 (HEALTH): freetoken gnbpage
        assertEquals("https://m.shopping.example/healthy/main.jsp?freetoken=gnbpage",
                opened(activity, PlanListActivity.class).getStringExtra("url"));
        tabs.getTabAt(0).select(); // home, and 건강 again
        tabs.getTabAt(tabData.findTabIndex(19000)).select();
        assertNotNull(opened(activity, PlanListActivity.class));
        for (int visit = 0; visit < 2; visit++) { // 이머니 (MYECLUB): its rows, and again after home
            tabs.getTabAt(0).select();
            tabs.getTabAt(tabData.findTabIndex(15000)).select();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment eMoney = shown(activity);
            assertTrue(String.valueOf(eMoney), eMoney instanceof MainEMoneyFragment && eMoney.isResumed() && eMoney.getView() != null);
            RecyclerView list = ((MainEMoneyFragment) eMoney).getBinding().recyclerView;
            assertNotNull("visit " + visit, await(() -> row(list, EmoneyTabBinding.class)));
        }
    }

    @Test
    public void firstRunShowsTheMainScreenAfterTheConsent() throws Exception {
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", false);
        MainActivity.isSplashFinished = false; // a fresh process
        MainActivity activity = launch();
        Intent consent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionAgreeActivity.class.getName(), consent.getComponent().getClassName());
        ViewTreeObserver frames = activity.findViewById(android.R.id.content).getViewTreeObserver();
        assertTrue(frames.dispatchOnPreDraw()); // the main screen's frames are held back meanwhile
        PermissionAgreeActivity agree = Robolectric.buildActivity(PermissionAgreeActivity.class, consent).setup().get();
        StringBuilder screen = new StringBuilder();
        texts(agree.getWindow().getDecorView(), screen);
        assertTrue(screen.toString(), screen.toString().contains("접근 권한 안내") && screen.toString().contains("동의"));
        agree.findViewById(R.id.btn_permission_agree).performClick();
        assertTrue(agree.isFinishing());
        shadowOf(activity).receiveResult(consent, shadowOf(agree).getResultCode(), null);
        assertFalse(frames.dispatchOnPreDraw()); // and drawn after the consent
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

    /** Runs the main looper until found gives a value (up to ~5 s), and returns it (null if it never does). */
    public static <T> T await(java.util.function.Supplier<T> found) throws Exception {
        T value = found.get();
        for (int i = 0; i < 100 && value == null; i++, value = found.get()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return value;
    }

    /** The binding of the first row of list bound to type, or null. */
    private static <T> T row(RecyclerView list, Class<T> type) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (type.isInstance(binding)) return type.cast(binding);
        }
        return null;
    }

    @Test
    public void eMoneyTabShowsTheMembersBalanceAndMallsAndOpensAMallsSheetAndTheMissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        DownloadData alice = new DownloadData(null, "ETOKEN", "tok-alice", "99991231235959", "alice01", "", "", "", "앨리스", 0, "", "김앨리스");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MinovoDataBase.getDatabase(app).getIdPwdDao().insertAndCleanup(alice, c));
        MainActivity activity = launch();
        activity.tabBarManager.getTabLayout().getTabAt(MainTabDataUtil.getInstance(activity).findTabIndex(15000)).select();
        RecyclerView list = ((MainEMoneyFragment) shown(activity)).getBinding().recyclerView;
        PriceCardBinding2 mall = await(() -> row(list, PriceCardBinding2.class));
        String screen = describe(activity);
        // her balance (8,000 + 4,500) and the first tab's malls that the app shows (비몰 is not shown in the app)
        assertTrue(screen, screen.contains("12,500") && screen.contains("에이몰") && !screen.contains("비몰"));
        mall.iconLayout.performClick();
        assertNotNull(await(() -> activity.getSupportFragmentManager().findFragmentByTag("LinkPriceBottomSheet")));
        ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LinkPriceBottomSheet")).dismissNow();
        row(list, EmoneyTabBinding.class).emoneyTabs.getTabAt(1).select(); // 미션 포인트
        EmoneyPriceBinding missions = await(() -> row(list, EmoneyPriceBinding.class));
        String missionList = describe(activity); // the Android offers of the offer wall, not the iOS one
        assertTrue(missionList, missionList.contains("가계부 앱 설치하기") && !missionList.contains("iOS 전용 앱 설치"));
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        missions.layoutRoot.performClick();
        assertNotNull(opened(activity, TnkPointsActivity.class));
        launched.pause().stop().destroy();
    }

    @Test
    public void eMoneyHeaderShowsNoNameForAGuestAndTheMemberAfterALogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        DataBaseUse.getInstance(app).deleteToken(); // a guest
        MainActivity activity = launch();
        activity.tabBarManager.getTabLayout().getTabAt(MainTabDataUtil.getInstance(activity).findTabIndex(15000)).select();
        RecyclerView list = ((MainEMoneyFragment) shown(activity)).getBinding().recyclerView;
        assertFalse(await(() -> row(list, EmoneyTabBinding.class)).nameText.isShown()); // no "님 | 0점"
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        activity.gnbView.findViewById(R.id.gnb_alarm).performClick(); // the bell: for a guest the login page
        Intent loginPage = opened(activity, LoginActivityTitle.class);
        launched.pause().stop();
        LoginActivityTitle page = Robolectric.buildActivity(LoginActivityTitle.class, loginPage).setup().get();
        // the page's part: its form's reply for alice01 (as loginProc_ajax.jsp answers), handed to the app's bridge
        ((MinovoWebAppInterface) shadowOf(page.webViewManager).getJavascriptInterface("android")).requestLifeStyle(
                "{\"code\":\"100\",\"result_token\":\"tok-alice\",\"result_id\":\"alice01\",\"userid\":\"alice01\",\"nickname\":\"앨리스\"}");
        assertNotNull(await(() -> page.isFinishing() ? page : null));
        launched.restart().resume(); // back on the e-money tab
        EmoneyTabBinding header = await(() -> {
            EmoneyTabBinding h = row(list, EmoneyTabBinding.class);
            return h != null && h.nameText.isShown() && !"님".contentEquals(h.nameText.getText()) ? h : null; // not a guest's reply bound after the login
        });
        assertEquals("앨리스님", header.nameText.getText().toString());
        assertEquals("12,500점", header.pointText.getText().toString()); // her balance, 8,000 + 4,500
        launched.pause().stop().destroy();
    }

    @Test
    public void eMoneyTabsEventAndUseListTheirData() throws Exception {
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
        MainActivity activity = launch();
        activity.tabBarManager.getTabLayout().getTabAt(MainTabDataUtil.getInstance(activity).findTabIndex(15000)).select();
        RecyclerView list = ((MainEMoneyFragment) shown(activity)).getBinding().recyclerView;
        await(() -> row(list, EmoneyTabBinding.class)).emoneyTabs.getTabAt(2).select(); // 이벤트 포인트
        StatusItemBinding event = await(() -> row(list, StatusItemBinding.class));
        assertEquals("출석체크 하고 e머니 받기", event.tvTitle.getText().toString()); // the first event's title, not its tag
        String events = describe(activity);
        assertTrue(events, events.contains("리뷰 쓰고 적립") && events.contains("최대 500점") && events.contains("100점")); // each event's title and reward
        row(list, EmoneyTabBinding.class).emoneyTabs.getTabAt(3).select(); // 사용처: the popular brands, then each hot brand
        assertNotNull(await(() -> row(list, CategoryMoreBinding.class)));
        String uses = describe(activity);
        assertTrue(uses, uses.contains("인기 브랜드") && uses.contains("베이커리랩"));
        launched.pause().stop().destroy();
    }

    @Test
    public void eMoneyTabsMissionAndBrandTapsOpenTheirScreensOnALaterVisit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoPrefs.getInstance(app).putBoolean("PERMISSION_AGREE", true);
        DataBaseUse.getInstance(app).deleteToken(); // a guest
        MainActivity activity = launch();
        TabLayout tabs = activity.tabBarManager.getTabLayout();
        int eMoneyTab = MainTabDataUtil.getInstance(activity).findTabIndex(15000);
        for (int tab : new int[] {eMoneyTab, 0, eMoneyTab}) { // 이머니, home, and 이머니 again (the pager had removed its page)
            tabs.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = ((MainEMoneyFragment) shown(activity)).getBinding().recyclerView;
        await(() -> row(list, EmoneyTabBinding.class)).emoneyTabs.getTabAt(1).select(); // 미션 포인트
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        await(() -> row(list, PointItemBinding3.class));
        ArrayList<View> offer = new ArrayList<>();
        list.findViewsWithText(offer, "가계부 앱 설치하기", View.FIND_VIEWS_WITH_TEXT); // a mission the guest has not joined
        ((PointItemBinding3) DataBindingUtil.findBinding(offer.get(0))).joinText.performClick(); // its 참여: its detail
        assertNotNull(opened(activity, TnkPointsMoreActivity.class));
        row(list, EmoneyTabBinding.class).emoneyTabs.getTabAt(3).select(); // 사용처
        await(() -> row(list, CardBindingBase.class)).cardRoot.performClick(); // a brand: for a guest the login sheet
        LoginBottomSheet sheet = await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginBottomSheet).map(f -> (LoginBottomSheet) f).findFirst().orElse(null));
        ArrayList<View> idLogin = new ArrayList<>();
        sheet.requireView().findViewsWithText(idLogin, "아이디로 로그인", View.FIND_VIEWS_WITH_TEXT);
        idLogin.get(0).performClick(); // the sheet's ID login: the login page
        assertNotNull(opened(activity, LoginActivityTitle.class));
        launched.pause().stop().destroy();
    }

    /**
     * Has the app's replies on its long-timeout client (the server info's, the notices') handled on the main thread, where
     * Retrofit hands them over on a device (here it keeps them on OkHttp's threads, where no dialog can be made); returns
     * the client to put back.
     */
    public static OkHttpClient repliesOnTheMainThread() {
        RetrofitProvider provider = RetrofitProvider.getInstance(RuntimeEnvironment.getApplication());
        OkHttpClient client = provider.longClient;
        Handler main = new Handler(Looper.getMainLooper());
        provider.longClient = client.newBuilder().dispatcher(new Dispatcher(new AbstractExecutorService() {
            @Override public void execute(Runnable call) { main.post(call); }
            @Override public void shutdown() { }
            @Override public List<Runnable> shutdownNow() { return List.of(); }
            @Override public boolean isShutdown() { return false; }
            @Override public boolean isTerminated() { return false; }
            @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
        })).build();
        return client;
    }

    @Test
    public void anUpdateIsOfferedToADeviceThatNeverDismissedItAndAgainOnlyOnceTheDaysAfterADismissalHavePassedAndItsButtonOpensTheStore() throws Exception {
        MinovoPrefs prefs = MinovoPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("PERMISSION_AGREE", true);
        // the stand-in's data with the update asked for: andVersion 7.4.2 (the app is 5.0.2), 7 days between popups
        Path data = Files.createTempFile("stub-data", ".tsv");
        Files.writeString(data, Files.readString(Path.of(StubServer.DEFAULT_DATA)).replace("andVersionUpdateNeed\tN", "andVersionUpdateNeed\tY"));
        stopStub();
        startStub(data);
        OkHttpClient client = repliesOnTheMainThread();
        try {
            launch();
            // the main screen asks for the server info when it is restored (a rotation)
            AlertDialog popup = await(launched.recreate().get()::getUpdateDialog); // never dismissed on this device
            assertTrue(popup.isShowing());
            popup.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 닫기
            shadowOf(Looper.getMainLooper()).idle();
            SimpleDateFormat stamp = AppUtils.createDateFormat("yyyyMMddHHmmss", Locale.KOREA);
            long next = stamp.parse(prefs.getString("REGIST_ALERT_POPUP")).getTime(); // the 닫기's time and the 7 days
            prefs.putStringSafe("REGIST_ALERT_POPUP", stamp.format(new Date(next - (6 * 24 + 18) * 3_600_000L))); // 닫기 6 days 18 hours ago
            MainActivity restored = launched.recreate().get();
            shadowOf(Looper.getMainLooper()).idle(); // the server info's reply, handled
            assertNull(restored.getUpdateDialog());
            prefs.putStringSafe("REGIST_ALERT_POPUP", stamp.format(new Date(next - 8 * 24 * 3_600_000L))); // 닫기 8 days ago
            popup = await(launched.recreate().get()::getUpdateDialog);
            ResolveInfo oneStore = new ResolveInfo(); // the device's store app, which takes the link
            oneStore.activityInfo = new ActivityInfo();
            oneStore.activityInfo.packageName = "com.skt.skaf.A000Z00040";
            shadowOf(launched.get().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("onestore://common/product/com.minovo.android")), oneStore);
            popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 업데이트
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(launched.get()).getNextStartedActivity();
            assertEquals("onestore://common/product/com.minovo.android", store.getDataString()); // the stand-in's updatestore row
            launched.pause().stop().destroy();
        } finally {
            RetrofitProvider.getInstance(RuntimeEnvironment.getApplication()).longClient = client;
            prefs.putBoolean("updateDialogShow", false); // the popup's flag holds back links and pushes, and the prefs outlive the test
            stopStub();
            startStub();
        }
    }

    @Test
    public void aRestoredMainScreenStoresTheServersDefineWithoutAnErrorReport() throws Exception {
        MinovoPrefs prefs = MinovoPrefs.getInstance(RuntimeEnvironment.getApplication());
        OkHttpClient client = repliesOnTheMainThread();
        try {
            launch();
            launched.recreate(); // the main screen asks for the server info when it is restored
            assertEquals(Long.valueOf(20261201), await(() -> prefs.getLongOr("DEFINE_VER", 0) == 0 ? null : prefs.getLongOr("DEFINE_VER", 0)));
            assertTrue(server.errorLogs().stream().noneMatch(report -> "DATA_DEFINE".equals(report.get("errorCode"))));
            launched.pause().stop().destroy();
        } finally {
            RetrofitProvider.getInstance(RuntimeEnvironment.getApplication()).longClient = client;
        }
    }
}

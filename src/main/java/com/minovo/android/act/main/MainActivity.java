/*
 * Hosts the main screen. On launch it decides whether to show a splash or consent screen, holds
 * back the first frame until the static isSplashFinished flag is true, then fetches tab data
 * (falling back to a cached file), builds the view pager and tab bar from it, and routes intent
 * extras, shortcuts and deep links to a tab. Scroll callbacks from the tab fragments and the app
 * bar offset listener drive the top layout, the swipe-refresh enable state and the folding
 * floating banner. Account and push-consent dialogs are raised only while the activity is still
 * alive. The tab selection methods need buildTabs to have set blockViewPager and tabBarManager
 * first.
 */
package com.minovo.android.act.main;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import app.adapter2.MainPagerAdapter;
import minovo.api.LegacyApi;
import minovo.api.MainApi;
import app.main.activity.MinovoBaseActivity;
import app.main.activity.GnbBaseActivity;
import app.database.DatabaseHelper;
import app.list.BaseListFragment;
import com.minovo.android.extend.BaseFragment;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;
import app.provider.DownloadData;

import co.ab180.airbridge.Airbridge;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.AppLog;
import com.minovo.android.R;
import com.minovo.android.act.main.broadcast.SplashBroadcast;
import com.minovo.android.act.main.mainFragment.MainHomeFragment;
import com.minovo.android.act.main.mainFragment.health.MainHealthFragment;
import com.minovo.android.act.main.mainFragment.landing.MainLandingFragment;
import com.minovo.android.act.main.search.SearchReActivity;
import com.minovo.android.act.stepCount.StepCountActivity;
import com.minovo.android.model.response.ResponseRetrieveLifeInfo;
import com.minovo.android.receiver.InstallReferrerHelper;
import com.minovo.android.util.AgreeDialog;
import com.minovo.android.util.AppRefresher;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.BlockViewPager;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.ErrorLogger;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.util.MainTabDataUtil;
import com.minovo.android.util.PushAgreeManager;
import com.minovo.android.util.SchemeRouter;
import com.minovo.android.util.ServerInfoManager;
import com.minovo.android.util.TabbarManager;
import com.minovo.android.util.Utilk;
import com.minovo.android.util.ZzimManager;
import com.minovo.android.util.behavior.FixAppBarLayoutBehavior;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.FloatingBanner;
import com.minovo.android.vo.KeywordVo;
import com.minovo.android.vo.OnLoadCompleteListener;
import com.minovo.android.vo.PushApproveStatus;
import com.minovo.android.vo.ResponseCheckPushExpired;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * <pre>
 *   메인 액티비티
 * </pre>
 * <br>
 */
public class MainActivity extends GnbBaseActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Registered in onCreate only when the "check_install_referer" preference is true (default
     * true) and the duplicate-task check did not finish early, so otherwise it stays null and
     * onDestroy skips the unregister.
     */
    public SplashBroadcast splashBroadcast;
    /**
     * Created by the first checkUserStatus call, which also sends its search-exception request;
     * later calls reuse the same instance.
     */
    public ServerInfoManager pushManager;
    public final AccountHelper accountHelper = new AccountHelper();

    /**
     * Its tag, "close" or "open", is the only record of whether the expandable tab menu is open;
     * onToggleClick branches on it and every close path resets it to "close".
     */
    public ImageView toggleButton;

    public MainHomeTabExpandableView homeTabExpandableView;
    public FrameLayout moreLayer;

    public AppBarLayout appBarLayout;
    public LinearLayout headerLayout;
    public View contentLayout; // 상단 레이아웃 (top_layout)

    public ConstraintLayout bannerLayout;

    // 앱바 오프셋 변화를 전달받는 리스너 인터페이스
    public interface AppBarOffsetListener {
        /**
         * Receives the raw AppBarLayout offset (0 when expanded, negative as it collapses) and
         * headerLayout's height, or 0 when headerLayout is missing.
         */
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset, int headerHeight);
    }

    // 현재 리스너 저장
    public AppBarOffsetListener scrollListener;

    // FloatingBanner 관련 필드 (카드 / 텍스트)
    public MaterialCardView bannerCard;
    public MaterialCardView bannerBadgeCard;
    public RelativeLayout bannerRelativeLayout;
    public ImageView bannerImageView;
    public TextView bannerTextView;

    public boolean launchedFromLauncher = false; // 런처로부터 실행됨 여부
    public KeywordVo mainKeyword = null; // 메인 검색어

    public static boolean isAppBarCollapsed; //앱바 접힘 상태
    /**
     * Static, so shared by every MainActivity instance; holds the absolute app bar offset and
     * stays -1 until the first onOffsetChanged call, so the "== 0" checks in handleScroll* do not
     * enable swipe refresh before then.
     */
    public static int appBarOffset = -1;

    /**
     * Gates showTopLayout: while FALSE that method returns before touching the top layout.
     */
    public Boolean isTabAnimationEnabled = Boolean.FALSE;
    /**
     * moveTopLayout places the top layout at baseX minus the touch x and stores the touch in
     * lastX.
     */
    public float baseX = 0.0F;
    public float lastX = 0.0F;

    /**
     * Time of the previous back press in ms; starting at 0 makes the first press always show the
     * exit toast.
     */
    public long lastBackPressTime;

    public boolean isAppBarEnabled = true;

    /**
     * Read by the pre-draw listener in onCreate; being static, its value outlives an instance and
     * is seen by the next one in the same process.
     */
    public static boolean isSplashFinished;

    public View collapsedOverlay = null; // 접힘상태에서 터치방지용

    /**
     * Created lazily in buildTabs; getSelectedTabIndex, selectTab and the select*Tab methods
     * dereference it, so they need the tabs built first.
     */
    public TabbarManager tabBarManager;

    /**
     * Looked up in buildTabs, or in onNewIntent if still null; stays null until then.
     */
    public BlockViewPager blockViewPager;
    public MainPagerAdapter pagerAdapter;
    /**
     * Kept so buildTabs can detach the previous pair of page listeners before attaching new ones
     * on a rebuild.
     */
    public TabLayout.TabLayoutOnPageChangeListener tabPageChangeListener;
    public ViewPager.OnPageChangeListener pageChangeListener;

    public MainActivity() {
        super();
    }

    /**
     * 메인 액티비티의 onCreate 메서드입니다.
     * <pre>
     *     런처 실행 여부에 따라 스플래시 또는 권한 동의 화면을 띄우고,
     *     레이아웃과 탭, 리스너를 초기화합니다.
     * </pre>
     *
     * @param savedInstanceState 이전 인스턴스 상태를 저장한 Bundle 객체입니다.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the splash screen is installed and before super.onCreate; it only changes
        // the window below API 35.
        applyStatusBarColor();

        // Core Splash Screen 설정
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);

        // installSplashScreen has to run before super.onCreate, which is why it precedes this
        // call.
        super.onCreate(savedInstanceState);

        // Returning false lets the system splash go at once; holding the first frame is done
        // instead by the pre-draw listener below, driven by isSplashFinished.
        splashScreen.setKeepOnScreenCondition(new SplashScreen.KeepOnScreenCondition() {
            @Override
            public boolean shouldKeepOnScreen() {
                return false;
            }
        });

        // 런처로부터 실행된 것인지 확인
        launchedFromLauncher = false;

        // launchedFromLauncher becomes true when the intent asks for the splash through
        // EXTRA_SHOW_SPLASH (the app shortcuts set it) or carries a launcher category on a fresh
        // start.
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra(Constants2.EXTRA_SHOW_SPLASH, false)) {
                launchedFromLauncher = true;
            }

            // 런처로부터 실행된 Intent인지 확인하며, MULTIWINDOW_LAUNCHER 카테고리도 처리
            if (getIntent().getCategories() != null) {
                Set<String> catSet = getIntent().getCategories();
                // savedInstanceState must be null, so an activity recreated after a configuration
                // change or process death does not show the splash again.
                if ((catSet.contains(Intent.CATEGORY_LAUNCHER) || catSet.contains("android.intent.category.MULTIWINDOW_LAUNCHER"))
                        && (savedInstanceState == null)) {
                    launchedFromLauncher = true;
                }
            }
        }

        // Android 12 이상에서의 스플래시 / 권한 동의 처리
        String splashActivity = MinovoPrefs.getInstance(this).getString("andSplash");
        // On API 31+ the splash or consent screen is started before setContentView; below 31 the
        // flag is set at once and the splash is started later, after the tab request has been
        // sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The splash runs only when the "andSplash" preference is non-empty; a launcher start
            // with it empty falls through to the consent check. Results return to onActivityResult
            // as request 6 (splash) or 7 (consent).
            if (launchedFromLauncher && !AppUtils.isEmpty(splashActivity)) {
                startActivityWithAnimation(new Intent(this, SplashActivity.class), 6);
            } else if (!prefs.getBooleanOr("PERMISSION_AGREE", false)) {   // PermissionAgreeActivity 실행
                startActivityWithAnimation(new Intent(this, PermissionAgreeActivity.class), 7);
            } else {
                // isSplashFinished is set here only when neither screen is launched. Otherwise the
                // splash or the consent result sets it, and the pre-draw listener waits for it.
                checkSecurityState(() -> {
                    handleSchemeIntent();
                    return null;
                });
                isSplashFinished = true;
            }
        } else {
            // Below API 31 no pre-draw listener is added, so nothing waits on this flag here.
            isSplashFinished = true;
        }

        setContentView(R.layout.activity_main);

        applyEdgeToEdgeInsets();

        //동일한 태스크의 MainActivity가 실행되었을경우, 이전의 태스크는 종료 처리함
        try {
            // getRunningTasks(1) yields at most the top task; when its base and top activity share
            // a class name and more than one activity runs in it, this instance is treated as a
            // duplicate and finishes.
            ActivityManager mng = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = mng.getRunningTasks(1);
            if (taskList != null && !taskList.isEmpty()) {

                if (taskList.get(0).baseActivity.getClassName().equalsIgnoreCase(taskList.get(0).topActivity.getClassName())) {
                    if (taskList.get(0).numRunning > 1) {
                        finish();
                        // Returning here skips the pre-draw listener, receiver registration and
                        // tab loading, so fields such as splashBroadcast and blockViewPager stay
                        // null for this instance.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 스플래시 종료 전까지 첫 프레임 그리기를 보류
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Returning false from onPreDraw cancels that draw pass, so nothing is drawn until
            // isSplashFinished is true; the listener then removes itself so later frames are not
            // checked.
            final View content = findViewById(android.R.id.content);
            content.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            if (isSplashFinished) {
                                content.getViewTreeObserver().removeOnPreDrawListener(this);
                            }

                            return isSplashFinished;
                        }
                    });
        }

        prefs.saveShoppingAgree();

        DatabaseHelper.getInstance(this).fetchKeys(this);

        cleanupCacheFiles();

        // 리스트 레이아웃 타입 초기화
        prefs.putInt("LpListTypeLinear", 0);

        ZzimManager.getInstanceAttached(this).resetState();

        // 설치 referrer 여부 확인 및 스플래시 브로드캐스트 등록
        if (MinovoPrefs.getInstance(this).getBooleanOr("check_install_referer", true)) {
            splashBroadcast = new SplashBroadcast(intent -> {
                if (intent.getAction().equals("setInstallScheme")) {
                    // Posting defers the routing to a later message on the current thread's looper
                    // instead of running it inside the receive callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            handleUri(Uri.parse(intent.getStringExtra("sendscheme")));
                        }
                    });
                }
                return null;
            });

            IntentFilter filter = new IntentFilter("SPLASH_BROADCAST");
            filter.addAction("setInstallScheme");
            ContextCompat.registerReceiver(this, splashBroadcast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // 불필요한 preference 키 제거
        prefs.removeKey("sc");
        prefs.removeKey("newtab3321");
        prefs.removeKey("shoppingguidetabslds");

        // Tab data is cleared before the request so stale tabs are not used; buildTabs clears it
        // again before parsing the response.
        MainTabDataUtil.getInstance(this).clear();

        // 탭 데이터를 로드하고 UI를 구성
        loadTabsAndBuild();

        // Below API 31 the splash starts only after the tab request is sent; without the splash,
        // the security check runs and then the intent's scheme or shortcut is handled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (launchedFromLauncher) {
                startActivityWithAnimation(new Intent(this, SplashActivity.class), 6);
            } else {
                checkSecurityState(() -> {
                    handleSchemeIntent();
                    return null;
                });
            }
        }

        // true creates the push manager but skips requestServerInfo, which only the restore path
        // sends.
        checkUserStatus(true);

        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        headerLayout = (LinearLayout) findViewById(R.id.header_layout);
        contentLayout = findViewById(R.id.top_layout);

        // The custom behavior replaces the app bar's default one; onOffsetChanged later reads
        // appBarLayout's scroll range, and headerLayout's height is handed to scrollListener.
        FixAppBarLayoutBehavior fixAppBarLayoutBehavior = new FixAppBarLayoutBehavior();
        ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(fixAppBarLayoutBehavior); //behavior설정

        // The layer behind the expanded tab menu starts hidden; a tap on it closes the menu
        // through onCloseClick.
        moreLayer = (FrameLayout) findViewById(R.id.more_layer);
        moreLayer.setVisibility(View.GONE);
        homeTabExpandableView = (MainHomeTabExpandableView) findViewById(R.id.home_tab_expandable_view);

        // 앱바가 접혀 있을 때 뒷화면 터치를 막는 용도
        collapsedOverlay = findViewById(R.id.collapsed_overlay);
        collapsedOverlay.setVisibility(View.GONE);

        toggleButton = (ImageView) findViewById(R.id.home_tab_toggle);
        // The tag starts as "close", matching the hidden menu; onToggleClick reads it on each tap.
        toggleButton.setTag("close");

        toggleButton.setOnClickListener(v -> onToggleClick(v));

        moreLayer.setOnClickListener(v -> onCloseClick(v));

        // Guarded so an existing holder is kept rather than replaced.
        if (disposables == null) {
            disposables = new DisposableHolder();
        }

        // 검색 키워드 UI 업데이트
        try {
            // Any exception from the keyword data is swallowed so onCreate carries on.
            if (mainKeyword != null && !mainKeyword.getKeywords().isEmpty()) {
                updateSearchKeyword();
            }
        } catch (Exception e) {
        }

        try {
            prefs.removeKey("migrationLotteonDatas");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 로그인 상태 변화를 처리하는 리스너
        loginListener = new MinovoBaseActivity.LoginCallback() {
            // 아이디 변경 시 처리 로직
            @Override
            public void onLoginSuccess() {
                // Refreshes the holders of each BaseListFragment currently in the fragment
                // manager, then redraws the search keyword; any error is ignored.
                AppLog.debug("[minovoIdChange]" + baseContext);
                try {
                    if (getSupportFragmentManager().getFragments().size() > 0) {
                        for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                            Fragment frg = (Fragment) getSupportFragmentManager().getFragments().get(i);
                            if (frg instanceof BaseListFragment) {
                                ((BaseListFragment) frg).refreshHolders(((BaseListFragment) frg).recyclerView);
                            }
                        }
                    }
                    // 메인 스태틱 데이터 적용
                    updateSearchKeyword();
                } catch (Exception e) {
                }
            }

            // 찜하기 데이터 갱신 시 처리 로직
            @Override
            public void onLoginFailure() {
                AppLog.debug("[minovoIdZzimDataRefresh]" + baseContext);
            }
        };

        // 새로고침 리스너
        refreshListener = new MinovoBaseActivity.RefreshCallback() {
            @Override
            public void onRefreshRequested() {
                try {
                    // Only the first MainHomeFragment found is updated; onResume triggers this
                    // through refreshListener.
                    for (Fragment frg : getSupportFragmentManager().getFragments()) {
                        if (frg instanceof MainHomeFragment) {
                            ((MainHomeFragment) frg).updateRecentButton();
                            return;
                        }
                    }
                } catch (Exception e) {
                }
            }
        };

        // 앱 바로가기 아이콘 생성
        createShortcuts();

        // Called unconditionally, after the guarded call above; with no keyword data it just hides
        // the search box.
        updateSearchKeyword();

        loadFloatingBanner();

        // SHODA_WORKER_ID Worker 및 "smartshoppingworker" 태그 Worker 취소 (한번만 수행)
        if (!prefs.getBooleanOr("worker_migrated", false)) {
            // Runs once: the flag below is stored even when the ID is not a valid UUID, because
            // UUID.fromString throws and the exception is caught, so the cleanup is never retried.
            String workerId = prefs.getStringOr("SHODA_WORKER_ID", "");

            try {
                if (!AppUtils.isEmpty(workerId)) {
                    WorkManager.getInstance().cancelWorkById(UUID.fromString(workerId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            WorkManager.getInstance().cancelAllWorkByTag("smartshoppingworker");

            prefs.removeKey("SHODA_WORKER_ID");

            // 마이그레이션 완료 플래그 저장
            prefs.putBoolean("worker_migrated", true);
        }
    }

    /**
     * Looked up again on every successful banner response; until the first one, bannerLayout and
     * bannerTextView are null and updateTopLayoutOnScroll returns early.
     */
    public void findBannerViews() {
        bannerLayout = (ConstraintLayout) findViewById(R.id.floating_banner_layout);
        bannerCard = (MaterialCardView) findViewById(R.id.floating_banner_card);
        bannerRelativeLayout = (RelativeLayout) findViewById(R.id.floating_banner_container);
        bannerBadgeCard = (MaterialCardView) findViewById(R.id.floating_banner_image_card);
        bannerImageView = (ImageView) findViewById(R.id.floating_banner_image);
        bannerTextView = (TextView) findViewById(R.id.floating_banner_text);
    }

    /**
     * 스크롤 시 상단 요소를 표시합니다.
     *
     * @param topLayout 상단 레이아웃
     * @param scrollDy Y축 변화량
     * @param swipeRefreshLayout 새로고침 레이아웃
     * @param totalScrollY 누적 스크롤 값
     */
    public void handleScrollVisible(View topLayout, int scrollDy, SwipeRefreshLayout swipeRefreshLayout, int totalScrollY) {
        // Shows a GONE top layout on any movement, then applies the same swipe-refresh and banner
        // rules as handleScrollHide without ever hiding the layout.
        if (scrollDy == 0) {
            return; // Ignore initial 0 values
        }
        if (topLayout != null && topLayout.getVisibility() == View.GONE) {
            topLayout.setVisibility(View.VISIBLE);
        }

        // 스크롤 시 새로고침 Disable & Enable
        if (swipeRefreshLayout != null) {
            // At the list top with the app bar fully collapsed, pull-to-refresh is turned off; it
            // is turned back on only when the app bar offset is exactly 0. Both checks run in
            // order, so offset 0 wins if both hold.
            if (totalScrollY == 0 && isAppBarCollapsed) {
                swipeRefreshLayout.setEnabled(false);
            }
            if (MainActivity.appBarOffset == 0) {
                swipeRefreshLayout.setEnabled(true);
            }
        }

        // Moves of 10 px or less leave the health popup open: dy 6 keeps it, dy -12 dismisses it.
        if (Math.abs(scrollDy) > 10) {
            dismissHealthPopup();
        }

        updateTopLayoutOnScroll(scrollDy, topLayout, bannerLayout, bannerTextView);
    }

    /**
     * 스크롤 위치에 따라 상단 요소를 숨기거나 표시합니다.
     *
     * @param topLayout 상단 레이아웃
     * @param scrollDy Y축 변화량
     * @param swipeRefreshLayout 새로고침 레이아웃
     * @param totalScrollY 누적 스크롤 값 (0이면 숨김)
     */
    public void handleScrollHide(View topLayout, int scrollDy, SwipeRefreshLayout swipeRefreshLayout, int totalScrollY) {
        if (scrollDy == 0) {
            return; // Ignore initial 0 values
        }

        if (swipeRefreshLayout != null) {
            if (totalScrollY == 0 && isAppBarCollapsed) {
                swipeRefreshLayout.setEnabled(false);
            }
            if (MainActivity.appBarOffset == 0) {
                swipeRefreshLayout.setEnabled(true);
            }
        }

        // 최상단으로 스크롤되었을 땐 탑레이아웃을 숨기도록 처리합니다.
        if (topLayout != null) {
            // Example: totalScrollY 0 hides the top layout and any other total, such as 240, shows
            // it; a null topLayout is skipped.
            if (totalScrollY == 0) {
                topLayout.setVisibility(View.GONE);
            } else {
                topLayout.setVisibility(View.VISIBLE);
            }
        }

        if (Math.abs(scrollDy) > 10) {
            dismissHealthPopup();
        }

        updateTopLayoutOnScroll(scrollDy, topLayout, bannerLayout, bannerTextView);
    }

    /**
     * Folds the floating banner to its short form (image only) while the list scrolls down and
     * shows its text again when it scrolls up. Moves of 10 px or less change nothing.
     */
    /**
     * Called by the tab fragments on each scroll step. This screen has no bottom tab bar, so the
     * view keeps its laid-out position; the step only updates the health popup and banner text.
     */
    public void bottomviewSetY(int scrollY, View view, int dy) {
        if (Math.abs(dy) > 10) {
            dismissHealthPopup();
        }
        updateTopLayoutOnScroll(dy, view, bannerLayout, bannerTextView);
    }

    public void updateTopLayoutOnScroll(int scrollDy, View topLayout, ConstraintLayout bannerLayout, TextView bannerTextView) {
        // Example: dy -25 with the banner visible and its text set shows the text, dy 25 hides it,
        // dy 8 changes nothing. A hidden banner or empty text is left as it is.
        if (Math.abs(scrollDy) <= 10 || bannerLayout == null || bannerTextView == null) return;
        if (bannerLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(bannerTextView.getText())) {
            bannerTextView.setVisibility(scrollDy < 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Back closes the expanded tab menu first, then returns to the default tab, and only then
     * exits on a second press within 2000 ms; it returns true in every case so the base class does
     * not act on the press.
     */
    @Override
    public boolean shouldInterceptBack2() {
        // 확장된 탭 메뉴가 열려 있으면 먼저 닫음
        if (homeTabExpandableView.getVisibility() == View.VISIBLE) {
            homeTabExpandableView.hide();
            moreLayer.setVisibility(View.GONE);
            toggleButton.setTag("close");
            showTopLayout();
            toggleButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_tab_more));
        } else {
            // 기본 탭이 아닐때만 기본 탭으로 되돌려줌
            if (blockViewPager != null) {
                // Pressing back off the default tab only switches to it and returns without
                // touching the exit timer.
                if (blockViewPager.getCurrentItem() != MainTabDataUtil.getInstance(this).defaultTabIndex) {
                    blockViewPager.setCurrentItem(MainTabDataUtil.getInstance(this).defaultTabIndex);
                    return true;
                }
            }

            // Example: a previous press 1500 ms ago gives lastBackPressTime + 2000 > now and
            // finishes; a gap of 2500 ms shows the toast again. lastBackPressTime is updated after
            // either branch.
            if (lastBackPressTime + 2000L > System.currentTimeMillis()) {
                finish();
            } else {
                Toast.makeText(this, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
            }
            lastBackPressTime = System.currentTimeMillis();
        }
        return true;
    }

    /**
     * 상태바 색상을 설정합니다.
     * <pre>
     *     Android 15(API 35) 미만에서만 적용합니다.
     * </pre>
     */
    public final void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
        }
    }

    /**
     * 사용자 상태를 확인하고 응답에 따라 푸시 동의 / 계정 정보를 처리합니다.
     *
     * @param isFromCreate onCreate에서 호출되었는지 여부
     */
    public void checkUserStatus(boolean isFromCreate) {
        // The manager and its search-exception request are made only once per instance; repeated
        // calls reuse them.
        if (pushManager == null) {
            pushManager = new ServerInfoManager(this);
            pushManager.requestSearchException();
        }

        if (!isFromCreate) {
            pushManager.requestServerInfo();
        }

        // Both callbacks run after the account check answers; each re-checks that the activity is
        // alive and its data non-null before showing any dialog.
        accountHelper.checkAccountStatus(this,
                new Function1<ResponseCheckPushExpired, Unit>() {
                    @Override
                    public Unit invoke(ResponseCheckPushExpired response) {
                        // 현재 액티비티가 유효한 상태인지 확인 후 데이터 처리 실행
                        if (!isFinishing() && !isDestroyed() && response != null) {
                            handlePushApproval(response);
                        }
                        return null;
                    }
                },
                new Function2<ResponseRetrieveLifeInfo, DownloadData, Unit>() {
                    @Override
                    public Unit invoke(ResponseRetrieveLifeInfo data, DownloadData user) {
                        if (!isFinishing() && !isDestroyed() && data != null && user != null) {
                            showLifeInfoNotice(data, user);
                        }
                        return null;
                    }
                }
        );

        accountHelper.refreshAccountInfo(this);

        AppRefresher.refresh(this);
    }

    /**
     * 플로팅 배너 정보를 서버에서 받아 화면에 반영합니다.
     */
    public final void loadFloatingBanner() {
        // The request carries the app version name and the platform string "aos"; its subscription
        // is added to the disposable holder.
        String app = AppUtils.getAppVersionName(this);

        Observable<FloatingBanner> observable =
                RetrofitProvider.getInstance(this)
                        .createGsonService(MainApi.class, true)
                        .getFloatingBanner(app, "aos");

        getDisposableHolder().add(
                RxHelper.subscribeWithCallback(
                        observable,
                        new ApiCallback<FloatingBanner>() {
                            @Override
                            public void onError(Throwable t) {
                                AppLog.debug("floating error : " + t.getMessage());
                            }

                            @Override
                            public void onSuccess(FloatingBanner result) {
                                if (result == null) {
                                    return; // 결과가 없으면 종료
                                }
                                try {
                                    // Views are found here rather than in onCreate; each setter
                                    // below is null-guarded.
                                    findBannerViews();
                                    // 카드 배경색 적용
                                    if (bannerCard != null && result.getBackgroundColor() != null && !result.getBackgroundColor().isEmpty()) {
                                        // Color.parseColor throws on a malformed colour; the catch
                                        // below then stops the remaining steps, leaving the banner
                                        // partly set.
                                        bannerCard.setCardBackgroundColor(Color.parseColor(result.getBackgroundColor()));
                                    }

                                    // 이미지 로딩
                                    if (bannerImageView != null && result.getImg() != null && !result.getImg().isEmpty()) {
                                        GlideImageLoader.Companion.loadRoundedWithFallback(
                                                bannerImageView.getContext(),
                                                result.getImg(),
                                                AppUtils.dpToPx(bannerImageView.getContext(), 4),
                                                bannerImageView,
                                                R.drawable.img_floating_banner_default
                                        );
                                    }

                                    // 텍스트가 있을 때만 배너를 표시
                                    if (result.getText() != null && !result.getText().isEmpty()) {
                                        TextView textView = bannerTextView;
                                        if (textView != null) {
                                            textView.setText(result.getText());
                                            bannerTextView.setVisibility(View.VISIBLE);

                                            if (result.getTextColor() != null) {
                                                bannerTextView.setTextColor(Color.parseColor(result.getTextColor()));
                                            }
                                        }

                                        // 이미지 카드 사이즈 및 모양 설정
                                        if (bannerBadgeCard != null && result.getImgWidth() != null && result.getImgWidth() > 0 && result.getImgHeight() != null) {
                                            // Width and height come in dp; the radius is half the
                                            // width in px, so a 40 x 40 dp image card becomes a
                                            // circle of radius 20 dp. The block needs a positive
                                            // width and a non-null height.
                                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerBadgeCard.getLayoutParams();
                                            params.width = AppUtils.dpToPx(MainActivity.this, result.getImgWidth());
                                            params.height = AppUtils.dpToPx(MainActivity.this, result.getImgHeight());
                                            bannerBadgeCard.setLayoutParams(params);
                                            bannerBadgeCard.setRadius(AppUtils.dpToPx(MainActivity.this, result.getImgWidth()) / 2.0F); // 원모양
                                        }

                                        // 클릭 시 이동 처리
                                        View layout = bannerLayout;
                                        if (layout != null) {
                                            // The banner is made visible only on this path, so a
                                            // response without text never shows it.
                                            layout.setVisibility(View.VISIBLE);
                                            bannerLayout.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The tracked label ends in "short" when the text is
                                                    // GONE (folded by scrolling) and "full" otherwise.
                                                    loadUrlIfValid(null, result.getUrl(), null);
                                                    ((ApplicationMinovo) getApplication()).doEventTrackerFA("common", "floating_banner_".concat(bannerTextView.getVisibility() == View.GONE ? "short" : "full"));
                                                }
                                            });
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                )
        );
    }

    /**
     * Sums three separate 16 dp conversions, i.e. 48 dp in px.
     */
    public int getLargeSpacing() {
        int spacing = AppUtils.dpToPx(this, 16);
        int total = AppUtils.dpToPx(this, 16) + spacing;
        return AppUtils.dpToPx(this, 16) + total;
    }

    /** Width in dp of the design that image sizes are given for: a size scales by SCREEN_WIDTH / PAGE_SIZE_360. */
    public int getBaseWidth() {
        return Constants2.PAGE_SIZE_360;
    }

    /**
     * Two 16 dp and two 8 dp conversions, 48 dp in px in total, the same amount as
     * getLargeSpacing.
     */
    public int getSmallSpacing() {
        int spacing = AppUtils.dpToPx(this, 16);
        int total = AppUtils.dpToPx(this, 16) + spacing;
        int extra = AppUtils.dpToPx(this, 8) + total;
        return AppUtils.dpToPx(this, 8) + extra;
    }

    /**
     * Toggle 버튼에 접근하기 위한 getter 함수입니다.
     *
     * @return ImageView
     */
    public ImageView getToggleButton() {
        if (toggleButton != null) {
            return toggleButton;
        }
        return null;
    }

    /**
     * 현재 선택된 탭의 인덱스를 반환합니다.
     */
    public int getSelectedTabIndex() {

        // Returns the first selected tab's index, or 0 when there are no tabs or none is selected;
        // tabBarManager must exist, so call it only after buildTabs.
        int result = 0;

        if (tabBarManager.getTabLayout().getTabCount() > 0) {

            for (int i = 0; i < tabBarManager.getTabLayout().getTabCount(); i++) {

                if (tabBarManager.getTabLayout().getTabAt(i).isSelected()) {

                    result = i;

                    break;
                }
            }
        }
        return result;
    }

    /**
     * 탭 데이터를 로드합니다.
     * <pre>
     *     받은 데이터는 로컬 파일에 저장한 뒤, 저장된 파일을 읽어 리스너에 전달합니다.
     *     통신 실패 시에는 저장된 파일을 읽어 전달합니다.
     * </pre>
     * @param onLoadCompleteListener 데이터 로드 완료 후 호출될 리스너
     */
    public final void loadTabData(final OnLoadCompleteListener<JSONObject> onLoadCompleteListener) {

        // Fetches the tab JSON for app "core" and the current version; every path ends by handing
        // the listener a JSONObject read from the cached file, or null if that read fails.
        retrofit2.Call<String> observable = RetrofitProvider.getInstance(MainActivity.this)
                .createGsonService(LegacyApi.class, true)
                .fetchUrl(Constants2.URL_APP_BASE + "/api/app/getTabData_2019.jsp?app=core&version=" + ((ApplicationMinovo)
                        getApplication()).loadAppVersion());

        RxHelper.enqueueCall(observable, new ApiCallback<String>() {
            @Override
            public void onError(Throwable target) {
                // On a request failure the listener still gets the last cached tab file, so tabs
                // can be built offline; the log message records whether that read worked.
                AppUtils.log("ADFragmentDatas onErrorResponse error " + target.getMessage());

                String msg;

                if (onLoadCompleteListener != null) {
                    try {
                        // 에러 발생 시 로컬 파일을 읽어서 데이터를 반환
                        onLoadCompleteListener.onComplete(new JSONObject(new String(AppUtils.readTabDataFile(MainActivity.this))));

                        msg = " + 저장 파일 읽기 성공;;";
                    } catch (Exception e) {
                        // 파일 읽기 실패 시 null 반환
                        onLoadCompleteListener.onComplete(null);

                        msg = "접속 에러 + [중요]저장 파일 읽기 에러";
                    }
                } else {
                    msg = "접속 에러";
                }

                ErrorLogger.getInstance(MainActivity.this).logException("DATA_TABDATA", msg, target);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // 데이터가 유효한 경우 로컬 파일에 저장
                    if (response.length() > 0 && !response.contains("html")) {
                        // The old file is deleted before the new one is written under the
                        // application's saveDir.
                        File file = new File(((ApplicationMinovo) getApplication()).saveDir, "8dej392sd2017");
                        if (file.exists()) {
                            file.delete();
                        }

                        FileOutputStream out = new FileOutputStream(file);
                        out.write(response.toString().getBytes());
                        out.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.getInstance(MainActivity.this).logError("DATA_TABDATA", "[중요] 파싱 에러 네트워크 데이터 에러 " + e.getMessage());
                } finally {
                    // 저장된 파일에서 JSON 데이터를 읽어 반환
                    if (onLoadCompleteListener != null) {
                        // Both branches read the cache the same way: after a successful write it
                        // holds this response, otherwise the earlier copy. A null response makes
                        // response.length() throw into the catch above, and this check then takes
                        // the first branch.
                        if (response == null || response.toString().length() <= 0) {
                            try {
                                onLoadCompleteListener.onComplete(new JSONObject(new String(AppUtils.readTabDataFile(MainActivity.this))));
                            } catch (Exception ee) {
                                // 파일을 읽을 수 없으면 null 반환
                                onLoadCompleteListener.onComplete(null);
                                ErrorLogger.getInstance(MainActivity.this).logError("DATA_TABDATA", "[중요]저장 파일 읽기 에러" + ee.getMessage());
                            }
                        } else {
                            try {
                                onLoadCompleteListener.onComplete(new JSONObject(new String(AppUtils.readTabDataFile(MainActivity.this))));
                            } catch (Exception ee) {
                                // 파일을 읽을 수 없으면 null 반환
                                onLoadCompleteListener.onComplete(null);
                                ErrorLogger.getInstance(MainActivity.this).logError("DATA_TABDATA", "[중요]저장 파일 읽기 에러" + ee.getMessage());
                            }
                        }
                    }
                }
            }
        });
    }

    public void selectTab(final boolean isReload, final boolean isToTop) {
        // 메인 스레드에서 홈 탭을 선택
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper, so callers off the main thread can use it and the selection
        // runs after the current message.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Exceptions, such as those raised before buildTabs has set the pager and tab
                // manager, are printed and dropped.
                try {
                    // setSaveItem(-1) is called before every programmatic tab change in this
                    // class; the home tab is the one findTabIndex(100) returns.
                    blockViewPager.setSaveItem(-1);
                    int nHomeTabIndex = MainTabDataUtil.getInstance(MainActivity.this).findTabIndex(100);
                    tabBarManager.getTabLayout().getTabAt(nHomeTabIndex).select();

                    tabBarManager.updateTabColors(nHomeTabIndex);

                    // setCurrentItem is skipped when the pager already shows the home tab; the
                    // reload still runs if requested.
                    if (blockViewPager.getCurrentItem() != nHomeTabIndex) {
                        blockViewPager.setCurrentItem(nHomeTabIndex);
                    }

                    if (isReload) {
                        reloadCurrentFragment(isToTop);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public final void reloadCurrentFragment(final boolean isToTop) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs 500 ms later on the main looper and always acts on the default tab's fragment, not
        // the current page: isToTop reloads it, and a MainHomeFragment is scrolled to the top
        // either way.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    MainPagerAdapter mPagerAdapter = pagerAdapter;
                    BaseFragment fragment = mPagerAdapter.getItem(MainTabDataUtil.getInstance((MinovoBaseActivity) baseContext).defaultTabIndex);
                    if (isToTop) {
                        fragment.reload();
                    }
                    if (fragment instanceof MainHomeFragment) {
                        ((MainHomeFragment) fragment).goTop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500L);

    }

    /**
     * Selects the tab MainTabDataUtil finds for 15000 after clearing the pager's saved item; the
     * two methods below do the same for 13000 and 18000, and all need the tabs built.
     */
    public void selectZzimTab() {
        blockViewPager.setSaveItem(-1);
        tabBarManager.getTabLayout().getTabAt(MainTabDataUtil.getInstance(this).findTabIndex(15000)).select();
    }

    public void selectGardaNixTab() {
        blockViewPager.setSaveItem(-1);
        tabBarManager.getTabLayout().getTabAt(MainTabDataUtil.getInstance(this).findTabIndex(13000)).select();
    }

    public void selectGnbTab() {
        blockViewPager.setSaveItem(-1);
        tabBarManager.getTabLayout().getTabAt(MainTabDataUtil.getInstance(this).findTabIndex(18000)).select();
    }

    public void selectTrandPickupTab() {
        blockViewPager.setSaveItem(-1);
        // Unlike the other select methods, this looks the index up within a group via
        // findTabIndexInGroup(600).
        tabBarManager.getTabLayout().getTabAt(MainTabDataUtil.getInstance(this).findTabIndexInGroup(600)).select();
    }

    public void handleShortcutIntent(Intent intent) {
        // 숏컷에 따라 처리
        if (intent != null && intent.hasExtra("shortcut")) {
            // The values match the "shortcut" extras set by createShortcuts: 1 search, 2 reward, 3
            // login check then step count or login; any other value does nothing but the extra is
            // still removed.
            switch (intent.getIntExtra("shortcut", 0)) {
                case 1:
                    Intent searchIntent = new Intent(this, SearchReActivity.class);
                    searchIntent.putExtra("ani", false);
                    startActivityWithAnimation(searchIntent, 1);
                    break;
                case 2:
                    Intent rewardIntent = new Intent(baseContext, RewardActivity.class);
                    // The reward screen opens without a transition, both by flag and by
                    // overridePendingTransition(0, 0).
                    rewardIntent.addFlags(Constants2.REWARD_INTENT_FLAGS).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    rewardIntent.putExtra("url", Constants2.URL_REWARD);
                    startActivity(rewardIntent);
                    overridePendingTransition(0, 0);
                    break;
                case 3:
                    accountHelper.checkLoginRequired(this, result -> openLoginOrStepCount(result));
                    break;
            }
            // 중복 실행 방지
            intent.removeExtra("shortcut");
        }
    }

    /**
     * 상단 레이아웃이 표시 중인지 확인합니다.
     *
     * @return 상단 레이아웃이 표시 중이면 true, 그렇지 않으면 false 반환
     */
    public boolean isTopLayoutVisible() {
        View view = contentLayout;
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * 현재 선택된 탭이 홈 탭인지 확인하는 함수입니다.
     *
     * @return 홈 탭이 선택된 경우 true, 그렇지 않으면 false 반환
     */
    public boolean isHomeTabSelected() {
        ViewPager pager = blockViewPager;
        // false until buildTabs has set the pager; compares against getHomeTabIndex rather than
        // defaultTabIndex.
        return pager != null && pager.getCurrentItem() == MainTabDataUtil.getInstance(this).getHomeTabIndex();
    }

    // 휴면 계정에 대한 대화 상자를 표시합니다.
    public final Unit showInactiveUserDialog(DownloadData user, String encodedSearchQuery) {
        // Appends the user ID as "t1" and the encoded query as "pd" to the member base URL. The
        // dialog cannot be cancelled, so the OK button, which clears app data and opens that URL,
        // is the only way to close it.
        String inactiveUserUrl = Constants2.URL_MEMBER_BASE + DefineVo.getInstance().REST_API + "&t1=" + user.getUserId() + "&pd=" + encodedSearchQuery;
        new AlertDialog.Builder(this)
                .setMessage("장기 미접속으로 인하여 휴면전환되었습니다.\n휴면해제 후 이용 해 주세요.")
                .setPositiveButton(android.R.string.ok, new InactiveUserClickListener(this, inactiveUserUrl))
                .setCancelable(false)
                .create()
                .show();
        // Returns null as Kotlin Unit so the call can be the lambda body in showLifeInfoNotice.
        return null;
    }

    // 로그인 액티비티 혹은 활동지수 화면을 보여줍니다.
    public final Unit openLoginOrStepCount(Boolean minovoId) {
        if (!isFinishing() && !isDestroyed()) {

            // true opens the login screen with the step-count URL as initUrl under request 5055,
            // whose result onActivityResult ignores; false opens the step-count screen without
            // animation.
            if (minovoId) {
                Intent loginIntent = new Intent(baseContext, LoginActivityTitle.class);
                loginIntent.putExtra("initUrl", Constants2.URL_STEP_COUNT);
                startActivityWithAnimation(loginIntent, 5055);
            } else {
                startActivity(new Intent(baseContext, StepCountActivity.class));
                overridePendingTransition(0, 0); // 애니메이션 없이 전환
            }
        }
        return null;
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, int verticalOffset) {

        // Stored as an absolute value in the static field, so 0 means fully expanded for the
        // handleScroll* checks. Example: with a total scroll range of 300, offset -300 counts as
        // collapsed and shows the touch-blocking overlay, while -299 hides it.
        appBarOffset = Math.abs(verticalOffset);

        // 앱바가 완전히 접혔을 때 터치 방지 뷰 표시
        if (Math.abs(verticalOffset) == this.appBarLayout.getTotalScrollRange()) {
            isAppBarCollapsed = true;
            collapsedOverlay.setVisibility(View.VISIBLE);
        } else {
            isAppBarCollapsed = false;
            collapsedOverlay.setVisibility(View.GONE);
        }

        if (scrollListener != null) {
            int headerHeight = (headerLayout != null) ? headerLayout.getHeight() : 0;
            scrollListener.onOffsetChanged(appBarLayout, verticalOffset, headerHeight);
        }
    }

    public final void handleDeferredDeeplink(Uri uri) {
        // Entry point for Airbridge's deferred deep link after the consent screen; a null URI is
        // ignored.
        if (uri != null) {
            handleUri(uri);
        }
    }

    public final Unit resumeLoginFlow(Boolean minovoId) {
        // Called from onResume through checkLoginRequired; only a true result requests user info,
        // and LoginResultCallback handles the answer.
        if (!isFinishing() && !isDestroyed() && minovoId) {
            requestUserInfo(this, new LoginResultCallback(this), false);
        }
        return null;
    }

    public final void loadTabsAndBuild() {

        loadTabData(new OnLoadCompleteListener<JSONObject>() {
            @Override
            public void onComplete(final JSONObject tabData) {
                // The load callback may arrive on any thread, so building is moved onto the UI
                // thread; the true flag only ends up in buildTabs' error log.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        buildTabs(tabData, true);
                    }
                });
            }
        });
    }

    private void onToggleClick(View v) {
        // Opening hides the top layout without animation, shows the menu and its backing layer and
        // tracks "more"; closing reverses each step and tracks "exit".
        if (v.getTag().equals("close")) {

            v.setTag("open");
            clearTopLayoutAnimation();
            homeTabExpandableView.show();

            toggleButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_tab_close));
            moreLayer.setVisibility(View.VISIBLE);

            contentLayout.setVisibility(View.GONE);

            ((ApplicationMinovo) getApplication()).doEventTrackerFA("home_tab", "more");

        } else {
            // contentLayout is the same top_layout view that showTopLayout animates, so it is set
            // visible below even when showTopLayout returns early.
            showTopLayout();
            v.setTag("close");
            homeTabExpandableView.hide();
            toggleButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_tab_more));
            moreLayer.setVisibility(View.GONE);

            contentLayout.setVisibility(View.VISIBLE);

            ((ApplicationMinovo) getApplication()).doEventTrackerFA("home_tab", "exit");
        }
    }

    private void onCloseClick(View v) {
        // Same close steps as onToggleClick's closing branch, for a tap on the layer behind the
        // menu.
        toggleButton.setTag("close");
        showTopLayout();
        homeTabExpandableView.hide();
        toggleButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_tab_more));
        moreLayer.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        ((ApplicationMinovo) getApplication()).doEventTrackerFA("home_tab", "exit");
    }

    public final boolean isLandingTab(int nTab) {
        // True when nTab equals the index of any of the LANDING, LANDING1 to LANDING3 or HEALTH
        // tabs; onNewIntent uses it to decide whether launch flags are cleared.
        return
                nTab == MainTabDataUtil.getInstance(this).indexOf("LANDING") ||
                        nTab == MainTabDataUtil.getInstance(this).indexOf("LANDING1") ||
                        nTab == MainTabDataUtil.getInstance(this).indexOf("LANDING2") ||
                        nTab == MainTabDataUtil.getInstance(this).indexOf("LANDING3") ||
                        nTab == MainTabDataUtil.getInstance(this).indexOf("HEALTH");
    }

    public void clearFragmentLaunchFlags() {
        // The flag of every landing and health fragment of the tab data is cleared, so whichever of
        // them is selected opens its page again (also one the pager has already removed).
        try {
            List<Object> fragments = new ArrayList<>();
            MainTabDataUtil tabData = MainTabDataUtil.getInstance(this);
            for (int row = 0; row < tabData.getTabCount(); row++) fragments.add(tabData.getTab(row).getFragment());
            if (fragments != null) {
                for (Object currentFragment : fragments) {
                    if (currentFragment != null) {
                        if (currentFragment instanceof MainLandingFragment) {
                            ((MainLandingFragment) currentFragment).clearLaunchFlag();
                        }

                        if (currentFragment instanceof MainHealthFragment) {
                            ((MainHealthFragment) currentFragment).clearLaunchFlag();
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createShortcuts() {
        // Runs only when the launcher supports pinned shortcuts; three dynamic shortcuts are
        // pushed, each reopening MainActivity with EXTRA_SHOW_SPLASH and a "shortcut" value of 1,
        // 2 or 3 that handleShortcutIntent reads.
        if (getSystemService(ShortcutManager.class).isRequestPinShortcutSupported()) {

            ShortcutInfoCompat.Builder searchBuilder = new ShortcutInfoCompat.Builder(this, "shortcut_id_1");
            String searchLabel = getString(R.string.shortcut_search);
            searchBuilder.setShortLabel(searchLabel);
            String searchLongLabel = getString(R.string.shortcut_search);
            searchBuilder.setLongLabel(searchLongLabel);
            IconCompat searchIcon = IconCompat.createWithResource(this, R.drawable.ic_shortcut_search);
            searchBuilder.setIcon(searchIcon);
            // SINGLE_TOP with CLEAR_TOP hands the shortcut to a running MainActivity through
            // onNewIntent instead of stacking a new one.
            ShortcutInfoCompat pinShortcutInfo = searchBuilder.setIntent(new Intent(this, MainActivity.class)
                    .putExtra(Constants2.EXTRA_SHOW_SPLASH, true)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra("shortcut", 1)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)).build();

            ShortcutInfoCompat.Builder rewardBuilder = new ShortcutInfoCompat.Builder(this, "shortcut_id_2");
            String rewardLabel = getString(R.string.shortcut_reward);
            rewardBuilder.setShortLabel(rewardLabel);
            String rewardLongLabel = getString(R.string.shortcut_reward);
            rewardBuilder.setLongLabel(rewardLongLabel);
            IconCompat rewardIcon = IconCompat.createWithResource(this, R.drawable.ic_shortcut_reward);
            rewardBuilder.setIcon(rewardIcon);
            ShortcutInfoCompat pinShortcutInfo_1 = rewardBuilder.setIntent(new Intent(this, MainActivity.class)
                    .putExtra(Constants2.EXTRA_SHOW_SPLASH, true)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra("shortcut", 2)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)).build();

            ShortcutInfoCompat.Builder stepBuilder = new ShortcutInfoCompat.Builder(this, "shortcut_id_3");
            String stepLabel = getString(R.string.shortcut_step);
            stepBuilder.setShortLabel(stepLabel);
            String stepLongLabel = getString(R.string.shortcut_step);
            stepBuilder.setLongLabel(stepLongLabel);
            IconCompat stepIcon = IconCompat.createWithResource(this, R.drawable.ic_shortcut_step);
            stepBuilder.setIcon(stepIcon);
            ShortcutManagerCompat.pushDynamicShortcut(this, stepBuilder.setIntent(new Intent(this, MainActivity.class)
                    .putExtra(Constants2.EXTRA_SHOW_SPLASH, true)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra("shortcut", 3)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)).build());
            ShortcutManagerCompat.pushDynamicShortcut(this, pinShortcutInfo_1);
            ShortcutManagerCompat.pushDynamicShortcut(this, pinShortcutInfo);
        }
    }

    /**
     * 탭을 구성합니다.
     *
     * @param result 서버에서 응답받은 JSON 데이터
     * @param isRecreate 에러 로그에 함께 남기는 값
     */
    public void buildTabs(final JSONObject result, boolean isRecreate) {
        // Marks the application ready before anything else, even if the activity is finishing or
        // the build fails.
        if (getApplication() instanceof ApplicationMinovo) {
            ((ApplicationMinovo) getApplication()).ready = true;
        }

        // 진행 단계를 기록하여 에러 로그에 남김
        StringBuffer sb = new StringBuffer();
        // sb collects one marker per finished step, so an error log shows how far the build got.
        try {
            if (isFinishing()) {
                sb.append("makeTab isFinishing|");
                return;
            }
            sb.append("makeTab init|");

            // Tab data is cleared, parsed from result and set up in this order before any view is
            // touched.
            MainTabDataUtil.getInstance(this).clear();
            sb.append("makeTab parsing|");

            MainTabDataUtil.getInstance(this).parse(result);

            sb.append("makeTab setTabs|");
            MainTabDataUtil.getInstance(this).setupTabs();

            // 탭 레이아웃과 뷰 페이저 초기화
            blockViewPager = (BlockViewPager) findViewById(R.id.main_view_pager);
            blockViewPager.setNestedScrollingEnabled(false);
            // Fragments left from an earlier build are removed before the adapter is reused.
            clearFragments(getSupportFragmentManager());

            // The adapter is created once and attached once; later builds only rebind the tab
            // manager to it.
            if (pagerAdapter == null) pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);

            if (blockViewPager != null && blockViewPager.getAdapter() == null) {
                blockViewPager.setAdapter(pagerAdapter);
            }

            if (tabBarManager == null) {
                tabBarManager = new TabbarManager();
            }
            sb.append("makeTab mTabbarManager init|");
            tabBarManager.bind(this, blockViewPager, pagerAdapter);
            if (tabBarManager != null) {
                sb.append("makeTab mTabbarManager != null |");
                // All page-change listeners are cleared and fresh ones attached, so repeated
                // builds do not stack listeners; the page listener is added before the tab
                // listener.
                blockViewPager.clearOnPageChangeListeners();

                if (tabPageChangeListener != null) {
                    blockViewPager.removeOnPageChangeListener(tabPageChangeListener);
                }

                if (pageChangeListener != null) {
                    blockViewPager.removeOnPageChangeListener(pageChangeListener);
                }

                tabPageChangeListener = tabBarManager.createTabListener();
                pageChangeListener = tabBarManager.new PageChangeListener();

                blockViewPager.addOnPageChangeListener(pageChangeListener);
                blockViewPager.addOnPageChangeListener(tabPageChangeListener);
                tabBarManager.setTabSelectListener();
            }

            // 인텐트로 전달된 탭 위치 반영
            if (getIntent() != null) {
                sb.append("makeTab setIntentTabValue|");
                try {
                    // The "tab" extra wins over "tabrow"; a value above the adapter's count falls
                    // back to the default tab, e.g. with 5 pages tab 7 becomes defaultTabIndex.
                    // Tab 3 goes through selectGardaNixTab instead of setPagerItem.
                    int tabCount = blockViewPager.getAdapter().getCount();
                    int nTab = getTabIndex(getIntent());

                    if (tabCount < nTab) {
                        nTab = MainTabDataUtil.getInstance(this).defaultTabIndex;
                    }

                    sb.append("makeTab setIntentTabValue tabIndex " + nTab + "|");
                    if (nTab != -1) {
                        if (nTab == 3) {
                            selectGardaNixTab();
                        } else {
                            blockViewPager.setPagerItem(nTab);
                        }
                    } else {
                        // Without "tab", "tabrow" is used the same way; with neither, the home tab
                        // is selected on the next main-thread message.
                        nTab = getTabRowIndex(getIntent());

                        if (tabCount < nTab) {
                            nTab = MainTabDataUtil.getInstance(this).defaultTabIndex;
                        }
                        sb.append("makeTab TabRowIndex " + nTab + "|");
                        if (nTab != -1) {
                            blockViewPager.setRowPagerItem(nTab);
                        } else {
                            sb.append("makeTab mMainFragmentPageAdapter " + pagerAdapter + "|");
                            if (pagerAdapter != null) {
                                selectTab(false, false);
                            }
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    if (isFinishing()) {
                        sb.append("makeTab isFinishing|");
                    }

                    ErrorLogger.getInstance(this).logError("TAB_DATA", "탭 데이터 세팅 오류2 " + isRecreate + " : " + sb.toString());
                }
            }

            // Runs after the intent handling, also when that inner block failed, so the expanded
            // menu receives the parsed tabs.
            homeTabExpandableView.setTabs(this, MainTabDataUtil.getInstance(this).getTabs());

            sb.append("makeTab setIntentTabValue end |");
        } catch (Exception e) {
            if (isFinishing()) {
                sb.append("makeTab isFinishing|");
            }
            ErrorLogger.getInstance(this).logError("TAB_DATA", "탭 데이터 세팅 오류 " + isRecreate + " : " + e.getMessage());
        }
    }

    /**
     * 기본 탭에서 상단 레이아웃을 애니메이션과 함께 표시합니다.
     */
    public void showTopLayout() {
        // 애니메이션 사용이 비활성화된 경우 함수 종료
        if (!isTabAnimationEnabled) {
            return;
        }
        if (blockViewPager == null) {
            return;
        }
        // 현재 선택된 페이지가 기본 탭이 아닐 경우 함수 종료
        if (blockViewPager.getCurrentItem() != MainTabDataUtil.getInstance((MinovoBaseActivity) baseContext).defaultTabIndex) {
            return;
        }
        // Visibility is set before the check below, so the in animation always plays once this
        // point is reached.
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.top_layout);
        constraintLayout.setVisibility(View.VISIBLE);
        if (constraintLayout.getVisibility() == View.VISIBLE) {
            Animation animUp = AnimationUtils.loadAnimation(this, R.anim.top_layout_in);
            animUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            constraintLayout.setAnimation(animUp);
            constraintLayout.getAnimation().start();
        }
    }

    public void refreshStepFragment() {
        try {
            AppLog.debug("stepRefresh");
            for (Fragment frg : getSupportFragmentManager().getFragments()) {
                if (frg instanceof MainHomeFragment) {
                    ((MainHomeFragment) frg).loadStepCount();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 상단 레이아웃을 애니메이션과 함께 숨깁니다.
     */
    public void hideTopLayout() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.top_layout);
        // Acts only on a visible top layout; visibility becomes GONE immediately and again when
        // the out animation ends.
        if (constraintLayout.getVisibility() == View.VISIBLE) {
            Animation animDn = AnimationUtils.loadAnimation(baseContext, R.anim.top_layout_out);
            constraintLayout.setAnimation(animDn);
            constraintLayout.setVisibility(View.GONE);
            animDn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    constraintLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * 상단 레이아웃의 애니메이션을 지우고 숨깁니다.
     */
    public void clearTopLayoutAnimation() {
        try {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.top_layout);
            // Removes any animation and hides the view without an out animation; onToggleClick
            // uses it when the menu opens.
            if (constraintLayout.getVisibility() == View.VISIBLE) {
                constraintLayout.setAnimation(null);
                constraintLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 터치 좌표에 따라 상단 레이아웃의 X 위치를 옮깁니다.
     */
    public void moveTopLayout(float touchX) {
        try {
            // Example: with baseX 0, a touch at x 40 puts the layout at x -40; the touch is also
            // kept in lastX.
            View constraintLayout = (ConstraintLayout) findViewById(R.id.top_layout);
            if (constraintLayout == null) {
                return;
            }

            // 사용자의 최신 터치 좌표 저장
            lastX = touchX;
            // 기준점에서 차이만큼 이동
            constraintLayout.setX(baseX - touchX);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 메인 액티비티의 종료처리를 수행합니다.
     * <pre>
     *     알람 관련 키를 지우고 Glide 캐시를 정리합니다.
     * </pre>
     */
    @Override
    public void finish() {
        // Runs on every finish, including the duplicate-task exit in onCreate.
        try {
            MinovoPrefs.getInstance(this).removeKey("minovo_alarm_activity_MainActivity");
            MinovoPrefs.getInstance(this).removeKey("minovo_alarm_activity_CppActivity");
            MinovoPrefs.getInstance(this).removeKey("minovo_alarm_activity_LpActivity");
            MinovoPrefs.getInstance(this).removeKey("minovo_alarm_activity_SrpActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Glide's disk cache has to be cleared off the main thread, hence the new thread,
            // while clearMemory has to run on the main thread; any error is ignored.
            new Thread() {
                @Override
                public void run() {
                    com.bumptech.glide.Glide.get(MainActivity.this).clearDiskCache();
                }
            }.start();
            com.bumptech.glide.Glide.get(this).clearMemory();
        } catch (Exception e) {
        }
        super.finish();
    }

    /**
     * 로그 이벤트 전송
     */
    public void logContentEvent(String eventValue, String eventLabel) {
        ((ApplicationMinovo) getApplication()).doEventTrackerFA(eventValue, eventLabel);
    }

    /**
     * 앱의 상단 레이아웃을 애니메이션 처리
     *
     * @param isAni 위로 올리는 애니메이션 여부
     */
    public void animateTopLayout(boolean isAni, View view) {

        if (contentLayout == null) {
            return;
        }
        // -11 and 11 sit just past updateTopLayoutOnScroll's 10 px threshold: true shows the
        // banner text as an upward scroll would, false hides it.
        updateTopLayoutOnScroll(isAni ? -11 : 11, view, this.bannerLayout, this.bannerTextView);
    }

    /**
     * 인텐트의 "tabrow" 값을 반환합니다. 없으면 -1.
     */
    public int getTabRowIndex(Intent intent) {

        int nTabIndex = -1;

        try {
            if (intent != null) {

                if (intent.hasExtra("tabrow")) {

                    nTabIndex = intent.getIntExtra("tabrow", -1);
                }
            }
        } catch (Exception e) {

        }
        return nTabIndex;
    }

    /**
     * 인텐트의 "tab" 값을 반환합니다. 없으면 -1.
     */
    public int getTabIndex(Intent intent) {

        int nTabIndex = -1;

        try {
            if (intent != null) {

                if (intent.hasExtra("tab")) {

                    nTabIndex = intent.getIntExtra("tab", -1);
                }
            }
        } catch (Exception e) {

        }
        return nTabIndex;
    }

    /**
     * 외부 인텐트의 URL 스키마와 숏컷을 처리합니다.
     */
    public final void handleSchemeIntent() {

        try {
            Intent intent = getIntent();
            if (intent == null) {
                return;
            }

            // While the update dialog flag is set, neither scheme nor shortcut is handled for this
            // intent.
            if (prefs.getBooleanOr("updateDialogShow", false)) {
                return;
            }

            AppUtils.log("setSchemeIntent dynamicUri reqIntent  " + intent.toString());

            // 푸시로 전달된 샵로그인 URL 처리
            try {
                // A "push_shop_login" extra opens its URL in the browser screen with the push
                // flags; a failure is logged and the URI handling still goes on.
                if (intent.getStringExtra("push_shop_login") != null) {
                    String url = intent.getStringExtra("push_shop_login");
                    Intent tmpIntent = AppUtils.createBrowserIntent(this).putExtra("url", url);
                    tmpIntent.addFlags(Constants2.PUSH_INTENT_FLAGS);
                    startActivity(tmpIntent);
                }
            } catch (Exception e) {
                ErrorLogger.getInstance(this).logError("DATA_PUSH", "샵로그인 푸시 데이터 실패 일 경우 처리 > ");
            }

            Uri uri = intent.getData();

            // With no data URI only a shortcut is checked; intents that carry a URI never reach
            // handleShortcutIntent.
            if (uri == null) {

                handleShortcutIntent(intent);

                return;
            }

            AppUtils.log("setSchemeIntent dynamicUri uri  " + uri.toString());

            String pushId = uri.getQueryParameter("pushid");

            // A "pushid" query parameter is tracked as a push open before routing.
            if (!TextUtils.isEmpty(pushId)) {
                ((ApplicationMinovo) getApplication()).trackPushId("push", pushId);
            }

            handleUri(uri);

        } catch (Exception e) {
        }
    }

    public final void handleUri(final Uri uri) {

        // SchemeRouter handles the URI and returns a string; only the first matching keyword below
        // switches tab, e.g. a result containing both "trandpickup" and "gobest" selects only the
        // pickup tab. An empty result changes nothing.
        String result = new SchemeRouter().route(this, uri);
        if (!AppUtils.isEmpty(result)) {
            if (result.contains("trandpickup")) {
                selectTrandPickupTab();
            } else if (result.contains("trandnews")) {
                selectGardaNixTab();
            } else if (result.contains("gobest")) {
                selectGnbTab();
            } else if (result.contains("goeventplan")) {
                blockViewPager.setRowPagerItem(MainTabDataUtil.getInstance(this).findRowIndex(400));
            }
        }
    }

    public void selectTabFromExpandMenu(int index) {
        blockViewPager.setSaveItem(-1);
        TabbarManager manager = tabBarManager;
        // Tracking is suppressed on the manager before the tab is selected; the menu, its layer
        // and the toggle are then reset to the closed state.
        manager.setTrackingSuppressed(true);
        manager.getTabLayout().getTabAt(index).select();
        homeTabExpandableView.hide();
        moreLayer.setVisibility(View.GONE);
        toggleButton.setTag("close");
        toggleButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_tab_more));
    }

    public void setFloatingBannerVisible(Boolean isShow) {
        if (bannerLayout != null) {
            // Only a change from GONE to shown or from VISIBLE to hidden is applied; an INVISIBLE
            // banner is left as it is.
            boolean show = isShow;
            // 현재 상태와 다를 때만 변경
            if (show && bannerLayout.getVisibility() == View.GONE || !isShow && bannerLayout.getVisibility() == View.VISIBLE) {
                bannerLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 앱 버전에 맞는 메인 검색 키워드 중 하나를 골라 검색창에 표시합니다.
     */
    public final void updateSearchKeyword() {
        if (gnbView.getSearchBox() == null) {
            return;
        }
        // The box is hidden first and shown again only when a keyword is picked, so missing data
        // leaves it hidden.
        gnbView.getSearchBox().setVisibility(View.GONE);
        String version = getAppVersion();
        int versionCode;
        if (!version.isEmpty()) {
            try {
                // The version digits are joined, e.g. "3.12.1" becomes 3121; an empty or
                // non-numeric version gives 0.
                versionCode = Integer.parseInt(version.replaceAll("\\.", ""));
            } catch (Exception e) {
                versionCode = 0;
            }
        } else {
            versionCode = 0;
        }
        KeywordVo keywordVo = this.mainKeyword;
        if (keywordVo != null) {
            ArrayList<KeywordVo.MainKeyword> keywords = keywordVo.getKeywordsForVersion(versionCode);
            if (!keywords.isEmpty()) {
                gnbView.getSearchBox().setVisibility(View.VISIBLE);
                // A random keyword is chosen on each call, so onResume and onNewIntent may show a
                // different one each time.
                KeywordVo.MainKeyword keyword = keywords.get(new Random().nextInt(keywords.size()));
                gnbView.getSearchBox().setText(Html.fromHtml(keyword.getTitle(), Html.FROM_HTML_MODE_LEGACY));
                if (keyword.getBoldYn().equals("Y")) {
                    gnbView.getSearchBox().setTypeface(null, Typeface.BOLD);
                } else {
                    gnbView.getSearchBox().setTypeface(null, Typeface.NORMAL);
                }
                // A colour without "#" gets one prefixed, e.g. "FF6600" becomes "#FF6600"; an
                // empty colour uses the default resource.
                if (!keyword.getColor().isEmpty()) {
                    String color = keyword.getColor();
                    if (color.startsWith("#")) {
                        gnbView.getSearchBox().setTextColor(Color.parseColor(color));
                    } else {
                        gnbView.getSearchBox().setTextColor(Color.parseColor("#".concat(color)));
                    }
                } else {
                    gnbView.getSearchBox().setTextColor(getResources().getColor(R.color.search_keyword_default));
                }
                // The chosen keyword is kept as the search button's tag; onGnbItemClicked reads it
                // back to open its URL.
                gnbView.getBtnSearch().setTag(keyword);
            }
        }
    }

    @Override
    public void onGnbItemClicked(int viewId) {
        if (viewId == R.id.btn_logo) {
            try {
                ((ApplicationMinovo) getApplication()).doEventTrackerFA("common", "logo");

                cleanupCacheFiles();

                // Selects the home tab with a reload; the fragment reload itself only happens when
                // the default tab's fragment is already added, while the scroll to top happens
                // regardless.
                MainPagerAdapter adapter = pagerAdapter;
                if (adapter != null) {
                    // 기본 탭의 프래그먼트 추가 여부에 따라 홈 탭을 다시 선택
                    selectTab(true, adapter.getItem(MainTabDataUtil.getInstance(this).defaultTabIndex).isAdded());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.btn_alarm) {
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("common", "alarmbox");
        } else if (viewId == R.id.btn_search) {
            try {
                // The tag set by updateSearchKeyword decides: a keyword with a URL opens that URL,
                // and anything else, including no tag, opens the search screen.
                KeywordVo.MainKeyword tag = (KeywordVo.MainKeyword) findViewById(viewId).getTag();
                if (tag != null && !AppUtils.isEmpty(tag.getUrl())) {
                    ((ApplicationMinovo) getApplication()).doEventTrackerFA("common", "search");
                    loadUrlIfValid(null, tag.getUrl(), null);
                } else {
                    openSearch();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        AppBarLayout layout = appBarLayout;
        if (layout != null) {
            // Removed here and added again in onResume, so app bar callbacks arrive only while the
            // screen is in the foreground.
            layout.removeOnOffsetChangedListener(this);
        }

        dismissHealthPopup();

        gnbView.getClass();
    }

    /**
     * 요청 코드에 따라 결과를 처리합니다.
     *
     * @param requestCode 요청 코드
     * @param resultCode 결과 코드
     * @param data 결과 데이터
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1119 && resultCode != RESULT_OK) {
            Toast.makeText(this, "구글 플레이 설치 후 다시 시도 해 주세요.", Toast.LENGTH_SHORT).show();
        }

        // 권한 동의 화면 종료 후 Airbridge 디퍼드 딥링크 처리
        if (requestCode == 7) {
            // Request 7 is handled before the RESULT_OK check, so any consent result lifts the
            // first-frame hold and asks Airbridge for a deferred deep link; the referrer
            // connection is made only while the referer preference is true.
            isSplashFinished = true;
            Airbridge.handleDeferredDeeplink(deeplink -> handleDeferredDeeplink(deeplink));

            if (MinovoPrefs.getInstance(this).getBooleanOr("check_install_referer", true)) {
                InstallReferrerHelper.getInstance().connect(this);
            }
        }

        // Every request handled below needs RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 2799) {
            if (tabBarManager.getSelectedPosition() != -1) {
                AppUtils.log("zzimResultPosition " + tabBarManager.getSelectedPosition());
            }
            return;
        }

        if (requestCode == 5055) {
            return;
        }

        // 스플래시 종료 후 처리
        if (requestCode == 6) {

            // After the splash, consent is shown if not yet given (its result comes back as 7);
            // otherwise the security check runs and then the intent is routed.
            if (!prefs.getBooleanOr("PERMISSION_AGREE", false)) {
                startActivityWithAnimation(new Intent(this, PermissionAgreeActivity.class), 7);
            } else {
                checkSecurityState(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        handleSchemeIntent();
                        return null;
                    }
                });
            }
        }

        if (requestCode == 602 || requestCode == 8534) {
            // Results for 602 and 8534 are forwarded to every attached fragment.
            for (Fragment frg : getSupportFragmentManager().getFragments()) {
                frg.onActivityResult(requestCode, resultCode, data);
            }
        }

        // 9288 ends by selecting the tab found for 15000.
        if (requestCode == 9288) {
            AppLog.debug("--- strZzimSchemeUrl > " + pendingUrl);
            selectZzimTab();
        }
    }

    @Override
    public void onDestroy() {
        SplashBroadcast broadcast = splashBroadcast;
        if (broadcast != null) {
            // Unregister errors are printed; the field is cleared either way.
            try {
                unregisterReceiver(broadcast);
            } catch (Exception e) {
                e.printStackTrace();
            }
            splashBroadcast = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        AppLog.debug("----onNewIntent>>>> " + intent);
        try {
            // The return leaves the method entirely, so while the update dialog flag is set the
            // new intent is ignored, including super.onNewIntent and the security check.
            if (prefs.getBooleanOr("updateDialogShow", false)) {
                return;
            }
            // setIntent makes getIntent return the new intent, which handleSchemeIntent and the
            // stepRefresh check below depend on.
            setIntent(intent);
            cleanupCacheFiles();
            if (blockViewPager == null) {
                blockViewPager = (BlockViewPager) findViewById(R.id.main_view_pager);
            }
            // Same order as buildTabs: "tab" (3 goes through selectGardaNixTab), then "tabrow",
            // else the home tab is selected unless a MainHomeFragment is already the current page.
            // No page-count check is done here.
            int tabIndex = getTabIndex(intent);
            if (tabIndex != -1) {
                if (tabIndex == 3) {
                    selectGardaNixTab();
                } else {
                    BlockViewPager pager = blockViewPager;
                    if (pager != null) {
                        pager.setPagerItem(tabIndex);
                    }
                }
            } else {
                int tabRowIndex = getTabRowIndex(intent);
                if (tabRowIndex != -1) {
                    // Landing and health tabs get their launch flags cleared first so the selected
                    // one opens its page again.
                    if (isLandingTab(tabRowIndex)) clearFragmentLaunchFlags();
                    BlockViewPager pager = blockViewPager;
                    if (pager != null) {
                        pager.setRowPagerItem(tabRowIndex);
                    }
                } else {
                    MainPagerAdapter adapter = pagerAdapter;
                    if (adapter != null
                            && !(adapter.getItem(blockViewPager.getCurrentItem()) instanceof MainHomeFragment)) {
                        selectTab(false, false);
                    }
                }
            }
            // 걸음 수 갱신 요청 처리
            if (getIntent().hasExtra("stepRefresh")) {
                // Only the first MainHomeFragment reloads its step count, and the extra is removed
                // so the reload is not repeated.
                for (Fragment frg : getSupportFragmentManager().getFragments()) {
                    if (frg instanceof MainHomeFragment) {
                        ((MainHomeFragment) frg).loadStepCount();
                        getIntent().removeExtra("stepRefresh");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkSecurityState(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                handleSchemeIntent();
                try {
                    // A "target" query parameter in the "url" extra is passed to the home fragment
                    // as its scroll target; a missing extra throws and is ignored.
                    String target = Uri.parse(intent.getStringExtra("url")).getQueryParameter("target");
                    if (!AppUtils.isEmpty(target)) {
                        for (Fragment frg : getSupportFragmentManager().getFragments()) {
                            if (frg instanceof MainHomeFragment) {
                                ((MainHomeFragment) frg).setscrolltarget(target);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return null;
            }
        });
        updateSearchKeyword();
        // false means the default fragment is not reloaded, only scrolled to the top 500 ms later
        // if it is the home fragment.
        reloadCurrentFragment(false);
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        if (grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // false also requests server info, which the onCreate call skips.
        checkUserStatus(false);
        DatabaseHelper.getInstance(this).fetchKeys(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppBarLayout layout = appBarLayout;
        if (layout != null) {
            layout.addOnOffsetChangedListener(this);
        }
        ((ApplicationMinovo) getApplication()).entryPath = "";
        AppUtils.sendPageView(this, "A00001");
        // Runs on each resume; a true result from checkLoginRequired makes resumeLoginFlow request
        // user info.
        accountHelper.checkLoginRequired(this, minovoId -> resumeLoginFlow(minovoId));
        try {
            KeywordVo keywordVo = this.mainKeyword;
            if (keywordVo != null && keywordVo.getKeywords().size() > 0) {
                updateSearchKeyword();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Triggers the refresh listener set in onCreate, which updates the home fragment's recent
        // button.
        MinovoBaseActivity.RefreshCallback listener = this.refreshListener;
        if (listener != null) {
            listener.onRefreshRequested();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("SETTINGTABDATA", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        requestAlarmList();
    }

    /**
     * 사용자 정보 조회 결과에 따라 휴면 안내 또는 휴대폰 번호 / 메일 등록 안내를 표시합니다.
     */
    public final void showLifeInfoNotice(ResponseRetrieveLifeInfo response, DownloadData userData) {
        String userState = response.getUserType();
        String phoneNotice = response.getNoHpMailMsg();
        String mailNotice = response.getCertifyMsg();
        // Notices are checked in the order inactive, missing phone or mail, certify; only the
        // first matching one is shown.
        if (!AppUtils.isEmpty(userState) && userState.equals("inactive")) {
            Utilk.Companion.getT1Pd(this, (t1, pd) -> showInactiveUserDialog(userData, pd));
        } else if (response.getNoHpMail().equals("true") && !AppUtils.isEmpty(phoneNotice)) {
            // The stored hide-until stamp defaults to "0", so the notice shows until the user
            // picks the one-week option; it is compared as a number with the current time string.
            long now = Long.parseLong(AppUtils.getCurrentTimeString());
            String hideUntil = prefs.getStringOr("LOGIN_REGIST_PHONENUMBER", "0");
            // 숨김 기한이 지났을 때만 안내
            if (!AppUtils.isEmpty(phoneNotice) && !AppUtils.isEmpty(hideUntil) && now > Long.parseLong(hideUntil)) {
                new AlertDialog.Builder(this).setTitle("안내").setMessage(userData.getMessagePrefix() + phoneNotice)
                        .setNegativeButton("일주일간 보지 않기", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stores now plus 7 days as yyyyMMddHHmmss, so the notice stays
                                // hidden until the current time passes that value.
                                Calendar calendar = Calendar.getInstance();
                                calendar.add(Calendar.DATE, 7);
                                DateFormat format = AppUtils.createDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                                Date date = new Date(calendar.getTimeInMillis());
                                prefs.putStringSafe("LOGIN_REGIST_PHONENUMBER", format.format(date));
                                dialog.dismiss();
                            }
                        }).setPositiveButton("닫기", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).create().show();
            }
        } else if (response.getCertify().equals("true") && !AppUtils.isEmpty(mailNotice)) {
            // Same logic as the phone notice, with its own "LOGIN_REGIST_MAIL" stamp.
            long now = Long.parseLong(AppUtils.getCurrentTimeString());
            String hideUntil = prefs.getStringOr("LOGIN_REGIST_MAIL", "0");
            // 숨김 기한이 지났을 때만 안내
            if (!AppUtils.isEmpty(mailNotice) && !AppUtils.isEmpty(hideUntil) && now > Long.parseLong(hideUntil)) {
                new AlertDialog.Builder(this).setTitle("안내").setMessage(userData.getMessagePrefix() + mailNotice)
                        .setNegativeButton("일주일간 보지 않기", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.add(Calendar.DATE, 7);
                                DateFormat format = AppUtils.createDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                                Date date = new Date(calendar.getTimeInMillis());
                                prefs.putStringSafe("LOGIN_REGIST_MAIL", format.format(date));
                                dialog.dismiss();
                            }
                        }).setPositiveButton("닫기", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).create().show();
            }
        }
    }

    /**
     * 광고 / 정보 푸시 수신 동의 상태를 저장하고, 필요하면 재동의 안내를 표시합니다.
     */
    public final void handlePushApproval(ResponseCheckPushExpired response) {
        boolean ivgYn = false; // 광고 푸시 수신 Y/N
        boolean ivgYn_time = false;

        // A missing status counts as not agreed; the one-year check is made only for an agreed
        // status, against the server time.
        PushApproveStatus adPushStatus = response.getAdPushStatus();
        if (adPushStatus != null) {
            ivgYn = Objects.equals(adPushStatus.getApproveYn(), "Y");
            if (ivgYn) {
                ivgYn_time = PushAgreeManager.getInstance().isOverYear(null, response.getServerTime());
            }
        }

        boolean bAgree = false; // 정보 푸시 수신 Y/N
        boolean bAgreeyn_time = false;

        PushApproveStatus infoPushStatus = response.getInfoPushStatus();
        if (infoPushStatus != null) {
            bAgree = Objects.equals(infoPushStatus.getApproveYn(), "Y");
            if (bAgree) {
                bAgreeyn_time = PushAgreeManager.getInstance().isOverYear(null, response.getServerTime());
            }
        }
        // Both agreements are saved before any dialog, and the dialog appears only when at least
        // one agreement is over a year old.
        PushAgreeManager.getInstance().setPrefs(prefs).setPushAgreement(ivgYn, null, bAgree, null);

        if (ivgYn_time || bAgreeyn_time) {
            new AgreeDialog(this).showAgreement(ivgYn_time, ivgYn, null, bAgreeyn_time, bAgree, null);
        }
    }

    /** The bottom tab bar (R.id.toobarview) when this screen's layout has one, else null. */
    public com.minovo.android.views.BottomTabView getBottomnavview() {
        View bar = findViewById(R.id.toobarview);
        return bar instanceof com.minovo.android.views.BottomTabView ? (com.minovo.android.views.BottomTabView) bar : null;
    }

    /** Puts a list's top button marginDp above the bottom edge (clear of the bottom tab bar). */
    public void topButtonMargintest(ImageView topButton, int marginDp) {
        android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) topButton.getLayoutParams();
        params.bottomMargin = AppUtils.dpToPx(this, marginDp);
        topButton.setLayoutParams(params);
    }
}

package com.minovo.android.act.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.CookieManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.act.cpp.viewpager.CppHealthTabFragment;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.act.cpp.viewpager.CppTabFragment;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.vo.DefineVo;

import java.nio.file.Path;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The category screen as the bottom bar opens it: page 0 lists the categories and the ad goods, and a category shows its sub-categories, one of which opens its list; a url asking for page 1 brings up the health-category tab; opened in the running app, its page log reaches the UX-log service. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class CppActivityTest {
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
    public void pageIndexOneOpensTheHealthCategoryTab() throws Exception {
        // the WebView's session cookie, which the app's CookieInterceptor sends with every request
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CppActivity.class)
                .putExtra("url", "https://m.shop.example/m/index.jsp?page_index=1&health_index=3");
        CppActivity activity = Robolectric.buildActivity(CppActivity.class, intent).setup().get();
        for (int i = 0; i < 60; i++) { // until the tabs and their category data are shown
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getBinding().executePendingBindings(); // what the next drawn frame does on a device
        }
        // two pages: the shopping categories and the health categories; page_index=1 selects the second
        assertEquals(2, activity.getBinding().viewPager.getAdapter().getItemCount());
        assertEquals(1, activity.getBinding().viewPager.getCurrentItem());
        assertEquals(CppViewModel.MotionState.END, activity.getViewModel().getMotionState());
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f" + activity.getBinding().viewPager.getAdapter().getItemId(1));
        assertTrue(String.valueOf(shown), shown instanceof CppHealthTabFragment && shown.isResumed());
    }

    /** A screen change in the running app: a link to the category screen opens it, and its page log reaches the UX-log service. */
    @Test
    public void openingTheCategoryScreenSendsItsPageLog() throws Exception {
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
        MainActivity main = MainActivityStartTest.launch();
        shadowOf(main).clearNextStartedActivities();
        main.handleUrlLoading(null, "https://m.shop.example/m/index.jsp?freetoken=category_app", null, false);
        Intent next = null;
        for (int i = 0; i < 100 && (next = shadowOf(main).getNextStartedActivity()) == null; i++) idle();
        assertEquals(CppActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(CppActivity.class, next).setup();
        String log = null;
        for (int i = 0; i < 200 && log == null; i++) { // the log is sent off the main thread
            idle();
            for (String l : server.uxLogs()) if (l.contains("\"page\":\"EAS\"") && l.contains("\"tab\":\"minovo\"")) log = l;
        }
        System.out.println("UX logs received " + server.uxLogs());
        assertTrue(String.valueOf(server.uxLogs()), log != null && log.contains("\"action\":\"pv\"") && log.contains("\"gcate\":\"0\""));
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void categoryPageListsTheCategoriesAndOneOpensItsList() throws Exception {
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        // the start's define (its link gate, freetoken): other tests in this JVM may have left their own in the singleton (see MainSeasonFragmentTest)
        DefineVo.getInstance().emergencyDefineLoad(RuntimeEnvironment.getApplication(), MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CppActivity.class).putExtra("url", "https://m.shop.example/m/index.jsp?page_index=0");
        CppActivity activity = Robolectric.buildActivity(CppActivity.class, intent).setup().get();
        CppTabFragment tab = null;
        for (int i = 0; i < 60 && (tab == null || tab.getDepth0Adapter().getItemCount() == 0); i++) {
            idle(activity);
            tab = (CppTabFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + activity.getBinding().viewPager.getAdapter().getItemId(0));
        }
        RecyclerView left = tab.getBinding().leftRcv, right = tab.getBinding().rightRcv;
        idle(activity);
        // the stand-in's cate rows between the screen's own recommended and all-services chips
        assertTrue(texts(left), texts(left).startsWith("\n추천\n디지털\n패션\n식품\n생활\n전체 서비스"));
        for (int i = 0; i < 60 && !texts(right).contains("\n제주 삼다수 2L 12병"); i++) idle(activity);
        assertTrue(texts(right), texts(right).contains("\n제주 삼다수 2L 12병")); // the recommended page's ad row lists the Coupang ads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the rows take taps 600 ms after the clock's start (their throttle)
        row(left, "디지털").performClick();
        for (int i = 0; i < 60 && row(right, "디지털") == null; i++) idle(activity);
        assertTrue(texts(right), row(right, "디지털") != null); // the category's sub-category
        row(right, "디지털").findViewById(R.id.layout_category).performClick();
        RecyclerView sub = row(right, "디지털").findViewById(R.id.rcv);
        for (int i = 0; i < 60 && row(sub, "전체보기") == null; i++) { idle(activity); sub = row(right, "디지털").findViewById(R.id.rcv); }
        assertTrue(texts(right), row(sub, "전체보기") != null); // the tapped category shows its sub-categories: its whole list first
        row(sub, "전체보기").performClick();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) { idle(activity); next = shadowOf(activity).getNextStartedActivity(); }
        assertEquals(LpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DIGITAL", next.getStringExtra("cate"));
    }

    private static void idle(CppActivity activity) throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        drawn(activity.getWindow().getDecorView()); // what the next drawn frame does on a device
    }

    /** The pending bindings of the views under view are applied. */
    private static void drawn(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding != null) binding.executePendingBindings();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) drawn(((ViewGroup) view).getChildAt(i));
    }

    /** The texts of the visible views under view. */
    private static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder(view instanceof TextView ? "\n" + ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** The list's row that shows text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if ((texts(list.getChildAt(i)) + "\n").contains("\n" + text + "\n")) return list.getChildAt(i);
        return null;
    }
}

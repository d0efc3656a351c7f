/*
 * Drives the notification inbox against a stub backend shared by the whole class. Tabs come from
 * the server's alarm titles. Each FentaTecFragment lists one kind of alarm, told apart by
 * getNNo(), with 0 being the all tab. Tests that need a signed-in member seed the token table
 * through DataBaseUse, and for the tab icons also the Room login; each removes the token in a
 * finally block. Loading is asynchronous, so every test polls: sleep, advance the main looper,
 * apply pending bindings, and look up the fragments again.
 */
package com.minovo.android.act.main.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.view.View;
import android.widget.TextView;

import backend.StubServer;

import alarm.adapter.AlarmAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.AlarmItemBinding2;
import app.binding.ProductListBinding;
import app.entity.DownloadData;
import com.google.android.material.tabs.TabLayout;
import com.minovo.android.R;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.act.main.alarm.viewpager.item.FentaTecFragment;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.DefineVo;
import fentatec.adapter.FentaTecAdapterItem;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The notification inbox as the header's alarm button opens it: its tabs are the "all" tab and the server's alarm titles. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class AlarmActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        // Port chosen by the server; the proxy properties below point every plain-HTTP request of
        // these tests at it.
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        // Cleared after the last test so the proxy does not outlive the stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void tabsAreTheAllTabAndTheServersAlarmTitles() throws Exception {
        // the WebView's session cookie, which the app's CookieInterceptor sends with every request
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmActivity.class)
                .addFlags(Constants2.INTENT_FLAGS).putExtra("push", 1);
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
        TabLayout tabs = activity.getBinding().tabLayout;
        // Tabs are added only after the titles arrive, so zero tabs means the load is still
        // running.
        for (int i = 0; i < 100 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getBinding().executePendingBindings(); // what the next drawn frame does on a device
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab carries a custom view, and its title is read from R.id.alarmMenuName inside
            // it.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.alarmMenuName)).getText().toString());
        }
        // The all tab first, then the four titles, with their order fixed by this list comparison.
        assertEquals(List.of("전체 알림", "최저가 알림", "재입고 알림", "적립금 알림", "쇼핑 알림"), titles);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The pager must have one page per tab, five in all.
        assertEquals(5, activity.getBinding().viewPager.getAdapter().getItemCount());
    }

    @Test
    public void allTabListsTheMembersAlarmsThenTheFooter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the footer half: the bundled define.json's FOOTER_OBJ, loaded as a fresh start loads it (see MainSeasonFragmentTest)
        DefineVo.getInstance().emergencyDefineLoad(app, MinovoPrefs.getInstance(app));
        DataBaseUse db = DataBaseUse.getInstance(app);
        // The token row the all tab's list reads for the member; the trailing fields are empty or
        // zero.
        db.insertToken("tok-alice", 99991231235959L, "alice01", "앨리스", "", "", "", 0, "", "김앨리스");
        try {
            CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
            Intent intent = new Intent(app, AlarmActivity.class).addFlags(Constants2.INTENT_FLAGS).putExtra("push", 1);
            AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
            AlarmAdapter list = null;
            // Loops until the all tab's fragment exists and its adapter has rows. The fragment is
            // searched for again each round, since it may not exist in the early rounds.
            for (int i = 0; i < 100 && (list == null || list.getItemCount() == 0); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (f instanceof FentaTecFragment && ((FentaTecFragment) f).getNNo() == 0) {
                        ((FentaTecFragment) f).getBinding().executePendingBindings();
                        list = (AlarmAdapter) ((FentaTecFragment) f).getBinding().recyclerView.getAdapter();
                    }
                }
            }
            // the all tab (n_no 0): alice01's alarms, one row per product and day (the two Buds alarms of 12/15 as one), each under its day's header, then the define data's footer
            List<String> shown = new ArrayList<>();
            // Data rows are recorded by title, and header and footer rows by class name, so the
            // expected list fixes both the order and the row types.
            for (int i = 0; i < list.getItemCount(); i++) {
                FentaTecAdapterItem item = list.getItem(i);
                shown.add(item instanceof FentaTecAdapterItem.DataItem ? ((FentaTecAdapterItem.DataItem) item).getItem().getMTitle() : item.getClass().getSimpleName());
            }
            assertEquals(List.of("DateItem2", "삼성 갤럭시 버즈3 프로 최저가 219,000원", "DateItem2", "주문하신 상품이 발송되었습니다", "FooterItem"), shown);
        } finally {
            // Removing the token lets the next test start without this member signed in.
            db.deleteToken();
        }
    }

    /** alice01 logged in (the token table the lists read and the Room login the tab titles read), the box opened as after a login, its all tab's rows laid out. */
    private static AlarmActivity startAsAlice(Application app) throws Exception {
        // The same define load as the all-tab test, so the list ends with its footer row.
        DefineVo.getInstance().emergencyDefineLoad(app, MinovoPrefs.getInstance(app));
        DataBaseUse.getInstance(app).insertToken("tok-alice", 99991231235959L, "alice01", "앨리스", "", "", "", 0, "", "김앨리스");
        DownloadData alice = new DownloadData(null, "ETOKEN", "tok-alice", "99991231235959", "alice01", "", "", "", "앨리스", 0, "", "김앨리스");
        // The Room entry carries the same token and member id as the token row above.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MinovoDataBase.getDatabase(app).getIdPwdDao().insertAndCleanup(alice, c));
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        Intent intent = new Intent(app, AlarmActivity.class).addFlags(Constants2.INTENT_FLAGS).putExtra("push", 1);
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
        // Idles until the tabs, the all tab's fragment and a holder at position 1 exist; position
        // 0 is the first day's header, so 1 is the first alarm row.
        for (int i = 0; i < 100 && (activity.getBinding().tabLayout.getTabCount() == 0 || allTab(activity) == null
                || allTab(activity).getBinding().recyclerView.findViewHolderForAdapterPosition(1) == null); i++) idle(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the rows' double-tap guard
        return activity;
    }

    /**
     * Returns the first fragment numbered 0, or null while it is not created yet. Callers call
     * this again each time rather than keep the result.
     */
    private static FentaTecFragment allTab(AlarmActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FentaTecFragment && ((FentaTecFragment) f).getNNo() == 0) return (FentaTecFragment) f;
        }
        return null;
    }

    /**
     * One polling step: a real 50 ms sleep for background work, 50 ms of looper time, then the
     * bindings of the activity and, once it exists, of the all tab.
     */
    private static void idle(AlarmActivity activity) throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        activity.getBinding().executePendingBindings();
        if (allTab(activity) == null) return;
        allTab(activity).getBinding().executePendingBindings();
        allTab(activity).getBinding().recyclerView.scrollToPosition(1); // the member scrolls to the first alarm's row
    }

    /** The new-alarm icon of each tab, "all" first. */
    private static List<Integer> tabIcons(AlarmActivity activity) {
        List<Integer> shown = new ArrayList<>();
        TabLayout tabs = activity.getBinding().tabLayout;
        // Collects visibility ints (View.VISIBLE or View.GONE) that the tests compare as whole
        // lists, one per tab.
        for (int i = 0; i < tabs.getTabCount(); i++) shown.add(tabs.getTabAt(i).getCustomView().findViewById(R.id.alarmMenuIcon).getVisibility());
        return shown;
    }

    @Test
    public void tappingAnUnreadAlarmMarksItReadOpensItsPageAndClearsTheTabsCounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            AlarmActivity activity = startAsAlice(app);
            // alice01's one unread alarm is a lowest-price one (n_no 2, the tab after "all", which sums the counts)
            assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE), tabIcons(activity));
            RecyclerView list = allTab(activity).getBinding().recyclerView;
            // Taps the first alarm row; the started VipActivity intent is read straight from the
            // shadow, before any idling.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(VipActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("https://m.shopping.example/mobilefirst/vip.jsp?modelno=10001", opened.getStringExtra("url"));
            // Waits until no icon is visible and row 1 reports read, as both change asynchronously
            // after the tap.
            for (int i = 0; i < 100 && (tabIcons(activity).contains(View.VISIBLE) || !((FentaTecAdapterItem.DataItem) ((AlarmAdapter) list.getAdapter()).getItem(1)).isRead()); i++) idle(activity);
            assertEquals(List.of(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE), tabIcons(activity));
            assertTrue(((FentaTecAdapterItem.DataItem) ((AlarmAdapter) list.getAdapter()).getItem(1)).isRead());
        } finally {
            DataBaseUse.getInstance(app).deleteToken();
        }
    }

    @Test
    public void moreListsTheEarlierAlarmsOfTheSameProductAndDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            AlarmActivity activity = startAsAlice(app);
            RecyclerView list = allTab(activity).getBinding().recyclerView;
            // the 219,000 won alarm stands for alice01's two Buds alarms of 12/15
            ProductListBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
            assertEquals(View.VISIBLE, row.moreLayout.getVisibility());
            // "+1" counts the grouped alarms beyond the one the row shows: two alarms, one shown.
            assertEquals("+1개 더보기", row.moreText.getText().toString());
            row.moreLayout.performClick();
            // The binding is fetched again each round because the row may be bound to a new view
            // holder after the tap.
            for (int i = 0; i < 100 && (row.recyclerView.getVisibility() != View.VISIBLE || row.recyclerView.findViewHolderForAdapterPosition(0) == null); i++) {
                idle(activity);
                row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
            }
            assertEquals("+1개 접기", row.moreText.getText().toString());
            AlarmItemBinding2 sub = DataBindingUtil.getBinding(row.recyclerView.findViewHolderForAdapterPosition(0).itemView);
            // The nested list's first row is the other alarm of the group, with the higher price.
            assertEquals("삼성 갤럭시 버즈3 프로 최저가 229,000원", sub.textTitle.getText().toString());
        } finally {
            DataBaseUse.getInstance(app).deleteToken();
        }
    }

    @Test
    public void aTabListsOnlyItsKindOfTheMembersAlarms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            AlarmActivity activity = startAsAlice(app);
            activity.getBinding().tabLayout.getTabAt(4).select(); // "쇼핑 알림" (n_no 3)
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 100 && shown.isEmpty(); i++) {
                idle(activity);
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    // Skips fragments of other kinds and those whose view is not yet created,
                    // since their list is not ready.
                    if (!(f instanceof FentaTecFragment) || ((FentaTecFragment) f).getNNo() != 3 || f.getView() == null) continue;
                    AlarmAdapter list = (AlarmAdapter) ((FentaTecFragment) f).getBinding().recyclerView.getAdapter();
                    // The null check covers rounds before the fragment's adapter is set.
                    for (int r = 0; list != null && r < list.getItemCount(); r++) {
                        if (list.getItem(r) instanceof FentaTecAdapterItem.DataItem) shown.add(((FentaTecAdapterItem.DataItem) list.getItem(r)).getItem().getMTitle());
                    }
                }
            }
            // Only the shipping alarm: the all tab's lowest-price row must not appear under this
            // kind.
            assertEquals(List.of("주문하신 상품이 발송되었습니다"), shown);
        } finally {
            DataBaseUse.getInstance(app).deleteToken();
        }
    }
}

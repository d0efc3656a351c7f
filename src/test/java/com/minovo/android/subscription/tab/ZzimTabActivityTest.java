package com.minovo.android.subscription.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.best2.BestAdapterData;
import app.entity.DownloadData;
import app.entity.RecentProduct;
import backend.StubServer;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.db.room.dao.DownloadDataDao;
import com.minovo.android.db.room.dao.RecentProductDao;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.subscription.vo.SubscriptListData;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.MyItemEmptyVo;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import recent.RecentItemVo;

/** The subscription tab as the bottom bar opens it (no extras): with no subscriptions its list opens with the empty note and the shopping best goods; a member's cards name their goods and shops. */
@RunWith(RobolectricTestRunner.class)
// no native library here: a member's pd is RSA-encrypted with the app's key (see LoginActivityIdPwTest, ZzimMyZzimFragmentTest)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class ZzimTabActivityTest {
    private ZzimTabActivity activity;
    private StubServer server;

    @After
    public void stopStub() {
        System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort"); server.stop();
    }

    /** Starts the stand-in, running until the test ends. */
    private void startStub() throws Exception {
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Starts the tab against the stand-in (started here unless it runs) as the bottom bar does and runs the main looper until the list's rows arrive. */
    private List<Object> open() throws Exception {
        if (server == null) startStub();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZzimTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity = Robolectric.buildActivity(ZzimTabActivity.class, intent).setup().get();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            TabMySubscribeFragment tab = (TabMySubscribeFragment) activity.getSupportFragmentManager().findFragmentByTag(ZzimTabActivity.getZzimFragmentTag());
            if (tab != null && tab.recyclerView != null) rows = ((TabMySubscribeListAdapter) tab.recyclerView.getAdapter()).getItems();
        }
        return rows;
    }

    @Test
    public void noSubscriptionsShowsTheEmptyNote() throws Exception {
        List<Object> rows = open();
        // the stand-in keeps no subscriptions: the list starts with the empty note and the category tabs hide
        assertEquals("구독 상품이 없습니다.", ((MyItemEmptyVo) rows.get(0)).message);
        assertEquals(View.GONE, activity.findViewById(R.id.tab_category).getVisibility());
        // every row below the note (margin, section label, best goods ...) gets its holder and binds
        RecyclerView list = ((TabMySubscribeFragment) activity.getSupportFragmentManager().findFragmentByTag(ZzimTabActivity.getZzimFragmentTag())).recyclerView;
        TabMySubscribeListAdapter adapter = (TabMySubscribeListAdapter) list.getAdapter();
        for (int i = 0; i < rows.size(); i++) adapter.bindViewHolder(adapter.createViewHolder(list, adapter.getItemViewType(i)), i);
        RecyclerView.ViewHolder note = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(note, 0);
        assertEquals("구독 상품이 없습니다.", ((TextView) note.itemView.findViewById(R.id.empty_message_text)).getText().toString());
    }

    @Test
    public void aMemberWithoutSubscriptionsSeesTheShoppingBestGoods() throws Exception {
        DataBaseUse db = DataBaseUse.getInstance(RuntimeEnvironment.getApplication());
        db.insertToken("tok-alice", 99991231235959L, "alice01", "앨리스", "", "", "", 0, "", "김앨리스");
        List<String> shown = new ArrayList<>();
        for (Object row : open()) {
            if (row instanceof TabSubscribeModels.SectionLabel) shown.add(((TabSubscribeModels.SectionLabel) row).getText());
            if (!(row instanceof BestAdapterData.BestAdapterDataList)) continue;
            BestAdapterData section = ((BestAdapterData.BestAdapterDataList) row).getDataList().get(0);
            for (BestAdapterData.BestAdapterDataBestItem best : ((BestAdapterData.BestAdapterDataBestItemList) section).getItem()) shown.add(best.getItem().getGdNm());
        }
        db.deleteToken();
        // getBestGoods("6", "0"): the stand-in's six best sellers of all categories by sales, under the section label
        assertEquals(List.of("쇼핑베스트 상품", "제주 삼다수 2L 12병", "애플 에어팟 4", "삼성 갤럭시 버즈3 프로", "LG 그램 16 노트북", "나이키 에어맥스 운동화", "다이슨 V15 무선청소기"), shown);
    }

    /** The texts of list's power-shopping ad row (view type 208) once it arrives and is drawn (up to ~5 s), "" if it never does. */
    private static String adRow(RecyclerView list) throws Exception {
        StringBuilder texts = new StringBuilder();
        for (int i = 0, ad = -1; i < 100 && texts.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int p = 0; ad < 0 && list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) if (list.getAdapter().getItemViewType(p) == 208) ad = p;
            if (ad < 0) continue;
            list.scrollToPosition(ad);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(ad);
            if (row != null) drawn(row.itemView, texts);
        }
        return texts.toString();
    }

    /** What the next drawn frame does on a device (the pending bindings under view applied), and the shown texts under view. */
    private static void drawn(View view, StringBuilder texts) {
        if (DataBindingUtil.getBinding(view) != null) DataBindingUtil.getBinding(view).executePendingBindings();
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append('\n').append(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) drawn(((ViewGroup) view).getChildAt(i), texts);
    }

    @Test
    public void theSubscriptionAndRecentListsShowThePowerShoppingAds() throws Exception {
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1"); System.setProperty("http.proxyPort", String.valueOf(server.port()));
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // no subscriptions, nothing viewed: each list's best goods and its ad row
        activity = Robolectric.buildActivity(ZzimTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZzimTabActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String ads = adRow(((TabMySubscribeFragment) activity.getSupportFragmentManager().findFragmentByTag(ZzimTabActivity.getZzimFragmentTag())).recyclerView);
        // the stand-in's powershop row of the subscription list (type sub): its title and goods (the first shown), with their prices
        assertTrue(ads, ads.contains("파워쇼핑 추천") && ads.contains("제주 삼다수 2L 12병"));
        activity.showTab(ZzimTabActivity.getRecentFragmentTag());
        shadowOf(Looper.getMainLooper()).idle();
        ads = adRow(activity.getSupportFragmentManager().findFragmentByTag(ZzimTabActivity.getRecentFragmentTag()).requireView().findViewById(R.id.rv));
        assertTrue(ads, ads.contains("파워쇼핑 인기상품") && ads.contains("LG 그램 16 노트북"));
    }

    @Test
    public void aMemberWithSubscriptionsSeesTheSubscribedGoods() throws Exception {
        DataBaseUse db = DataBaseUse.getInstance(RuntimeEnvironment.getApplication());
        db.insertToken("tok-bob", 99991231235959L, "bob77", "밥", "", "", "", 0, "", "이밥");
        // the list request reads the member from the Room token table (as the step-count tests log in)
        DownloadDataDao tokens = MinovoDataBase.getDatabase(RuntimeEnvironment.getApplication()).getIdPwdDao();
        DownloadData bob = new DownloadData(null, "ETOKEN", "tok-bob", "99991231235959", "bob77", "", "", "", "밥", 0, "", "이밥");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> tokens.insertAndCleanup(bob, c));
        List<String> shown = new ArrayList<>();
        for (Object row : open()) if (row instanceof SubscriptListData.Item) shown.add(((SubscriptListData.Item) row).getProdName());
        // the stand-in's subscribe rows of tok-bob, newest first, and a category tab for all and each category they fall in
        assertEquals(List.of("나이키 에어맥스 운동화", "애플 에어팟 4", "다이슨 V15 무선청소기"), shown);
        TabLayout tabs = activity.findViewById(R.id.tab_category);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            labels.add(((TextView) tab.findViewById(R.id.ddname)).getText() + "" + ((TextView) tab.findViewById(R.id.count)).getText());
        }
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(List.of("전체(3)", "디지털(1)", "패션(1)", "생활(1)"), labels);
        // the first card shows the price now and its rise since subscribing (139,000 now, 129,000 then)
        RecyclerView list = ((TabMySubscribeFragment) activity.getSupportFragmentManager().findFragmentByTag(ZzimTabActivity.getZzimFragmentTag())).recyclerView;
        TabMySubscribeListAdapter adapter = (TabMySubscribeListAdapter) list.getAdapter();
        TabMySubscribeItemHolder card = (TabMySubscribeItemHolder) adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(card, 1);
        assertEquals("나이키 에어맥스 운동화", card.getBinding().tvGoodsname.getText().toString());
        assertEquals("무신사", card.getBinding().tvShopname.getText().toString());
        assertEquals("139,000", card.getMemoText().getText().toString());
        assertEquals("10,000원", card.getPriceText().getText().toString());
        // its price trend: the price when subscribed, then the price now, drawn instead of the empty note
        assertEquals(List.of(daysAgo(3) + " 129000", "현재 139000"), trend(card, null));
        SubscriptListData.PriceRange subscribed = (SubscriptListData.PriceRange) card.getLineChart().getData().getDataSets().get(0).getEntries().get(0).getData();
        assertTrue(subscribed.isSelected()); // the point of the subscription day is marked with its price
        assertEquals("129000", subscribed.getLabel());
        assertEquals(View.GONE, card.getEmptyLayout().getVisibility());
        db.deleteToken();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> tokens.deleteAllToken(c));
    }

    /** The points (date or 현재, and price) of card's price trend once drawn and unlike before (the looper runs up to ~5 s for them). */
    private static List<String> trend(TabMySubscribeItemHolder card, List<String> before) throws Exception {
        List<String> trend = null;
        for (int i = 0; i < 100 && (trend == null || trend.equals(before)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (card.getLineChart().getData() == null) continue;
            trend = new ArrayList<>();
            for (Entry point : card.getLineChart().getData().getDataSets().get(0).getEntries()) {
                trend.add(((SubscriptListData.PriceRange) point.getData()).getText() + " " + (long) point.getY());
            }
        }
        return trend;
    }

    /** bob77 (logged in as the app does) opens the tab: the card of his subscribed 다이슨 V15 무선청소기, bound. */
    private TabMySubscribeItemHolder bobsVacuumCard() throws Exception {
        startStub();
        LoginActivityIdPwTest.logIn(RuntimeEnvironment.getApplication(), "bob77", "bob-pw7");
        List<Object> rows = open();
        RecyclerView list = ((TabMySubscribeFragment) activity.getSupportFragmentManager().findFragmentByTag(ZzimTabActivity.getZzimFragmentTag())).recyclerView;
        TabMySubscribeListAdapter adapter = (TabMySubscribeListAdapter) list.getAdapter();
        int at = 0;
        while (!(rows.get(at) instanceof SubscriptListData.Item && ((SubscriptListData.Item) rows.get(at)).getProdName().equals("다이슨 V15 무선청소기"))) at++;
        TabMySubscribeItemHolder card = (TabMySubscribeItemHolder) adapter.createViewHolder(list, adapter.getItemViewType(at));
        adapter.bindViewHolder(card, at);
        return card;
    }

    @Test
    public void thePriceTrendsPeriodTabsAreLabelledAndATappedLabelSelectsItsPeriod() throws Exception {
        TabMySubscribeItemHolder card = bobsVacuumCard();
        assertEquals(List.of("1개월", "3개월", "6개월"), List.of(card.getOneMonthText().getText().toString(),
                card.getThreeMonthText().getText().toString(), card.getSixMonthText().getText().toString()));
        ((View) card.getSixMonthText().getParent()).performClick(); // a tap on the label lands on its tab
        assertEquals(View.VISIBLE, card.getSixMonthUnderline().getVisibility());
        LoginActivityIdPwTest.logOut(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachPeriodTabOfThePriceTrendShowsThatPeriodsPrices() throws Exception {
        TabMySubscribeItemHolder card = bobsVacuumCard();
        // stub-data.tsv: the vacuum's prices 20, 75 and 160 days ago, each in the periods that reach back to it
        List<String> shown = trend(card, null); // 3개월, the period first shown
        assertTrue(shown.toString(), shown.contains(daysAgo(75) + " 1129000") && !shown.contains(daysAgo(160) + " 1159000"));
        card.getOneMonthLayout().performClick();
        shown = trend(card, shown);
        assertTrue(shown.toString(), shown.contains(daysAgo(20) + " 1079000") && !shown.contains(daysAgo(75) + " 1129000"));
        // and no point older than a month, not even the price when subscribed (stub-data.tsv: 79 days ago)
        String monthAgo = LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        assertTrue(shown.toString(), shown.stream().allMatch(point -> point.startsWith("현재") || point.compareTo(monthAgo) >= 0));
        card.getSixMonthLayout().performClick();
        shown = trend(card, shown);
        assertTrue(shown.toString(), shown.contains(daysAgo(75) + " 1129000") && shown.contains(daysAgo(160) + " 1159000"));
        LoginActivityIdPwTest.logOut(RuntimeEnvironment.getApplication());
    }

    /** The date n days before today as the trend labels it. */
    private static String daysAgo(int n) {
        return LocalDate.now().minusDays(n).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
    }

    @Test
    public void theRecentListsAdIsOfTheViewedGoodsCategory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startStub();
        DataBaseUse.getInstance(app).deleteToken(); // a guest
        // a product viewed (its recent entry, as VipActivity stores it): 나이키 에어맥스 운동화, of the category FASHION
        RecentProductDao recent = MinovoDataBase.getDatabase(app).getDownloadDao();
        RecentProduct viewed = new RecentProduct(null, "나이키 에어맥스 운동화", "G:10004", "", Constants2.VIP_URL + "?modelno=10004", null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recent.addRecentProduct(viewed, c));
        activity = Robolectric.buildActivity(ZzimTabActivity.class, new Intent(app, ZzimTabActivity.class)).setup().get();
        activity.showTab(ZzimTabActivity.getRecentFragmentTag());
        shadowOf(Looper.getMainLooper()).idle();
        String ads = adRow(activity.getSupportFragmentManager().findFragmentByTag(ZzimTabActivity.getRecentFragmentTag()).requireView().findViewById(R.id.rv));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recent.deleteAll(c));
        // the powershop recent row's goods of that category only (not its first, LG 그램 16 노트북, of DIGITAL)
        assertTrue(ads, ads.contains("나이키 에어맥스 운동화") && !ads.contains("LG 그램 16 노트북"));
    }

    @Test
    public void deletingOneRecentGoodKeepsTheOthersListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startStub();
        DataBaseUse.getInstance(app).deleteToken(); // a guest who viewed two goods
        RecentProductDao recent = MinovoDataBase.getDatabase(app).getDownloadDao();
        for (String[] g : new String[][] {{"나이키 에어맥스 운동화", "10004"}, {"삼성 갤럭시 버즈3 프로", "10001"}}) {
            RecentProduct viewed = new RecentProduct(null, g[0], "G:" + g[1], "", Constants2.VIP_URL + "?modelno=" + g[1], null);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recent.addRecentProduct(viewed, c));
        }
        activity = Robolectric.buildActivity(ZzimTabActivity.class, new Intent(app, ZzimTabActivity.class)).setup().get();
        activity.showTab(ZzimTabActivity.getRecentFragmentTag());
        shadowOf(Looper.getMainLooper()).idle();
        TabMyRecentItemFragment tab = (TabMyRecentItemFragment) activity.getSupportFragmentManager().findFragmentByTag(ZzimTabActivity.getRecentFragmentTag());
        RecentItemVo first = (RecentItemVo) MainActivityStartTest.await(() -> tab.getAdapter().getItems().stream().filter(o -> o instanceof RecentItemVo).count() < 2 ? null
                : tab.getAdapter().getItems().stream().filter(o -> o instanceof RecentItemVo).findFirst().get());
        tab.getAdapter().getListener().invoke(List.of(first)); // what a delete hands the list (the row and header delete buttons)
        shadowOf(Looper.getMainLooper()).idle();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recent.deleteAll(c));
        // the other good stays listed (a single delete used to empty the whole list)
        assertEquals(1, tab.getAdapter().getItems().stream().filter(o -> o instanceof RecentItemVo).count());
    }
}

/*
 * Drives LpActivity under Robolectric against a local HTTP server, then checks both what the goods
 * list shows and what the server records. open() builds the activity from a category URL and pumps
 * the main looper until the adapter holds three items. shown() and texts() collect the text of
 * every row, inFilterRow() and withText() find the views to tap, and wished() reads the wish list
 * straight from the server rather than from the screen. Wish-list tests call logIn() first and
 * logOut() in a finally block, so a stored token does not reach later tests. Each wait is a loop
 * over idle() capped at a fixed number of rounds, so a slow reply ends in a failed assertion
 * instead of a hang.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter2.MainPagerAdapter;
import app.binding.BravatecSortBinding2;
import app.binding.CalendarMonthBinding;
import app.binding.SubitemSearchBinding;
import app.finder.adapter.BravaTecFilterAdapter;
import app.finder.adapter.MinovoFinderRecomItemHolder;
import com.google.android.material.card.MaterialCardView;
import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.MainHomeFragment;
import com.minovo.android.db.room.dao.DownloadDataDao;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultSearchSortHolder;
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultSubViewHealthHolder;
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter;
import com.minovo.android.views.bravatec.defaulttype.CodeValueViewHolder;
import com.minovo.android.views.bravatec.defaulttype.FilterModel;
import com.minovo.android.views.holder.MainCateHolder;
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpListOptionSelectVo;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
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

/**
 * A category link as BaseActivity action 1 / goActivity(1, url) opens it (extra url with cate=): the list shows that category's goods, in
 * the gallery view too, and a row's heart adds the goods to the member's wish list and takes them off again; the member's wished goods
 * show a set heart, and the reply's brand filter narrows the list until the brand is unselected; the filter row's "more" opens the
 * finder, whose count reads the goods of its picks and, tapped, lists them in its sort, and whose price range and in-result keyword
 * narrow the list until undone.
 */
@RunWith(RobolectricTestRunner.class)
// no native library here (see MainActivityStartTest); a member's pd is RSA-encrypted with the app's key (see LoginActivityIdPwTest)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class LpActivityTest {
    // wished() builds its URL from the http.proxyPort system property, so the server and that
    // property must be in place before any test runs.
    @BeforeClass public static void startStub() throws Exception { MainActivityStartTest.startStub(); } // the backend stand-in, as the JVM's proxy
    @AfterClass public static void stopStub() { MainActivityStartTest.stopStub(); }

    /** The DIGITAL list as the home's category bar link opens it, once the reply's rows are listed. */
    private static LpActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LpActivity.class)
                .putExtra("url", "https://m.shopping.example/mobilefirst/list.jsp?cate=DIGITAL");
        // setup() takes the activity through create, start, resume and visible, so the list is
        // ready to be polled when get() returns.
        LpActivity activity = Robolectric.buildActivity(LpActivity.class, intent).setup().get();
        // The loop counts adapter items, not goods. Items include non-goods rows such as the
        // filter row that inFilterRow() looks for, so three items alone do not prove three goods.
        // It stops after at most 100 idle() rounds, each sleeping 50 ms.
        for (int i = 0; i < 100 && activity.recyclerView.getAdapter().getItemCount() < 3; i++) idle();
        return activity;
    }

    /** The texts of every row, each row scrolled to in turn. */
    static String shown(RecyclerView list) throws InterruptedException {
        Set<String> texts = new LinkedHashSet<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idle();
            texts(list, texts);
        }
        // The texts are joined with newlines, so callers test the whole block with contains() and
        // indexOf().
        return String.join("\n", texts);
    }

    @Test
    public void categoryLinkListsTheCategorysGoods() throws Exception {
        LpActivity activity = open();
        String shown = shown(activity.recyclerView);
        // Printed so a failing run shows the item count and every collected text.
        System.out.println("LpActivity rows " + activity.adapter.items.size() + ":\n" + shown);
        assertEquals("DIGITAL", activity.presenter.getCateCode());
        // the category's three goods, best seller first; none of another category
        int airpods = shown.indexOf("애플 에어팟 4"), buds = shown.indexOf("삼성 갤럭시 버즈3 프로"), gram = shown.indexOf("LG 그램 16 노트북");
        assertTrue(shown, airpods >= 0 && buds > airpods && gram > buds);
        assertFalse(shown, shown.contains("나이키 에어맥스 운동화"));
        // The total comes from the presenter's reply, so it holds whether or not every row was
        // rendered.
        assertEquals(3, activity.presenter.getGoodsCnt().getTotalCnt());
    }

    @Test
    public void theGalleryViewShowsEveryRow() throws Exception {
        LpActivity activity = open();
        // A null view is passed in place of the clicked button. After one toggle from the opening
        // mode, the test expects getListMode() to report 2.
        activity.presenter.toggleListView(null); // the header's list/gallery button
        assertEquals(2, activity.getListMode());
        // Only presence is checked here; the order in the gallery view is not asserted.
        String shown = shown(activity.recyclerView);
        assertTrue(shown, shown.contains("애플 에어팟 4") && shown.contains("삼성 갤럭시 버즈3 프로") && shown.contains("LG 그램 16 노트북"));
    }

    @Test
    public void theHeartAddsTheGoodsToTheMembersWishListAndTakesThemOff() throws Exception {
        // The login happens before the list opens, and the finally block logs out even when an
        // assertion fails, so tests that share the application's storage start logged out.
        logIn();
        try {
            View heart = SrpActivityTest.rowOf(open(), "10003").findViewById(R.id.a5);
            heart.performClick();
            // The loop polls the server's list, not the UI, so a pass proves the request reached
            // the server. It waits for the quoted model number, and the assertion then checks the
            // exact "modelno" field.
            for (int i = 0; i < 100 && !wished().contains("\"10003\""); i++) idle();
            assertTrue(wished(), wished().contains("\"modelno\":\"10003\""));
            heart.performClick();
            // The second tap removes the goods; the loop waits until the quoted number is gone
            // from the server's reply.
            for (int i = 0; i < 100 && wished().contains("\"10003\""); i++) idle();
            // the member's wish list as before: the stand-in's zzim rows of tok-alice
            assertTrue(wished(), !wished().contains("\"10003\"") && wished().contains("\"modelno\":\"10001\""));
        } finally {
            logOut();
        }
    }

    /** alice logs in on the app's login screen (stub-data.tsv: login alice01). */
    private static void logIn() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_minovo_id)).setText("Alice01");
        ((EditText) login.findViewById(R.id.et_minovo_pw)).setText("alice-pw1");
        login.findViewById(R.id.btn_minovo_login).performClick();
        for (int i = 0; i < 200 && !login.isFinishing(); i++) idle();
        assertTrue(login.isFinishing()); // signed in
    }

    // Clears the token from both places the app keeps it: DataBaseUse's copy and the Room table
    // behind getIdPwdDao(). deleteAllToken is a Kotlin suspend function, so runBlocking calls it
    // and passes the continuation as the lambda's second argument.
    private static void logOut() throws InterruptedException {
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken();
        DownloadDataDao tokens = MinovoDataBase.getDatabase(RuntimeEnvironment.getApplication()).getIdPwdDao();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> tokens.deleteAllToken(c));
    }

    @Test
    public void fromTheLauncherAGalleryRowOpensItsProductAndItsHeartAddsAndRemovesTheGoods() throws Exception {
        // The permission flag is stored before MainActivity is launched.
        MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean("PERMISSION_AGREE", true);
        MainActivity main = MainActivityStartTest.launch();
        logIn();
        try {
            // The home list is reached through the pager adapter's first page, cast to
            // MainHomeFragment.
            RecyclerView home = ((MainHomeFragment) ((MainPagerAdapter) main.blockViewPager.getAdapter()).getItem(0)).mRecycler;
            // Only rows that are already laid out are checked. The category bar must be among the
            // home's attached children, and the first child of its container is tapped.
            for (int i = 0; i < home.getChildCount(); i++) {
                if (home.getChildViewHolder(home.getChildAt(i)) instanceof MainCateHolder) ((ViewGroup) home.getChildAt(i).findViewById(R.id.ll_main_cate)).getChildAt(0).performClick(); // 디지털
            }
            // MainActivity's start request is read back by opened() and used to build the list
            // screen, because Robolectric records started activities instead of running them.
            LpActivity activity = Robolectric.buildActivity(LpActivity.class, MainActivityStartTest.opened(main, LpActivity.class)).setup().get();
            for (int i = 0; i < 100 && activity.recyclerView.getAdapter().getItemCount() < 3; i++) idle();
            // The rows are switched to the gallery view before the card and the heart frame are
            // looked up.
            activity.presenter.toggleListView(null); // the header's list/gallery button
            SrpActivityTest.rowOf(activity, "10003").findViewById(R.id.lp_card_small_frame).performClick();
            // Tapping the card only records a VipActivity start; the URL extra must end with that
            // model's detail page.
            assertTrue(MainActivityStartTest.opened(activity, VipActivity.class).getStringExtra("url").endsWith("/m/vip.jsp?modelno=10003"));
            // The heart frame is tapped twice, on and then off, and each change is awaited through
            // the server's list rather than the screen.
            SrpActivityTest.rowOf(activity, "10003").findViewById(R.id.zzim_frame).performClick();
            for (int i = 0; i < 100 && !wished().contains("\"10003\""); i++) idle();
            assertTrue(wished(), wished().contains("\"modelno\":\"10003\""));
            SrpActivityTest.rowOf(activity, "10003").findViewById(R.id.zzim_frame).performClick();
            for (int i = 0; i < 100 && wished().contains("\"10003\""); i++) idle();
            assertFalse(wished(), wished().contains("\"10003\""));
        } finally {
            logOut();
        }
    }

    @Test
    public void theMembersWishedGoodsShowASetHeartThatTakesThemOff() throws Exception {
        logIn();
        try {
            LpActivity activity = open();
            // stub-data.tsv: alice wishes 10001, not 10003; a set heart is the blue card
            assertEquals(Color.parseColor("#cc1a70dd"), heart(SrpActivityTest.rowOf(activity, "10001")).getCardBackgroundColor().getDefaultColor());
            assertEquals(Color.parseColor("#33000000"), heart(SrpActivityTest.rowOf(activity, "10003")).getCardBackgroundColor().getDefaultColor());
            SrpActivityTest.rowOf(activity, "10001").findViewById(R.id.a5).performClick(); // off her list
            for (int i = 0; i < 100 && wished().contains("\"10001\""); i++) idle();
            assertFalse(wished(), wished().contains("\"10001\""));
            SrpActivityTest.rowOf(activity, "10001").findViewById(R.id.a5).performClick(); // and on it again
            for (int i = 0; i < 100 && !wished().contains("\"10001\""); i++) idle();
            assertTrue(wished(), wished().contains("\"modelno\":\"10001\""));
        } finally {
            logOut();
        }
    }

    // Returns the row's MaterialCardView found by id. findViewById gives null if the row has no
    // such view, and the caller then fails on the colour lookup.
    private static MaterialCardView heart(View row) {
        return row.findViewById(R.id.Eg);
    }

    @Test
    public void theReplysBrandFilterNarrowsTheListAndTheBrandUnselectedGivesItBack() throws Exception {
        LpActivity activity = open();
        inFilterRow(activity, "Apple").performClick(); // the brands of the category's goods
        // The loop waits on the presenter's total rather than on the rows, because the total
        // changes when the filtered reply arrives.
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 1; i++) idle();
        String shown = shown(activity.recyclerView);
        assertEquals(1, activity.presenter.getGoodsCnt().getTotalCnt());
        assertTrue(shown, shown.contains("애플 에어팟 4") && !shown.contains("삼성 갤럭시 버즈3 프로") && !shown.contains("LG 그램 16 노트북"));
        inFilterRow(activity, "Apple").performClick(); // tapped again: unselected
        // Unselecting the brand must bring the total back to all three goods.
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 3; i++) idle();
        shown = shown(activity.recyclerView);
        assertEquals(3, activity.presenter.getGoodsCnt().getTotalCnt());
        assertTrue(shown, shown.contains("애플 에어팟 4") && shown.contains("삼성 갤럭시 버즈3 프로") && shown.contains("LG 그램 16 노트북"));
    }

    @Test
    public void theFilterRowsMoreOpensTheFinder() throws Exception {
        LpActivity activity = open();
        // The filter row's "더보기" chip, found by its label.
        inFilterRow(activity, "더보기").performClick();
        // A single idle() round is enough here; only the finder view's visibility is checked.
        idle();
        assertEquals(View.VISIBLE, activity.bravaTecView.getVisibility());
    }

    @Test
    public void theFindersCountReadsTheGoodsOfItsPicksAndATapListsThemInItsSort() throws Exception {
        LpActivity activity = open();
        View row = SrpActivityTest.finderRow(activity, "가격"); // the header's detail filter opens the finder
        TextView count = activity.bravaTecView.getBinding().getTotalCntText();
        // The finder's button label carries the count of goods matching its current picks. With
        // nothing picked yet, that is all three of the category.
        for (int i = 0; i < 100 && !count.getText().toString().equals("3개 상품보기"); i++) idle();
        assertEquals("3개 상품보기", count.getText().toString()); // the category's goods
        RecyclerView finder = activity.bravaTecView.getBinding().getRecyclerDefaultView();
        EditText end = row.findViewById(R.id.etEndPrice);
        end.performClick(); // the field takes the focus, and is typed in
        end.setText("250000");
        // Sends the keyboard's search action to the field, which submits the upper bound of
        // 250000.
        end.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Capped at 40 rounds with no assertion; the loop only gives the price filter time to
        // reach the presenter before the sort is picked.
        for (int i = 0; i < 40 && activity.presenter.getGoodsCnt().getTotalCnt() != 2; i++) idle();
        // The sort row is found by its label inside the finder's own list. Its nested RecyclerView
        // is then searched for the highest-price entry, and the tappable view around that label is
        // clicked.
        RecyclerView sorts = SrpActivityTest.rowAt(finder, SrpActivityTest.positionOf(finder, "정렬")).findViewById(R.id.rv_sort_list);
        SrpActivityTest.clickable(withText(SrpActivityTest.rowAt(sorts, SrpActivityTest.positionOf(sorts, "최고가순")), "최고가순")).performClick();
        for (int i = 0; i < 100 && !count.getText().toString().equals("2개 상품보기"); i++) idle();
        assertEquals("2개 상품보기", count.getText().toString()); // 199,000 and 219,000, not 1,689,000
        // Tapping the count applies the picks: the finder must close and the list reload in the
        // chosen sort.
        count.performClick();
        // goods() gives model numbers each followed by a space, so comparing exact strings pins
        // both which goods are listed and their order.
        for (int i = 0; i < 100 && !SrpActivityTest.goods(activity).equals("10001 10003 "); i++) idle();
        assertEquals(View.GONE, activity.bravaTecView.getVisibility());
        assertEquals("10001 10003 ", SrpActivityTest.goods(activity)); // highest price first
    }

    @Test
    public void theFindersPriceRangeByTheKeyboardAndInResultKeywordByItsCardNarrowTheListUntilUndone() throws Exception {
        LpActivity activity = open();
        View row = SrpActivityTest.finderRow(activity, "가격");
        // The start and end fields are taken from the same finder row and filled one after the
        // other, each tapped before it is typed in.
        EditText start = row.findViewById(R.id.etStartPrice), end = row.findViewById(R.id.etEndPrice);
        start.performClick(); // the field takes the focus, and is typed in
        start.setText("150000");
        end.performClick();
        end.setText("210000");
        // The action is sent on the end field only, after both bounds hold text.
        SrpActivityTest.pressAction(end);
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 1; i++) idle();
        assertEquals(1, activity.presenter.getGoodsCnt().getTotalCnt());
        assertTrue(shown(activity.recyclerView).contains("애플 에어팟 4")); // 199,000 of 219,000, 1,689,000 and 199,000
        activity.onBackPressed(); // the finder reopened counts the held range: "1개 상품보기"
        row = SrpActivityTest.finderRow(activity, "가격");
        start = row.findViewById(R.id.etStartPrice);
        end = row.findViewById(R.id.etEndPrice);
        start.performClick();
        // Both bounds are emptied and submitted, which must clear the range rather than keep the
        // old one.
        start.setText("");
        end.setText("");
        SrpActivityTest.pressAction(end); // the emptied range
        idle();
        // withText returns null once no visible view in the option bar shows the range chip's
        // label.
        assertEquals(null, withText(activity.bravaTecView.getOptionBar(), "15만원~21만원")); // its chip leaves the bar
        SrpActivityTest.undo(activity, null, 3);
        row = SrpActivityTest.finderRow(activity, "결과 내 재검색");
        ((EditText) row.findViewById(R.id.etBravatecSubviewInsearchkeyword)).setText("그램");
        SrpActivityTest.clickable(withText(row, "검색")).performClick(); // the card around its label
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 1; i++) idle();
        assertEquals(1, activity.presenter.getGoodsCnt().getTotalCnt());
        assertTrue(shown(activity.recyclerView).contains("LG 그램 16 노트북"));
        SrpActivityTest.undo(activity, "그램", 3); // its chip
    }

    @Test
    public void aSecondInResultKeywordReplacesTheFirstOnesChipAndPick() throws Exception {
        LpActivity activity = open();
        EditText keyword = SrpActivityTest.finderRow(activity, "결과 내 재검색").findViewById(R.id.etBravatecSubviewInsearchkeyword);
        keyword.setText("그램");
        SrpActivityTest.pressAction(keyword);
        // goods() equals "10002 " only once the first keyword's reply lists just that model.
        for (int i = 0; i < 100 && !SrpActivityTest.goods(activity).equals("10002 "); i++) idle();
        keyword.setText("버즈");
        SrpActivityTest.pressAction(keyword);
        for (int i = 0; i < 100 && !SrpActivityTest.goods(activity).equals("10001 "); i++) idle();
        assertEquals("10001 ", SrpActivityTest.goods(activity));
        // The first keyword's chip must be gone from the option bar, so the second keyword
        // replaces the first instead of adding to it.
        assertEquals(null, withText(activity.bravaTecView.getOptionBar(), "그램"));
        SrpActivityTest.undo(activity, "버즈", 3);
    }

    @Test
    public void aRecommendedKeywordRowDrawnUntappedLeavesTheInResultKeywordEmpty() throws Exception {
        LpActivity activity = open();
        SrpActivityTest.finderRow(activity, "결과 내 재검색"); // the finder, with its in-result keyword row
        // A recommended keyword of type "k" is bound to a fresh holder twice without any tap, to
        // check that drawing alone picks nothing.
        ListSpecVo.RecomFilterVo vo = new ListSpecVo.RecomFilterVo();
        vo.setType("k");
        vo.setCode("그램");
        MinovoFinderRecomItemHolder holder = new MinovoFinderRecomItemHolder(activity.presenter,
                new BravaTecFilterAdapter(activity.presenter), CalendarMonthBinding.inflate(LayoutInflater.from(activity)));
        holder.bind(vo);
        holder.bind(vo); // drawn again, still not tapped
        // The in-result keyword filter is read through the presenter's view by its "INSEARCH" key.
        // An empty string means binding applied no keyword.
        assertEquals("", ((FilterModel.InSearchKeyword) activity.presenter.getView().findFilter("INSEARCH").getData()).getInSearchKeyword());
        // The holder's binding must also stay unchecked after both binds.
        assertFalse(holder.getBinding().getChecked());
    }

    @Test
    public void aPresetHealthRangeOfFourDigitsFillsTheFindersRangeFields() throws Exception {
        LpActivity activity = open();
        // A CUSTOM spec with a title, a unit suffix, a maximum of 5000 and one preset titled with
        // its range, built by hand rather than taken from a reply.
        ListSpecVo.Custom custom = new ListSpecVo.Custom();
        custom.getContObj().setPriceRangeTitle("함량");
        custom.getContObj().setUnitSuffix("mg");
        custom.getContObj().setMaxPrice(5000);
        ListSpecVo.Custom.SpecMenuVo preset = new ListSpecVo.Custom.SpecMenuVo();
        preset.setStrSpecGroupTitle("1000~2000mg");
        custom.getSpecMenuList().add(preset);
        SubitemSearchBinding row = SubitemSearchBinding.inflate(LayoutInflater.from(activity));
        BravaTecDefaultSubViewHealthHolder holder = new BravaTecDefaultSubViewHealthHolder(activity.presenter, row);
        holder.bind(new ListBravaTecFilterVo("함량", "", "CUSTOM", custom, false, true, true, 0, false));
        holder.setPriceRange("1000", "2000"); // as the picked preset writes its range into the unfocused fields
        // The four-digit values are expected exactly as given, with no separator inserted into the
        // fields.
        assertEquals("1000", row.llMartfinderSubitemSearch.etStartPrice.getText().toString());
        assertEquals("2000", row.llMartfinderSubitemSearch.etEndPrice.getText().toString());
    }

    @Test
    public void aBrandLedByABracketStaysInTheNameSortedBrandList() throws Exception {
        LpActivity activity = open();
        ArrayList<ListSpecVo.CodeValue> brands = new ArrayList<>();
        // Three names in this order: two plain ones and a third that starts with "(".
        for (String name : List.of("삼성", "(주)한빛", "LG")) {
            ListSpecVo.CodeValue brand = new ListSpecVo.CodeValue();
            brand.setName(name);
            brands.add(brand);
        }
        BravaTecDefaultSearchSortHolder holder = new BravaTecDefaultSearchSortHolder(activity.presenter,
                BravatecSortBinding2.inflate(LayoutInflater.from(activity)), new BravaTecDefaultViewAdapter(activity, new RecyclerView(activity)));
        holder.bindFilter(new ListBravaTecFilterVo("브랜드", "", "BRAND", brands, false, true, true, 0, false));
        // The expected list is the first input, then the third, then the second. The bracket-led
        // name must come last and must not be dropped.
        assertEquals(List.of(brands.get(0), brands.get(2), brands.get(1)), holder.getSortedItems());
    }

    @Test
    public void aSelectedCategoryValueRowShowsTheCheckedIcon() throws Exception {
        LpActivity activity = open();
        ListSpecVo.CodeValue value = new ListSpecVo.CodeValue();
        value.setParentType("CATEGORY");
        value.setName("노트북");
        value.setCodevalueSelected(true);
        // The fully qualified name is needed because a different BravaTecFilterAdapter, from
        // app.finder.adapter, is already imported.
        com.minovo.android.views.bravatec.defaulttype.BravaTecFilterAdapter adapter =
                new com.minovo.android.views.bravatec.defaulttype.BravaTecFilterAdapter(activity.presenter, (data, position) -> { });
        adapter.updateItems(new ArrayList<>(List.of(value)));
        RecyclerView filter = new RecyclerView(activity);
        filter.setLayoutManager(new LinearLayoutManager(activity));
        // The holder is created and bound directly, with no layout pass, so the icon is set by
        // onBind alone.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(filter, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        ImageView icon = ((CodeValueViewHolder) holder).getBinding().radioImage;
        // Compares the resource id each drawable was created from, because two getDrawable calls
        // return distinct Drawable objects.
        assertEquals(shadowOf(ContextCompat.getDrawable(activity, R.drawable.iconChecked)).getCreatedFromResId(), shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theOptionRowsBrandChipTakesTheBrandOffAndGivesTheListBack() throws Exception {
        LpActivity activity = open();
        inFilterRow(activity, "Apple").performClick();
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 1; i++) idle();
        int p = 0;
        while (!(activity.adapter.items.get(p) instanceof LpListOptionSelectVo)) p++;
        SrpActivityTest.clickable(withText(SrpActivityTest.rowAt(activity.recyclerView, p), "Apple")).performClick(); // the list's option row
        // Tapping the brand chip in the option row must bring the total back to three.
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 3; i++) idle();
        assertEquals(3, activity.presenter.getGoodsCnt().getTotalCnt());
        assertTrue(shown(activity.recyclerView).contains("LG 그램 16 노트북"));
    }

    /** The tappable view of the list's filter row that shows text (a brand's chip, the row's "more"), scrolled into view. */
    private static View inFilterRow(LpActivity activity, String text) throws InterruptedException {
        int p = 0;
        while (!(activity.adapter.items.get(p) instanceof ListSpecVo.WrapperBravaTecFilterVo)) p++;
        activity.recyclerView.scrollToPosition(p);
        idle();
        // findViewHolderForAdapterPosition is null when the row is not laid out, and withText is
        // null when no visible view shows the text. Either way the loop below then fails with an
        // exception rather than returning a wrong view.
        View chip = withText(activity.recyclerView.findViewHolderForAdapterPosition(p).itemView, text);
        while (!chip.hasOnClickListeners()) chip = (View) chip.getParent();
        return chip;
    }

    /** The visible view under view that shows text, or null. */
    public static View withText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The stand-in's wish list of tok-alice (requestZzimList.jsp). */
    private static String wished() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/m/api/requestZzimList.jsp?t1=tok-alice").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // Sleeps 50 ms of real time so background work such as network calls can progress, then
    // advances the paused main looper 50 ms so posted and delayed messages run.
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    // Collects the non-empty texts of visible TextViews depth-first. Buttons and EditTexts are
    // TextViews, so their labels and contents are included too.
    private static void texts(View view, Set<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}

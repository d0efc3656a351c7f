package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.BravaTecItemBinding;
import app.main.activity.PelvaTorBaseActivity;
import backend.StubServer;
import com.minovo.android.R;
import com.minovo.android.views.holder.pelvator.LpBravaTecHeaderHolderNew;
import com.minovo.android.vo.pelvator.LpListHeaderVo;
import com.minovo.android.vo.pelvator.LpListOptionSelectVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.SrpLinkageKeywordVo;
import java.nio.file.Path;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Search results as SearchUtil.moveToSrp opens them (extras keyword, cate): the list shows the goods the backend finds, and a result opens
 * its product page; the header's detail filter opens the finder, whose price range, in-result keyword and sort change the list (its count,
 * which reads the goods found, applies the sort; a pick undone by its chip or its emptied field gives the list back), and its category
 * button opens the results' category list, whose sub-category narrows the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class SrpActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception { // the backend stand-in, reached as the JVM's proxy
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

    /** The results of keyword, once the reply's rows are listed. */
    private static SrpActivity open(String keyword) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SrpActivity.class).putExtra("keyword", keyword).putExtra("cate", "");
        SrpActivity activity = Robolectric.buildActivity(SrpActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.recyclerView.getAdapter().getItemCount() < 3; i++) idle();
        return activity;
    }

    @Test
    public void keywordSearchListsTheMatchingProducts() throws Exception {
        SrpActivity activity = open("에어");
        String shown = LpActivityTest.shown(activity.recyclerView); // each row in turn, as scrolling shows it
        System.out.println("SrpActivity rows " + activity.adapter.items.size() + ":\n" + shown);
        assertEquals("에어", ((TextView) activity.findViewById(R.id.tv_keyword)).getText().toString());
        // the two goods whose names hold the keyword, best seller first; nothing else
        int airpods = shown.indexOf("애플 에어팟 4"), shoes = shown.indexOf("나이키 에어맥스 운동화");
        assertTrue(shown, airpods >= 0 && shoes > airpods);
        assertFalse(shown, shown.contains("LG 그램 16 노트북"));
        assertEquals(2, activity.presenter.getGoodsCnt().getTotalCnt());
    }

    @Test
    public void aResultOpensItsProductPage() throws Exception {
        SrpActivity activity = open("에어");
        rowOf(activity, "10003").findViewById(R.id.X3).performClick(); // the card's main area
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("/m/vip.jsp?modelno=10003"));
    }

    @Test
    public void theLinkedKeywordRowBoundToNewKeywordsShowsThem() throws Exception {
        SrpActivity activity = open("에어");
        activity.adapter.items.add(0, new SrpLinkageKeywordVo(new JSONObject("{\"data\":[\"에어팟\",\"에어컨\"]}")));
        activity.adapter.notifyItemInserted(0);
        rowAt(activity.recyclerView, 0);
        activity.adapter.items.set(0, new SrpLinkageKeywordVo(new JSONObject("{\"data\":[\"버즈\",\"그램\"]}")));
        activity.adapter.notifyItemChanged(0);
        View row = rowAt(activity.recyclerView, 0);
        assertTrue(LpActivityTest.withText(row, "버즈") != null);
        assertEquals(null, LpActivityTest.withText(row, "에어팟"));
    }

    @Test
    public void theFindersPriceRangeAppliedByItsCardNarrowsTheListAndItsChipGivesItBack() throws Exception {
        SrpActivity activity = open("에어");
        View row = finderRow(activity, "가격"); // the header's detail filter opens the finder
        assertEquals(View.VISIBLE, activity.bravaTecView.getVisibility());
        EditText start = row.findViewById(R.id.etStartPrice), end = row.findViewById(R.id.etEndPrice);
        start.performClick(); // the field takes the focus, and is typed in
        start.setText("150000");
        end.performClick();
        end.setText("250000");
        View apply = clickable(LpActivityTest.withText(row, "적용")); // the card around its label
        assertTrue(apply.getWidth() > 0 && apply.getHeight() > 0);
        apply.performClick();
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 1; i++) idle();
        String shown = LpActivityTest.shown(activity.recyclerView);
        assertEquals(1, activity.presenter.getGoodsCnt().getTotalCnt());
        assertTrue(shown, shown.contains("애플 에어팟 4") && !shown.contains("나이키 에어맥스 운동화")); // 199,000 and 139,000
        undo(activity, "15만원~25만원", 2); // its chip in the finder's option bar
        assertTrue(LpActivityTest.shown(activity.recyclerView).contains("나이키 에어맥스 운동화"));
    }

    @Test
    public void anInResultKeywordAppliedByTheKeyboardNarrowsTheListAndItsEmptiedFieldGivesItBack() throws Exception {
        SrpActivity activity = open("에어");
        EditText keyword = finderRow(activity, "결과 내 재검색").findViewById(R.id.etBravatecSubviewInsearchkeyword);
        keyword.setText("운동화");
        pressAction(keyword);
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 1; i++) idle();
        String shown = LpActivityTest.shown(activity.recyclerView);
        assertEquals(1, activity.presenter.getGoodsCnt().getTotalCnt());
        assertTrue(shown, shown.contains("나이키 에어맥스 운동화") && !shown.contains("애플 에어팟 4"));
        activity.onBackPressed();
        idle();
        View row = finderRow(activity, "가격"); // a range that holds both goods, beside the keyword
        EditText start = row.findViewById(R.id.etStartPrice), end = row.findViewById(R.id.etEndPrice);
        start.performClick();
        start.setText("100000");
        end.performClick();
        end.setText("200000");
        pressAction(end);
        idle();
        activity.onBackPressed(); // the finder reopened counts the held picks: "1개 상품보기"
        idle();
        keyword = finderRow(activity, "결과 내 재검색").findViewById(R.id.etBravatecSubviewInsearchkeyword);
        keyword.setText("");
        pressAction(keyword);
        idle();
        View bar = activity.bravaTecView.getOptionBar();
        assertEquals(null, LpActivityTest.withText(bar, "운동화")); // the emptied pick's chip leaves, the range's stays
        assertTrue(LpActivityTest.withText(bar, "10만원~20만원") != null);
        undo(activity, null, 2);
        assertTrue(LpActivityTest.shown(activity.recyclerView).contains("애플 에어팟 4"));
    }

    @Test
    public void aPickHeldWhenTheBackKeyClosesTheFinderShowsItsChipWhenTheFinderOpensAgain() throws Exception {
        SrpActivity activity = open("에어");
        EditText keyword = finderRow(activity, "결과 내 재검색").findViewById(R.id.etBravatecSubviewInsearchkeyword);
        keyword.setText("운동화");
        pressAction(keyword);
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 1; i++) idle();
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, activity.bravaTecView.getVisibility());
        header(activity).mCardLayout.performClick(); // the finder opens again
        undo(activity, "운동화", 2);
    }

    @Test
    public void aSecondPriceRangeReplacesTheFirstOnesChipAndPick() throws Exception {
        SrpActivity activity = open("에어");
        View row = finderRow(activity, "가격");
        EditText start = row.findViewById(R.id.etStartPrice), end = row.findViewById(R.id.etEndPrice);
        start.performClick(); // the field takes the focus, and is typed in
        start.setText("150000");
        end.performClick();
        end.setText("250000");
        pressAction(end);
        for (int i = 0; i < 100 && !goods(activity).equals("10003 "); i++) idle();
        start.performClick();
        start.setText("100000");
        end.performClick();
        end.setText("150000");
        pressAction(end);
        for (int i = 0; i < 100 && !goods(activity).equals("10004 "); i++) idle();
        assertEquals("10004 ", goods(activity)); // 139,000, not 199,000
        assertEquals(null, LpActivityTest.withText(activity.bravaTecView.getOptionBar(), "15만원~25만원"));
        undo(activity, "10만원~15만원", 2);
    }

    @Test
    public void theOptionRowsCategoryChipTakesTheCategoryOffAndGivesTheListBack() throws Exception {
        SrpActivity activity = open("에어");
        header(activity).sortLayout.performClick(); // the header's category button
        idle();
        pick(activity, "디지털");
        pick(activity, "음향기기");
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 1; i++) idle();
        int p = 0;
        while (!(activity.adapter.items.get(p) instanceof LpListOptionSelectVo)) p++;
        clickable(LpActivityTest.withText(rowAt(activity.recyclerView, p), "디지털 > 음향기기")).performClick(); // the list's option row
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 2; i++) idle();
        assertEquals(2, activity.presenter.getGoodsCnt().getTotalCnt());
        assertTrue(LpActivityTest.shown(activity.recyclerView).contains("나이키 에어맥스 운동화"));
    }

    /** Undoes a finder pick by a tap on its chip (chip null: once its field is emptied), and the finder's "show N goods" counts and lists all goods again. */
    static void undo(PelvaTorBaseActivity activity, String chip, int all) throws InterruptedException {
        idle();
        if (chip != null) clickable(LpActivityTest.withText(activity.bravaTecView.getOptionBar(), chip)).performClick();
        TextView count = activity.bravaTecView.getBinding().getTotalCntText();
        for (int i = 0; i < 100 && !count.getText().toString().equals(all + "개 상품보기"); i++) idle();
        assertEquals(all + "개 상품보기", count.getText().toString());
        count.performClick();
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != all; i++) idle();
        assertEquals(all, activity.presenter.getGoodsCnt().getTotalCnt());
    }

    @Test
    public void aSortChosenInTheFinderOrdersTheList() throws Exception {
        SrpActivity activity = open("에어");
        assertEquals("10003 10004 ", goods(activity)); // best seller first
        header(activity).mCardLayout.performClick();
        idle();
        RecyclerView finder = activity.bravaTecView.getBinding().getRecyclerDefaultView();
        RecyclerView sorts = rowAt(finder, positionOf(finder, "정렬")).findViewById(R.id.rv_sort_list);
        clickable(LpActivityTest.withText(rowAt(sorts, positionOf(sorts, "최저가순")), "최저가순")).performClick();
        TextView count = activity.bravaTecView.getBinding().getTotalCntText(); // the finder's "show N goods"
        for (int i = 0; i < 100 && !count.getText().toString().equals("2개 상품보기"); i++) idle();
        assertEquals("2개 상품보기", count.getText().toString()); // the goods the keyword finds
        count.performClick();
        for (int i = 0; i < 100 && !goods(activity).equals("10004 10003 "); i++) idle();
        assertEquals(View.GONE, activity.bravaTecView.getVisibility());
        assertEquals("10004 10003 ", goods(activity)); // 139,000 before 199,000
    }

    /** The model numbers of the listed goods, in their order. */
    static String goods(PelvaTorBaseActivity activity) {
        StringBuilder listed = new StringBuilder();
        for (Object item : activity.adapter.items) if (item instanceof PelvaTorListVo) listed.append(((PelvaTorListVo) item).strModelNo).append(' ');
        return listed.toString();
    }

    @Test
    public void theHeadersCategoryButtonOpensTheResultsCategoryListWhoseSubCategoryNarrowsTheList() throws Exception {
        SrpActivity activity = open("에어");
        header(activity).sortLayout.performClick(); // the header's category button
        idle();
        // the categories of the goods found (stub-data.tsv: cate rows DIGITAL and FASHION)
        assertTrue(positionOf(categories(activity), "디지털") >= 0 && positionOf(categories(activity), "패션") >= 0);
        pick(activity, "디지털");
        pick(activity, "음향기기"); // of its sub-categories (subcate rows)
        for (int i = 0; i < 100 && activity.presenter.getGoodsCnt().getTotalCnt() != 1; i++) idle();
        String shown = LpActivityTest.shown(activity.recyclerView);
        assertEquals(1, activity.presenter.getGoodsCnt().getTotalCnt());
        assertTrue(shown, shown.contains("애플 에어팟 4") && !shown.contains("나이키 에어맥스 운동화"));
    }

    @Test
    public void theCategoryPathsLastStepItsMiddleStepAndAllEachGiveTheWiderListBack() throws Exception {
        SrpActivity activity = open("에어");
        header(activity).sortLayout.performClick(); // the header's category button
        idle();
        for (String step : new String[] {"음향기기", "디지털", "전체"}) { // of the path 전체 > 디지털 > 음향기기 above the category list
            if (positionOf(categories(activity), "음향기기") < 0) pick(activity, "디지털");
            pick(activity, "음향기기");
            for (int i = 0; i < 100 && !goods(activity).equals("10003 "); i++) idle();
            assertEquals("10003 ", goods(activity));
            clickable(LpActivityTest.withText(((ViewGroup) categories(activity).getParent()).getChildAt(0), step)).performClick();
            for (int i = 0; i < 100 && !goods(activity).equals("10003 10004 "); i++) idle();
            assertEquals(step, "10003 10004 ", goods(activity));
        }
    }

    /** Taps the category name in the results' category list once it is listed. */
    private static void pick(SrpActivity activity, String name) throws InterruptedException {
        for (int i = 0; i < 100 && positionOf(categories(activity), name) < 0; i++) idle();
        clickable(LpActivityTest.withText(rowAt(categories(activity), positionOf(categories(activity), name)), name)).performClick();
    }

    /** The results' category list, shown in the list's first row. */
    private static RecyclerView categories(SrpActivity activity) throws InterruptedException {
        activity.recyclerView.scrollToPosition(0);
        idle();
        View categories = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_list);
        assertTrue(categories.isShown());
        return (RecyclerView) categories;
    }

    /** The list header's bar (the row after the filter row), scrolled into view. */
    static BravaTecItemBinding header(PelvaTorBaseActivity activity) throws InterruptedException {
        int p = 0;
        while (!(activity.adapter.items.get(p) instanceof LpListHeaderVo)) p++;
        activity.recyclerView.scrollToPosition(p);
        idle();
        return (BravaTecItemBinding) ((LpBravaTecHeaderHolderNew) activity.recyclerView.findViewHolderForAdapterPosition(p)).getBinding();
    }

    /** The finder's row below its title's row, the finder opened by the list header's detail filter and the row by a tap on its title. */
    static View finderRow(PelvaTorBaseActivity activity, String title) throws InterruptedException {
        header(activity).mCardLayout.performClick(); // the header's detail filter
        idle();
        RecyclerView finder = activity.bravaTecView.getBinding().getRecyclerDefaultView();
        int p = positionOf(finder, title);
        finder.findViewHolderForAdapterPosition(p).itemView.performClick(); // opens the row below its title
        return rowAt(finder, p + 1);
    }

    /** The keyboard's action key on field, as the keyboard offers it: the field's action, or a new line in a field of several lines. */
    static void pressAction(EditText field) {
        EditorInfo info = new EditorInfo();
        InputConnection keyboard = field.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) keyboard.commitText("\n", 1);
        else keyboard.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
    }

    /** The position of the first row of list that shows text, each row scrolled to in turn; -1 when none does. */
    static int positionOf(RecyclerView list, String text) throws InterruptedException {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            if (LpActivityTest.withText(rowAt(list, p), text) != null) return p;
        }
        return -1;
    }

    /** The row at position p of list, scrolled into view. */
    static View rowAt(RecyclerView list, int p) throws InterruptedException {
        list.scrollToPosition(p);
        idle();
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    /** view, or the first of its parents that takes clicks. */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The row of the goods modelNo, scrolled into view. */
    static View rowOf(PelvaTorBaseActivity activity, String modelNo) throws InterruptedException {
        int p = 0;
        while (!(activity.adapter.items.get(p) instanceof PelvaTorListVo && modelNo.equals(((PelvaTorListVo) activity.adapter.items.get(p)).strModelNo))) p++;
        activity.recyclerView.scrollToPosition(p);
        idle();
        return activity.recyclerView.findViewHolderForAdapterPosition(p).itemView;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}

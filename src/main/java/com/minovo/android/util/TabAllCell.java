/*
 * Builds and queries the home screen's flat page layout from a list of tab JSON objects (TABS).
 * setTabs turns each entry into a TabMainCell holding one or more TabSubCell pages and wraps them
 * as a hidden copy of the last tab, a buffer, the real tabs, then a trailing buffer. The result
 * goes into the static arrTabMainData and the static counters allSize, tabLength, tabLastRowIndex
 * and homeIndex. Each sub cell is one row, numbered in list order, and the query methods convert
 * between that row number, the position among shown tabs, the cell ids and sub-tab modes. Each
 * query first calls isArrTabMainDataNullLoad, so the layout is built on first use. Callers get the
 * object through getInstance, which holds both it and the activity only weakly.
 */
package com.minovo.android.util;

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.MainBufferFragment;
import com.minovo.android.act.main.mainFragment.MainDealFragment;
import com.minovo.android.act.main.mainFragment.MainEventFragment;
import com.minovo.android.act.main.mainFragment.MainHomeFragment;
import com.minovo.android.act.main.mainFragment.MainMyEclubFragment;
import com.minovo.android.act.main.mainFragment.MainPickFragment;
import com.minovo.android.act.main.mainFragment.MainSeasonFragment;
import com.minovo.android.act.main.mainFragment.MainShopFragment;
import com.minovo.android.act.main.mainFragment.MainGardaNixFragment;
import com.minovo.android.act.main.mainFragment.MainGalriVan2018BigCardFragment;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.vo.DealTabVo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Cell ids follow a scheme: id / 100 picks the tab cell and id % 100 is the sub page inside it, so
 * HOTDEAL pages are 200 and 201 and the lookup methods compare ids this way.
 */
public class TabAllCell {

    /**
     * Id of the empty buffer cells placed around the real tabs; 7000 / 100 = 70, which no other
     * code here shares.
     */
    public static final int CODE_P_BUFFER = 7000;
    public static final int CODE_P_SHOP = 700;
    public static final int CODE_P_SHOPPINGTIP = 500;
    public static final int CODE_P_PLAN = 400;
    public static final int CODE_P_DEAL = 200;
    public static final int CODE_P_HOME = 100;
    /**
     * Alias of the home tab id.
     */
    public static final int CODE_P = CODE_P_HOME;

    /**
     * Ids in this group are multiples of 1000, so each keeps a distinct id / 100 from the smaller
     * ones above.
     */
    public static final int CODE_P_MYECLUB = 15000;
    public static final int CODE_P_PCIK = 14000;
    public static final int CODE_P_SHOPPINGNKOW = 13000;
    public static final int CODE_P_SHOPPINGNEWS = 10000;
    public static final int CODE_P_SEASON = 9000;
    public static final int CODE_P_TRANDPICKUP = 600;

    /**
     * Tab definitions as JSON objects, one per tab, read by key (NAME, TITLE, EXTRADATA, MARK,
     * TITLE_IMG, TITLEIMG_WIDTH, TITLEIMG_HEIGHT). It belongs to the instance, so a new instance
     * starts empty while the static list and counters below still hold the previous build.
     */
    public ArrayList<JSONObject> TABS = new ArrayList<>();
    /**
     * Flat layout built by setTabs and shared by every instance; its sub cells, taken in order,
     * define the row numbers used by all lookups.
     */
    static ArrayList<TabMainCell> arrTabMainData;
    // Counted from the shared list, so shared like it.
    static int allSize;

    /**
     * Set to true by the constructor and never reset here, so after the first construction
     * getInstance only builds a new object when the weak reference has been cleared.
     */
    private static boolean isLoad;
    /**
     * Weak, so the instance can be collected; getInstance then creates a fresh one.
     */
    private static WeakReference<TabAllCell> mTabAllCell;
    /**
     * Activity used for data loading and error reports; weak so the activity can be collected.
     */
    private static WeakReference<BaseActivity> mBaseActivity;

    /**
     * Set by setTabs to the first row of the last cell flagged as home.
     */
    public static int homeIndex = 0; // 메인 탭의 index
    public static int tabLastRowIndex = 0; //  메인 탭의 TabLayout 에 존재하는 점유 Cell 위치 index
    static int tabLength = 0; // TabLayout 에 표시되는 탭 개수

    HashMap<String, Integer> mapTabIndex;
    /**
     * Next position among shown tabs, handed out by getTabData; reset by init and at the start of
     * each setTabs run.
     */
    int tabIndex = 0;


    /**
     * Returns the cached instance, or a new one when the weak reference is empty or cleared. The
     * activity is stored only when none is held or it has been collected, so a later call with
     * another activity keeps the first one while it is alive. The class lock makes the check and
     * the replacement of both references one step.
     */
    public static TabAllCell getInstance(BaseActivity baseActivity) {


        synchronized (TabAllCell.class) {

            TabAllCell tabAllCell = mTabAllCell == null ? null : mTabAllCell.get();
            if(tabAllCell == null || !isLoad){

                tabAllCell = new TabAllCell();
                mTabAllCell = new WeakReference<TabAllCell>(tabAllCell);
            }

            if(mBaseActivity == null || mBaseActivity.get() == null ){

                mBaseActivity = new WeakReference<BaseActivity>(baseActivity);
            }

            return tabAllCell;

        }
    }


    /**
     * Marks that an instance now exists, which getInstance checks before reusing the cached one.
     */
    public TabAllCell() {

        isLoad = true;
        if(TABS == null) TABS = new ArrayList<>();

    }


    /**
     * Empties TABS, the shared layout and the id map and resets the tab counter, creating the
     * collections if they are null. It does not reset the static counters, which keep their last
     * values until setTabs runs again.
     */
    public void init() {

        if(TABS == null) TABS = new ArrayList<>();
        TABS.clear();
        tabIndex = 0;

        if (arrTabMainData == null) arrTabMainData = new ArrayList<>();
        arrTabMainData.clear();
        if (mapTabIndex == null) mapTabIndex = new HashMap<>();
        mapTabIndex.clear();

    }

    /**
     * Incremented on each setTabs call and reset to 0 only when a build produces at least one
     * cell, so it counts consecutive empty builds.
     */
    private static int retrycount = 0; // 잘못된 tab 데이터 얻어 올때, retry count

    /**
     * Rebuilds arrTabMainData from TABS and then recomputes the static counters. Example with TABS
     * = [HOME, HOTDEAL, PICK]: the list becomes [PICK hidden, BUFFER, HOME, HOTDEAL, PICK,
     * BUFFER]. HOTDEAL has 2 sub cells and the rest have 1, so there are 7 rows and HOME starts at
     * row 2.
     */
    public void setTabs() {

        retrycount++;
        BaseActivity baseActivity = mBaseActivity.get();
        TabMainCell tmp_TabMainCell;
        if (arrTabMainData == null) arrTabMainData = new ArrayList<>();
        // With no tab definitions, the saved dynamic-tab data is handed to
        // ExtraFragmentData.parsingDynamicTabs before TABS is read below.
        if (TABS == null || TABS.size() == 0) {
                ExtraFragmentData.getInstance(baseActivity).parsingDynamicTabs(ExtraFragmentData.getInstance(baseActivity).getSaveData());
        }

        // Shown tabs are numbered from 0 on every rebuild; the hidden copy takes no number,
        // because it is built with tabLayoutShow false.
        tabIndex = 0;
        arrTabMainData.clear();
        for (int i = 0; i < TABS.size(); i++) {
            try {

                // The first pass also puts in front a hidden copy of the last tab and a buffer,
                // both before tab 0. They all sit in one try, so an exception while building the
                // copy or the buffer also drops tab 0 from the list.
                if (i == 0) {

                    // 마지막 탭을 TabLayout 에 표시하지 않는 셀로 맨 앞에 추가
                    TabMainCell buffer = getTabData(TABS.size() - 1, false);
                    if (buffer != null) {
                        arrTabMainData.add(buffer);
                    }

                    // [S] 버퍼 영역
                    tmp_TabMainCell = new TabMainCell.TabMainCellBuilder()
                            .setTitle("")
                            .setId(CODE_P_BUFFER)
                            .addSubCell(new TabSubCell(MainBufferFragment.newInstance(CODE_P_BUFFER)))
                            .addTabSubCellGaScreen("home_buffer")// 유저 행동 분석
                            .build();

                    arrTabMainData.add(tmp_TabMainCell);
                    // [E] 버퍼 영역

                }

                // Unknown NAME values come back as null and are skipped, so the list can hold
                // fewer real tabs than TABS has entries.
                TabMainCell tmp = getTabData(i, true);

                if (tmp != null) {
                    arrTabMainData.add(tmp);
                }

                // The trailing buffer is added only in the last pass, so an exception there leaves
                // the list without it.
                if (i == TABS.size() -1) {

                    // 버퍼 영역 (맨아래에도 동일하게)
                    tmp_TabMainCell = new TabMainCell.TabMainCellBuilder()
                            .setTitle("")
                            .setId(CODE_P_BUFFER)
                            .addSubCell(new TabSubCell(MainBufferFragment.newInstance(CODE_P_BUFFER)))
                            .addTabSubCellGaScreen("home_buffer")// 유저 행동 분석
                            .build();
                    arrTabMainData.add(tmp_TabMainCell);
                }

            } catch (Exception e) {

                // A failing tab is logged and reported, and the loop goes on with the next one.
                Utils.Print(e.toString());
                ErrorLogSend.getInstance(baseActivity).Send("DATA_TABDATA", "탭 데이터 상세 세팅 오류 " + e.getMessage());
            }
        }


        // The counters are reset before the recount, so an empty build leaves them all at 0.
        allSize = 0;
        tabLength = 0;
        tabLastRowIndex = 0;
        homeIndex = 0;
        // In the example, allSize ends at 7. If only the three real tabs are counted as shown,
        // tabLength is 3 and tabLastRowIndex is 5, the last row of the shown PICK. An empty build
        // leaves retrycount as it was.
        if (TabAllCell.arrTabMainData != null && TabAllCell.arrTabMainData.size() > 0) {
            retrycount = 0;
            for (int i = 0; i < TabAllCell.arrTabMainData.size(); i++) {

                // homeIndex is taken before this cell's rows are added, so it is the cell's first
                // row; a hidden copy of a HOME tab sets it first, then a later HOME cell replaces
                // it.
                if(TabAllCell.arrTabMainData.get(i).home) homeIndex = allSize;
                allSize += TabAllCell.arrTabMainData.get(i).getSubCells().size();
                // tabLastRowIndex is the last row of the latest shown cell, which is allSize minus
                // one at this point.
                if (TabAllCell.arrTabMainData.get(i).isTabLayoutShow()) {

                    tabLength += 1;
                    tabLastRowIndex = allSize - 1;
                }
            }
        }
    }


    /**
     * Total number of rows, building the layout first if it is empty.
     */
    public int getAllSize(){
        isArrTabMainDataNullLoad();
        return allSize;
    }

    /**
     * Number of shown tabs, building the layout first if it is empty.
     */
    public  int getTabLength(){
        isArrTabMainDataNullLoad();
        return tabLength;
    }

    /**
     * Builds the cell for TABS entry i. A shown cell takes the next tabIndex and a hidden one gets
     * -1. Fields missing from the JSON keep their "" default, and a type that matches no case
     * returns null.
     */
    private TabMainCell getTabData(int i, boolean tabLayoutShow) {
        TabMainCell tmp_TabMainCell = null;
        String type = "", title = "", extraData = "", mark = "", image = "", width = "", height = "";
        JSONObject tabCurrent = TABS.get(i);
        try {

            type = Utils.getData(tabCurrent, "NAME");
            title = Utils.getData(tabCurrent, "TITLE");

            extraData = Utils.getData(tabCurrent , "EXTRADATA");
            // On the dev server target, the production host in EXTRADATA is replaced by the dev
            // host before it reaches the PICK, MYECLUB or SEASON fragment.
            if((!Utils.isEmpty(extraData) && Cons.SERVER_TARGET.equals("dev"))) extraData = extraData.replace("m.pricecompare.example", "dev.pricecompare.example");

            mark = Utils.getData(tabCurrent, "MARK");
            image = Utils.getData(tabCurrent, "TITLE_IMG");
            height = Utils.getData(tabCurrent, "TITLEIMG_HEIGHT");
            width = Utils.getData(tabCurrent, "TITLEIMG_WIDTH");

        } catch (Exception e) {
            e.printStackTrace();
        }

        BaseActivity baseActivity = mBaseActivity.get();
        TabMainCell.TabMainCellBuilder tmp_TabMainCell_Builder;
        // Each case sets a fixed id, the fragments for its sub pages, and its screen and event
        // tags for user behaviour tracking. HOTDEAL and BESTSHOP also set sub-tab modes (3 and 0)
        // that the mode lookups below search by; PLAN2022 sets mode 1.
        switch (type) {

            case "SEASON":// 시즌 탭 (id값의 마지막 끝 2자리는 tabLayout 에서 id 당 위치 값 찾을 때 사용)
                tmp_TabMainCell_Builder = new TabMainCell.TabMainCellBuilder()
                        .setTitle(title).setType(type)
                        .setTabTAG(mark)
                        .setImage(image, width, height)
                        .setId(CODE_P_SEASON);
                // Post-increment, so this cell takes the current number and the next shown cell
                // gets one more.
                tmp_TabMainCell_Builder.setTabIndex(tabLayoutShow ? tabIndex ++ : -1);
                tmp_TabMainCell = tmp_TabMainCell_Builder
                        .setTabLayoutShow(tabLayoutShow)
                        .addSubCell(new TabSubCell(MainSeasonFragment.newInstance(CODE_P_SEASON, extraData, title)))
                        .addTabMainCellGaScreen("home_season")
                        .addTabMainCellGaEvent("home_tab;;seasondeal;;")
                        .build();

                break;
            case "BUFFER":// 버퍼 탭
                tmp_TabMainCell_Builder = new TabMainCell.TabMainCellBuilder()
                        .setTitle("").setType(type)
                        .setTabTAG(mark)
                        .setImage(image, width, height)
                        .setId(CODE_P_BUFFER);
                tmp_TabMainCell_Builder.setTabIndex(tabLayoutShow ? tabIndex ++ : -1);
                tmp_TabMainCell = tmp_TabMainCell_Builder
                        .setTabLayoutShow(tabLayoutShow)
                        .addSubCell(new TabSubCell(MainBufferFragment.newInstance(CODE_P_BUFFER)))
                        .addTabMainCellGaScreen("home_buffer")
                        .addTabMainCellGaEvent("home_tab;;buffer;;")
                        .build();

                break;
            // MAIN and HOME build the same cell, the only kind flagged as home.
            case "MAIN":
            case "HOME":// 메인탭
                tmp_TabMainCell_Builder = new TabMainCell.TabMainCellBuilder()
                        .setTitle(title).setType(type)
                        .setTabTAG(mark)
                        .setImage(image, width, height)
                        .setId(CODE_P_HOME)
                        .setHome(true);
                tmp_TabMainCell_Builder.setTabIndex(tabLayoutShow ? tabIndex ++ : -1);
                tmp_TabMainCell = tmp_TabMainCell_Builder
                        .setTabLayoutShow(tabLayoutShow)
                        .addSubCell(new TabSubCell(MainHomeFragment.newInstance(CODE_P_HOME, "home_main")))
                        .addTabMainCellGaScreen("home_main")
                        .addTabMainCellGaEvent("home_tab;;home;;")
                        .build();

                break;
            case "TRANDPICKUP2018BIG":// 트랜드 픽업
                tmp_TabMainCell_Builder = new TabMainCell.TabMainCellBuilder()
                        .setTitle(title).setType(type)
                        .setTabTAG(mark)
                        .setImage(image, width, height)
                        .setId(CODE_P_TRANDPICKUP);

                tmp_TabMainCell_Builder.setTabIndex(tabLayoutShow ? tabIndex ++ : -1);
                    tmp_TabMainCell_Builder
                        .setTabLayoutShow(tabLayoutShow)
                        .addTabMainCellGaScreen("home_galrivan")
                        .addTabMainCellGaEvent("home_tab;;galrivan;;")
                        .addSubCell(new TabSubCell(MainGalriVan2018BigCardFragment.newInstance(CODE_P_TRANDPICKUP)));
                tmp_TabMainCell = tmp_TabMainCell_Builder.build();
                break;
            case "HOTDEAL":// 핫딜 탭
                // 딜 데이터가 없으면 로컬 데이터(tab.json) 사용
                try{
                // When no deal data is loaded, the bundled asset tab.json is parsed as a fallback;
                // any failure there is ignored and the tab is built with whatever deal data
                // exists.
                if(ExtraFragmentData.getInstance(baseActivity).getDealSize() == 0){
                    byte[] data = Utils.readAssetFile(baseActivity, "tab.json");

                    if(data != null) ExtraFragmentData.getInstance(baseActivity).parsingExtraDealTab(new JSONObject(new String(data)));
                }
                }catch (Exception e)  {

                }

                // The shared deal arrays are blanked first, so slots beyond the current deal count
                // do not keep values from an earlier build.
                Arrays.fill(Cons.DEAL_LIST_TITLE, "");
                Arrays.fill(Cons.DEAL_LIST_MALL, "");
                Arrays.fill(Cons.DEAL_LIST_URL, "");
                Arrays.fill(Cons.DEAL_LIST_LOGO, "");
                Arrays.fill(Cons.DEAL_LIST_SMALLLOGO, "");
                Arrays.fill(Cons.DEAL_LIST_FILE, "");
                Arrays.fill(Cons.DEAL_LIST_SHOPCODE, "");

                ArrayList<Object> dealTabFragment = new ArrayList<>();
                tmp_TabMainCell_Builder = new TabMainCell.TabMainCellBuilder()
                        .setTitle(title).setType(type)
                        .setTabTAG(mark)
                        .setImage(image, width, height)
                        .setId(CODE_P_DEAL);
                tmp_TabMainCell_Builder.setTabIndex(tabLayoutShow ? tabIndex ++ : -1);
                tmp_TabMainCell_Builder
                        .setTabLayoutShow(tabLayoutShow)
                        .setSubTabViewType(0)
                        .setSubTabMode(3)
                        .addTabMainCellGaScreen("home_hotdeal")
                        .addTabMainCellGaEvent("home_tab;;hotdeal;;");

                // Copies at most as many deals as the arrays can hold. Example: with 12 deals and
                // arrays of length 10, slots 0 to 9 are filled and the last two deals are not
                // copied.
                for(int j = 0; j < ExtraFragmentData.getInstance(baseActivity).getDealSize() && j < Cons.DEAL_LIST_TITLE.length; j++){

                    DealTabVo dealTabVo = ExtraFragmentData.getInstance(baseActivity).mDealData.get(j);
                    Cons.DEAL_LIST_TITLE[j] = dealTabVo.title;
                    Cons.DEAL_LIST_MALL[j] = dealTabVo.mall;
                    Cons.DEAL_LIST_URL[j] = dealTabVo.url;
                    Cons.DEAL_LIST_LOGO[j] = dealTabVo.logo350;
                    Cons.DEAL_LIST_SMALLLOGO[j] = dealTabVo.smalllogo;
                    Cons.DEAL_LIST_FILE[j] = dealTabVo.file;
                    Cons.DEAL_LIST_SHOPCODE[j] = dealTabVo.shopcode;

                    dealTabFragment.add(dealTabVo.logo350);
                }
                // First sub page (id 200) gets the collected large logos; the second (id 201) gets
                // the category list.
                tmp_TabMainCell_Builder
                        .addSubCell(new TabSubCell("몰별베스트", MainDealFragment.newInstance(R.layout.frag_deal_listview, R.id.best_list, 0, 3, CODE_P_DEAL, 0), dealTabFragment));

                // The category list comes from ExtraFragmentData when it has items, otherwise from
                // the list kept in shared preferences.
                dealTabFragment = new ArrayList<>();
                if (ExtraFragmentData.mCategoryList == null || ExtraFragmentData.mCategoryList.size() <= 0) {
                    dealTabFragment.addAll(DDCategoryInfo.getInstance(baseActivity).getCateListFromSharePreference());
                } else {
                    dealTabFragment.addAll(ExtraFragmentData.mCategoryList);
                }

                // CODE_P_DEAL + 1 makes this page's id end in 01, which getRowIndex_fromFragmentId
                // turns into an offset of 1 row.
                tmp_TabMainCell_Builder.addSubCell(new TabSubCell("카테고리", MainDealFragment.newInstance(R.layout.frag_deal_listview, R.id.best_list, 1, 3, CODE_P_DEAL + 1, 1), dealTabFragment));
                tmp_TabMainCell = tmp_TabMainCell_Builder.build();

                break;
            // 기획전 탭
            case "PLAN2022":
                tmp_TabMainCell_Builder = new TabMainCell.TabMainCellBuilder()
                        .setTitle(title).setType(type)
                        .setTabTAG(mark)
                        .setImage(image, width, height)
                        .setId(CODE_P_PLAN);

                tmp_TabMainCell_Builder.setTabIndex(tabLayoutShow ? tabIndex ++ : -1);
                tmp_TabMainCell = tmp_TabMainCell_Builder
                        .setTabLayoutShow(tabLayoutShow)
                        .setSubTabMode(1)
                        .setSubTabViewType(0)
                        .addTabMainCellGaScreen("home_promotion")
                        .addTabMainCellGaEvent("home_tab;;event_promotion;;")
                        .addSubCell(new TabSubCell("인기 기획전", MainEventFragment.newInstance(1, 1, CODE_P_PLAN)))
                        .build();

                break;
            // Without best-deal data from ExtraFragmentData, a fixed list of eight malls with
            // codes and logo images is used for the first sub page.
            case "BESTSHOP":// 몰별 베스트 탭 (데이터가 없으면 기본 몰 목록 사용)

                ArrayList<Object> bestshopTabFragment = new ArrayList<>();
                if (ExtraFragmentData.mBestDealData != null && ExtraFragmentData.mBestDealData.size() > 0) {
                    bestshopTabFragment.addAll(ExtraFragmentData.mBestDealData);
                } else {

                    bestshopTabFragment.add(new ExtraFragmentData.ExtraBestDealVo("지마켓", "536", "http://img.pricecompare-cdn.example/images/mobilefirst/bestshop/icon_main_mall_logo_01.png"));
                    bestshopTabFragment.add(new ExtraFragmentData.ExtraBestDealVo("옥션", "4027", "http://img.pricecompare-cdn.example/images/mobilefirst/bestshop/icon_main_mall_logo_02.png"));
                    bestshopTabFragment.add(new ExtraFragmentData.ExtraBestDealVo("11번가", "5910", "http://img.pricecompare-cdn.example/images/mobilefirst/bestshop/icon_main_mall_logo_03.png"));
                    bestshopTabFragment.add(new ExtraFragmentData.ExtraBestDealVo("인터파크", "55", "http://img.pricecompare-cdn.example/images/mobilefirst/bestshop/icon_main_mall_logo_04.png"));
                    bestshopTabFragment.add(new ExtraFragmentData.ExtraBestDealVo("CJmall", "6665", "http://img.pricecompare-cdn.example/images/mobilefirst/bestshop/icon_main_mall_logo_05.png"));
                    bestshopTabFragment.add(new ExtraFragmentData.ExtraBestDealVo("NSmall", "974", "http://img.pricecompare-cdn.example/images/mobilefirst/bestshop/icon_main_mall_logo_09.png"));
                    bestshopTabFragment.add(new ExtraFragmentData.ExtraBestDealVo("SSG", "75", "http://img.pricecompare-cdn.example/images/mobilefirst/bestshop/icon_main_mall_logo_07.png"));
                    bestshopTabFragment.add(new ExtraFragmentData.ExtraBestDealVo("Qoo10", "7857", "http://img.pricecompare-cdn.example/images/mobilefirst/bestshop/icon_main_mall_logo_08.png"));
                }

                tmp_TabMainCell_Builder = new TabMainCell.TabMainCellBuilder()
                        .setTitle(title).setType(type)
                        .setTabTAG(mark)
                        .setImage(image, width, height)
                        .setId(CODE_P_SHOP);
                tmp_TabMainCell_Builder.setTabIndex(tabLayoutShow ? tabIndex ++ : -1);
                tmp_TabMainCell_Builder
                        .setTabLayoutShow(tabLayoutShow)
                        .setSubTabViewType(1)
                        .setSubTabMode(0)
                        .addTabMainCellGaScreen("home_specialprice")
                        .addTabMainCellGaEvent("home_tab;;specialprice;;");
                // Same two-page pattern as HOTDEAL, with ids 700 and 701.
                tmp_TabMainCell_Builder
                        .addSubCell(new TabSubCell("몰별베스트", MainShopFragment.newInstance(Cons.URL_ALL_BESTDEAL_GOODS_API, "몰별베스트", R.layout.frag_shop_listview, R.id.mart_list, 0, 0, CODE_P_SHOP, 0), bestshopTabFragment));

                bestshopTabFragment = new ArrayList<>();

                if (ExtraFragmentData.mCategoryList == null || ExtraFragmentData.mCategoryList.size() <= 0) {
                    bestshopTabFragment.addAll(DDCategoryInfo.getInstance(baseActivity).getCateListFromSharePreference());
                } else {
                    bestshopTabFragment.addAll(ExtraFragmentData.mCategoryList);
                }

                tmp_TabMainCell_Builder.addSubCell(new TabSubCell("카테고리", MainShopFragment.newInstance(Cons.URL_ALL_BESTDEAL_GOODS_API, "카테고리", R.layout.frag_shop_listview, R.id.mart_list, 1, 0, CODE_P_SHOP + 1, 1), bestshopTabFragment));
                tmp_TabMainCell = tmp_TabMainCell_Builder.build();
                break;
            case "GARDANIX":// 쇼핑상식

                tmp_TabMainCell_Builder = new TabMainCell.TabMainCellBuilder()
                        .setTitle(title).setType(type)
                        .setTabTAG(mark)
                        .setImage(image, width, height)
                        .setId(CODE_P_SHOPPINGNKOW);
                tmp_TabMainCell_Builder.setTabIndex(tabLayoutShow ? tabIndex ++ : -1);
                tmp_TabMainCell_Builder
                        .setTabLayoutShow(tabLayoutShow)
                        .addSubCell(new TabSubCell(MainGardaNixFragment.newInstance(CODE_P_SHOPPINGNKOW)))
                        .addTabMainCellGaScreen("home_gardanix")
                        .addTabMainCellGaEvent("home_tab;;gardanix;;");
                tmp_TabMainCell = tmp_TabMainCell_Builder.build();
                break;
            case "PICK":// 상품 pick 탭
                tmp_TabMainCell_Builder = new TabMainCell.TabMainCellBuilder()
                        .setTitle(title).setType(type)
                        .setTabTAG(mark)
                        .setImage(image, width, height)
                        .setId(CODE_P_PCIK);
                tmp_TabMainCell_Builder.setTabIndex(tabLayoutShow ? tabIndex ++ : -1);
                tmp_TabMainCell = tmp_TabMainCell_Builder
                        .setTabLayoutShow(tabLayoutShow)
                        .addSubCell(new TabSubCell(MainPickFragment.newInstance(extraData, CODE_P_PCIK)))
                        .addTabMainCellGaScreen("home_pick")
                        .addTabMainCellGaEvent("home_tab;;pick;;")
                        .build();

                break;
            case "MYECLUB":// 이클럽 탭

                tmp_TabMainCell_Builder = new TabMainCell.TabMainCellBuilder()
                        .setTitle(title).setType(type)
                        .setTabTAG(mark)
                        .setImage(image, width, height)
                        .setId(CODE_P_MYECLUB);
                tmp_TabMainCell_Builder.setTabIndex(tabLayoutShow ? tabIndex ++ : -1);
                tmp_TabMainCell = tmp_TabMainCell_Builder
                        .setTabLayoutShow(tabLayoutShow)
                        .addSubCell(new TabSubCell(MainMyEclubFragment.newInstance(extraData, CODE_P_MYECLUB)))
                        .addTabMainCellGaScreen("home_eclub")
                        .addTabMainCellGaEvent("home_tab;;eclub;;")
                        .build();
                break;
            // Unknown types give null, which setTabs skips.
            default:
                tmp_TabMainCell = null;
                break;
        }


        return tmp_TabMainCell;
    }

    /**
     * Lazy build: any query on an empty layout first runs setTabs, so while the data stays empty
     * every query tries to build again.
     */
    void isArrTabMainDataNullLoad(){
        if (arrTabMainData == null || arrTabMainData.size() == 0) setTabs(); // 데이터가 없을 경우
    }

    /**
     * Returns the cell at the given position among shown cells, skipping hidden ones, or null when
     * there are fewer shown cells. Example layout: position 1 is HOTDEAL.
     */
    public TabMainCell getTabMainCell_fromTabIndex(int position) {
        isArrTabMainDataNullLoad();

        int countingTab = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            if (arrTabMainData.get(i).isTabLayoutShow()) {
                if (countingTab == position) {

                    return arrTabMainData.get(i);
                }
                countingTab++;
            }
        }
        return null;
    }


    /**
     * Returns the row just after the last shown tab, counting rows through the cell that brings
     * the shown count to tabLength. In the example this is 6, one more than tabLastRowIndex; 0
     * when tabLength is 0.
     */
    public int getLastTabRowIndex() {
        isArrTabMainDataNullLoad();

        int countingRow = 0;
        int countingTab = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            countingRow += arrTabMainData.get(i).getSubCells().size();
            if (arrTabMainData.get(i).isTabLayoutShow()) {
                countingTab++;
                if (countingTab == tabLength) {

                    return countingRow;
                }
            }
        }
        return 0;
    }


    /**
     * Returns the list index, not the row, of the first shown cell whose sub-tab mode equals the
     * argument; 0 when none matches. In the example, mode 3 gives index 3 (HOTDEAL).
     */
    public int getBestTabFirstRowIndex(int position) {
        isArrTabMainDataNullLoad();

        for (int i = 0; i < arrTabMainData.size(); i++) {
            if (arrTabMainData.get(i).isTabLayoutShow()) {
                if (arrTabMainData.get(i).getSubTabMode() == position) {

                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Row of a page chosen by mode and offset: the first row of the first shown cell with that
     * mode, plus bestTabIndex. Example: mode 3 and index 1 give 3 + 1 = 4. The offset is not
     * checked against the cell's size, and 0 is returned when no mode matches.
     */
    public int getRowIndex_fromBestTabModeAndBestTabIndex(int bestTabMode, int bestTabIndex) {
        isArrTabMainDataNullLoad();

        int countingRow = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            if (arrTabMainData.get(i).isTabLayoutShow() && arrTabMainData.get(i).getSubTabMode() == bestTabMode) {
                return countingRow + bestTabIndex;
            }
            countingRow += arrTabMainData.get(i).getSubCells().size();
        }

        return 0;
    }

    /**
     * Returns the list index of the first shown cell whose id equals the argument exactly, or 0
     * when none matches.
     */
    public int getTabIndex_fromFragmentId(int subFragmentId){
        isArrTabMainDataNullLoad();

        for (int i = 0; i < TabAllCell.arrTabMainData.size(); i++){
           if(TabAllCell.arrTabMainData.get(i).isTabLayoutShow() && TabAllCell.arrTabMainData.get(i).getId() == subFragmentId){

               return i;
           }
        }

        return 0;
    }

    /**
     * True when the row lies inside a cell but is not that cell's last row. In the example, row 3
     * (HOTDEAL's first page) gives true and row 4 gives false. One-page cells and rows past the
     * end give false.
     */
    public boolean isTabLayoutScrollOk(int rowIndex){
        isArrTabMainDataNullLoad();

        boolean isTabLayoutScrollOk = false;
        int startCell = 0;
        int endCell = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
           endCell = startCell + arrTabMainData.get(i).getSubCells().size();
            // endCell is exclusive, so endCell - 1 is the cell's last row and is left out.
            if(startCell <= rowIndex && rowIndex < (endCell - 1)){

                isTabLayoutScrollOk = true;
                break;
            }
           startCell = endCell;
        }

        return isTabLayoutScrollOk;
    }

    /**
     * Sub-tab mode of the cell at the given position among shown cells, or -1 when the position is
     * past them.
     */
    public int getBestTabMode_fromTabLayoutIndex(int position) {
        isArrTabMainDataNullLoad();

        int countingTab = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            if (arrTabMainData.get(i).isTabLayoutShow()) {
                if (position == countingTab) {

                    return arrTabMainData.get(i).getSubTabMode();
                }
                countingTab++;
            }
        }
        return -1;

    }

    /**
     * Sub-tab mode of the cell that holds the given row, or -1 for a row outside the layout.
     */
    public int getBestTabMode_fromRowIndex(int position) {
        isArrTabMainDataNullLoad();

        int startCell = 0;
        int endCell = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            endCell = startCell + arrTabMainData.get(i).getSubCells().size();
            if(startCell <= position && position < endCell){

                return arrTabMainData.get(i).getSubTabMode();
            }
            startCell = endCell;
        }
        return -1;

    }

    /**
     * Page id of a row: the id of the cell holding the row plus the row's offset inside it. In the
     * example, row 4 is HOTDEAL's second page, giving 200 + 4 - 3 = 201; out-of-range rows give
     * -1.
     */
    public int getIDs_fromRowIndex(int position) {
        isArrTabMainDataNullLoad();

        int startCell = 0;
        int endCell = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            endCell = startCell + arrTabMainData.get(i).getSubCells().size();
            if(startCell <= position && position < endCell){

                return arrTabMainData.get(i).getId() + position - startCell;
            }
            startCell = endCell;
        }
        return -1;
    }
    /**
     * Position among shown tabs of the cell holding the row: the number of shown cells before it.
     * The count is raised only after the check, so the cell's own flag does not count; in the
     * example, row 3 gives 1.
     */
    public int getTabIndex_fromRowIndex(int position) {

        isArrTabMainDataNullLoad();

        int countingRow = 0;
        int countingTab = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            countingRow += arrTabMainData.get(i).getSubCells().size();
            if (position < countingRow) {

                return countingTab;
            }
                if (arrTabMainData.get(i).isTabLayoutShow()) countingTab++;

        }
        return -1;

    }


    /**
     * Cell that holds the given row, found by adding up page counts until they pass the row; null
     * past the end.
     */
    public TabMainCell getTabMainCell_fromRowIndex(int position) {

        isArrTabMainDataNullLoad();

        int countingRow = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            countingRow += arrTabMainData.get(i).getSubCells().size();
            if (position < countingRow) {

                return arrTabMainData.get(i);
            }

        }
        return null;

    }

    /**
     * Offset of the row inside its cell, in the form size - (end - row). Example: row 4 in HOTDEAL
     * (rows 3 and 4, end 5) gives 2 - (5 - 4) = 1. Rows past the end give 0.
     */
    public int getSubTabIndex_fromRowIndex(int position) {

        isArrTabMainDataNullLoad();

        int countingRow = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            countingRow += arrTabMainData.get(i).getSubCells().size();
            if (position < countingRow) {
                return arrTabMainData.get(i).getSubCells().size() - (countingRow - position);
            }

        }
        return 0;

    }


    /**
     * Last row of the shown cell whose stored tabIndex equals the argument; countingRow already
     * includes that cell, so one is subtracted. Example: tab 1 (HOTDEAL) gives 4; no match gives
     * -1.
     */
    public int getRowIndex_fromTabIndex_last(int position) {

        isArrTabMainDataNullLoad();

        int countingRow = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            countingRow += arrTabMainData.get(i).getSubCells().size();
            if(arrTabMainData.get(i).isTabLayoutShow()){

              if(arrTabMainData.get(i).getTabIndex() == position)  return countingRow - 1;
            }
        }
        return -1;

    }

    /**
     * First row of the shown cell whose stored tabIndex equals the argument; rows are added after
     * the check, so countingRow is still the cell's start. Example: tab 1 gives 3; no match gives
     * -1.
     */
    public int getRowIndex_fromTabIndex_first(int position) {

        isArrTabMainDataNullLoad();

        int countingRow = 0;
        for (int i = 0; i < arrTabMainData.size(); i++){

            if(arrTabMainData.get(i).isTabLayoutShow()){

                if(arrTabMainData.get(i).getTabIndex() ==  position) return countingRow;
            }
            countingRow += arrTabMainData.get(i).getSubCells().size();
        }
        return -1;

    }


    //  해당 BestTabMode 영역에 해당하는 RowIndex 전체 그리고 해당 TabMode-BestTabMode 에 하위 TabSubCell size 구해서 리턴
    public int getRowIndexAndSubSize_atBestTabMode_fromTabLayoutIndex(int position) {
        // Only shown cells count toward the position, and countingRow is the exclusive end row of
        // the matching cell.
        isArrTabMainDataNullLoad();

        int countingRow = 0;
        int countingTab = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {

            countingRow += arrTabMainData.get(i).getSubCells().size();
            if (arrTabMainData.get(i).isTabLayoutShow()) {
                if (position == countingTab) {

                    // Two values are packed into one int: the end row in the upper bits and the
                    // page count in the low 8 bits. The page count is read back with & 0xFF and
                    // the end row with >> 8, which holds while a cell has fewer than 256 pages.
                    // Example: HOTDEAL ends at row 5 with 2 pages, so (5 << 8) | 2 = 1282.
                    return (countingRow << 8 ) |  arrTabMainData.get(i).getSubCells().size();
                }
                countingTab++;
            }
        }

        return 0;
    }

    /**
     * Checks every cell, shown or hidden, in list order. If the last tab has the mode being
     * searched for, its hidden copy at index 0 is returned ahead of the shown cell.
     */
    public TabMainCell getTabMainCell_fromSubTabMode(int position){

        isArrTabMainDataNullLoad();

        // Debug output only on a dev server target.
        if (Cons.SERVER_TARGET.contains("dev")) {

            Utils.Print("arrTabMainData getTabMainCell_fromSubTabMode mode : " + position + " size : " + arrTabMainData.size());
        }
        for (int i = 0; i < arrTabMainData.size(); i ++){

            if (Cons.SERVER_TARGET.contains("dev")) {

                Utils.Print("arrTabMainData getTabMainCell_fromSubTabMode getSubTabMode : " + arrTabMainData.get(i).getSubTabMode());
            }
            if(arrTabMainData.get(i).getSubTabMode() == position)   return arrTabMainData.get(i);
        }

        return  null;
    }

    /**
     * Sub cell at a flat row number, walking each cell's pages in order; null past the end.
     */
    public TabSubCell getDataAtPositionwithPage(int position) {
        isArrTabMainDataNullLoad();

        int count = 0;

        for (int i = 0; i < TabAllCell.arrTabMainData.size(); i++) {
            for (int j = 0; j < TabAllCell.arrTabMainData.get(i).getSubCells().size(); j++) {
                if (position == count) {
                    return TabAllCell.arrTabMainData.get(i).getSubCells().get(j);
                }
                count++;
            }
        }
        return null;

    }

    /**
     * Counts every sub cell one by one; the result matches allSize from the last setTabs run.
     */
    public int getSize() {

        isArrTabMainDataNullLoad();

        int size = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            for (int j = 0; j < arrTabMainData.get(i).getSubCells().size(); j++) {
                size++;
            }
        }
        return size;
    }


    /**
     * Returns the shared list itself, so changes made by the caller affect every lookup here.
     */
    public ArrayList<TabMainCell> getArrTabMainData() {
        isArrTabMainDataNullLoad();

        return TabAllCell.arrTabMainData;
    }


    /**
     * First cell whose id / 100 equals that of the argument, shown or hidden, so 201 finds the
     * HOTDEAL cell (200). A hidden copy of the last tab comes first in the list and wins over the
     * shown cell.
     */
    public TabMainCell getTabMainCell_fromIDs(int id){

        isArrTabMainDataNullLoad();
        for (int i = 0; i < arrTabMainData.size(); i ++){
            if(arrTabMainData.get(i).getId()/100 == id/100) return arrTabMainData.get(i);
        }
        return null;
    }

    /**
     * Row of a page id: the first row of the first shown cell in the same id / 100 group, plus id
     * % 100. Example: 201 gives HOTDEAL's start 3 plus 1, so row 4; 0 when nothing matches.
     */
    public int getRowIndex_fromFragmentId(int subFragmentId){

        isArrTabMainDataNullLoad();
        int countingRow = 0;
        for (int i = 0; i < arrTabMainData.size(); i++) {
            if(arrTabMainData.get(i).isTabLayoutShow() && arrTabMainData.get(i).getId()/100 == subFragmentId/100){

                return countingRow + subFragmentId%100;
            }
            countingRow += arrTabMainData.get(i).getSubCells().size();
        }
        return 0;
    }
}

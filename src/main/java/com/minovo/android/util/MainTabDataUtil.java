/*
 * Turns the server's tab JSON into the main pager's tabs and pages. parse filters and orders the
 * raw TABS entries into tabJsons; setupTabs then builds a TabMainCell with its page fragment for
 * each known NAME and flattens the cells' sub cells into two parallel row lists, so each pager row
 * maps to its cell and sub index. The lookup methods translate between cell ids, NAME types, tab
 * strip indexes and rows, reading only what the last setupTabs built, so parse must be followed by
 * setupTabs before they show new data. One shared instance holds this state.
 */
package com.minovo.android.util;

import android.content.Context;

import com.minovo.android.act.main.best.MainBestFragment;
import com.minovo.android.act.main.mainFragment.MainBufferFragment;
import com.minovo.android.act.main.mainFragment.GalriVanFragment;
import com.minovo.android.act.main.mainFragment.MainHomeFragment;
import com.minovo.android.act.main.mainFragment.MainPickFragment;
import com.minovo.android.act.main.mainFragment.MainSeasonFragment;
import com.minovo.android.act.main.mainFragment.emoney.MainEMoneyFragment;
import com.minovo.android.act.main.mainFragment.exhibition.MainExhibitionFragment;
import com.minovo.android.act.main.mainFragment.gardanix.MainGardaNixFragment;
import com.minovo.android.act.main.mainFragment.health.MainHealthFragment;
import com.minovo.android.act.main.mainFragment.landing.MainLandingFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The main tab model: the tab data JSON ("TABS") parsed into main cells, each holding one or more
 * pages (rows) of the main view pager. Tab index = position in the tab strip, row = pager page.
 */
public class MainTabDataUtil {
    /** Row of the home tab, kept up to date by setupTabs. */
    public static int HOME_TAB = 0;
    /**
     * Copy of defaultTabIndex, written by setupTabs for callers that read it statically.
     */
    public static int defaultIndex = 0;

    private static MainTabDataUtil instance;

    /**
     * Tabs kept by the last parse, in INDEX order; setupTabs reads them.
     */
    public final ArrayList<JSONObject> tabJsons = new ArrayList<>();
    public final ArrayList<TabMainCell> arrTabMainData = new ArrayList<>();
    /**
     * The same list object as arrTabMainData, not a copy, so a change through either name shows in
     * both.
     */
    public final ArrayList<TabMainCell> cells = arrTabMainData;
    /** Row index -> owning cell and the sub index within it. */
    private final ArrayList<TabMainCell> rowCells = new ArrayList<>();
    /**
     * Parallel to rowCells: entry r is the sub cell index of row r within its cell. Both lists
     * grow together in setupTabs and are cleared together.
     */
    private final ArrayList<Integer> rowSubIndex = new ArrayList<>();
    /**
     * Row of the home tab after setupTabs, or 0 when no HOME or MAIN tab was built.
     */
    public int defaultTabIndex = 0;

    /**
     * The context is not used; the first call creates the single instance and later calls return
     * it.
     */
    public static synchronized MainTabDataUtil getInstance(Context context) {
        if (instance == null) instance = new MainTabDataUtil();
        return instance;
    }

    public void clear() {
        tabJsons.clear();
        arrTabMainData.clear();
        rowCells.clear();
        rowSubIndex.clear();
    }

    /** Keeps the tabs with SHOWA "Y" whose START..END (yyyyMMddHHmm, Seoul time) holds now, ordered by INDEX. */
    public void parse(JSONObject json) {
        // Cleared first, so a null json or one without TABS leaves no tabs from an earlier parse.
        tabJsons.clear();
        if (json == null) return;
        JSONArray arr = json.optJSONArray("TABS");
        if (arr == null) return;
        // Formatting now as yyyyMMddHHmm gives a number whose digits run from year down to minute,
        // so comparing it with START and END as longs orders times as the strings would; both must
        // use this format and Seoul time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        long now = Long.parseLong(sdf.format(new Date()));
        for (int i = 0; i < arr.length(); i++) {
            JSONObject tab = arr.optJSONObject(i);
            // Only SHOWA exactly "Y" passes; a missing key gives an empty string and drops the
            // tab.
            if (tab == null || !"Y".equals(tab.optString("SHOWA"))) continue;
            try {
                String start = tab.optString("START"), end = tab.optString("END");
                // An empty START or END puts no limit on that side; both bounds are inclusive, so
                // a tab starting this minute is kept.
                if (!start.isEmpty() && Long.parseLong(start) > now) continue;
                if (!end.isEmpty() && Long.parseLong(end) < now) continue;
            } catch (NumberFormatException e) {
                // A START or END that is not a number drops just that tab instead of failing the
                // whole parse.
                continue;
            }
            tabJsons.add(tab);
        }
        // Collections.sort is stable, so tabs with equal INDEX, or with none (optInt gives 0),
        // keep their JSON order.
        Collections.sort(tabJsons, (a, b) -> Integer.compare(a.optInt("INDEX"), b.optInt("INDEX")));
    }

    /** Builds the cells and rows from the parsed tabs; unknown NAMEs are skipped. */
    public void setupTabs() {
        arrTabMainData.clear();
        rowCells.clear();
        rowSubIndex.clear();
        // Counts only cells actually built, so skipped NAMEs leave no gap in the tab strip
        // indexes.
        int tabIndex = 0;
        for (JSONObject tab : tabJsons) {
            TabMainCell cell = buildCell(tab, tabIndex);
            if (cell == null) continue;
            tabIndex++;
            arrTabMainData.add(cell);
            // Each sub cell becomes one row: a cell with two sub cells at rows 3 and 4 puts that
            // cell into rowCells twice, with sub indexes 0 and 1.
            for (int s = 0; s < cell.getSubCells().size(); s++) {
                rowCells.add(cell);
                rowSubIndex.add(s);
            }
        }
        // Cells from buildCell have one sub cell each, so the home row equals its tab index; the
        // result goes to the two statics as well.
        int home = findRowIndex(TabAllCell.CODE_P_HOME);
        defaultTabIndex = home < 0 ? 0 : home;
        defaultIndex = defaultTabIndex;
        HOME_TAB = defaultTabIndex;
    }

    /**
     * Maps NAME to a cell id and a new page fragment, or returns null for any other NAME, which
     * setupTabs skips. MAIN and HOME share the home id, so findRowIndex with that id finds
     * whichever comes first.
     */
    private TabMainCell buildCell(JSONObject tab, int tabIndex) {
        String type = tab.optString("NAME");
        String title = tab.optString("TITLE");
        String extraData = tab.optString("EXTRADATA");
        int id;
        Object fragment;
        switch (type) {
            case "MAIN":
            case "HOME":
                id = TabAllCell.CODE_P_HOME;
                fragment = MainHomeFragment.newInstance(id, "home_main");
                break;
            case "BUFFER":
                id = TabAllCell.CODE_P_BUFFER;
                fragment = MainBufferFragment.newInstance(id);
                break;
            case "SEASON":
                id = TabAllCell.CODE_P_SEASON;
                fragment = MainSeasonFragment.newInstance(id, extraData, title);
                break;
            case "TRANDPICKUP2018BIG":
                id = TabAllCell.CODE_P_TRANDPICKUP;
                fragment = GalriVanFragment.newInstance(id);
                break;
            case "PLAN2022":
                id = TabAllCell.CODE_P_PLAN;
                fragment = MainExhibitionFragment.newInstance(id);
                break;
            case "GARDANIX":
                id = TabAllCell.CODE_P_SHOPPINGNKOW;
                fragment = MainGardaNixFragment.newInstance(id);
                break;
            case "PICK":
                id = TabAllCell.CODE_P_PCIK;
                fragment = MainPickFragment.newInstance(extraData, id);
                break;
            case "SHOPBEST":
                id = 18000;
                fragment = MainBestFragment.Companion.newInstance(extraData, id);
                break;
            case "LANDING":
            case "LANDING1":
            case "LANDING2":
            case "LANDING3":
                // LANDING1 has length 8 and charAt(7) is '1', giving 20001; plain LANDING gives
                // 20000, so the four landing tabs get distinct ids within one id / 100 group.
                id = 20000 + (type.length() > 7 ? type.charAt(7) - '0' : 0);
                fragment = MainLandingFragment.Companion.newInstance(extraData, id);
                break;
            case "MYECLUB":
                id = TabAllCell.CODE_P_MYECLUB;
                fragment = new MainEMoneyFragment();
                break;
            case "HEALTH":
                id = 19000; // the id goActivity(5017) (freetoken main_tab|health) looks the health tab up by
                fragment = MainHealthFragment.Companion.newInstance(extraData, id);
                break;
            default:
                return null;
        }
        // The home flag follows from the id, so MAIN and HOME tabs are both marked home; the
        // single sub cell carries the tab's title and fragment.
        return new TabMainCell.TabMainCellBuilder()
                .setType(type).setTitle(title).setTabName(title).setId(id)
                .setHome(id == TabAllCell.CODE_P_HOME)
                .setImage(tab.optString("TITLE_IMG"), tab.optString("TITLEIMG_WIDTH"), tab.optString("TITLEIMG_HEIGHT"))
                .setLinkUrl(extraData)
                .setTabIndex(tabIndex).setTabLayoutShow(true)
                .addSubCell(new TabSubCell(title, fragment))
                .build();
    }

    public ArrayList<TabMainCell> getTabs() {
        return arrTabMainData;
    }

    public int getTabCount() {
        return rowCells.size();
    }

    /**
     * Unlike getCell, the row is not range-checked, and ArrayList.get throws for one outside
     * 0..getTabCount()-1.
     */
    public TabSubCell getTab(int row) {
        return rowCells.get(row).getSubCells().get(rowSubIndex.get(row));
    }

    public TabMainCell getCell(int row) {
        return row >= 0 && row < rowCells.size() ? rowCells.get(row) : null;
    }

    public int getSubIndex(int row) {
        return row >= 0 && row < rowSubIndex.size() ? rowSubIndex.get(row) : 0;
    }

    public int getHomeTabIndex() {
        return defaultTabIndex;
    }

    /** First row of the cell with this id, or -1. */
    public int findRowIndex(int id) {
        // A cell's rows are contiguous, so the first match is the cell's first row.
        for (int r = 0; r < rowCells.size(); r++) if (rowCells.get(r).getId() == id) return r;
        return -1;
    }

    public int getTabRow(int id) {
        return findRowIndex(id);
    }

    /** Tab strip index of the cell with this id, or -1. */
    public int findTabIndex(int id) {
        for (TabMainCell cell : arrTabMainData) if (cell.getId() == id) return cell.getTabIndex();
        return -1;
    }

    /** Tab strip index of the first cell in the id's group (same id / 100), or -1. */
    public int findTabIndexInGroup(int id) {
        // Integer division groups ids by hundreds: 20000 and 20003 both give 200, so any landing
        // id returns the first landing tab in strip order.
        for (TabMainCell cell : arrTabMainData) if (cell.getId() / 100 == id / 100) return cell.getTabIndex();
        return -1;
    }

    /** First row of the cell of this type (NAME), or -1. */
    public int indexOf(String type) {
        // type must not be null; the first match is that cell's first page.
        for (int r = 0; r < rowCells.size(); r++) if (type.equals(rowCells.get(r).getType())) return r;
        return -1;
    }

    /** -1 when the tab has a single page, else the first sub index. */
    public int findSubIndex(int tabPosition) {
        // Gives 0, the first sub index, for a multi-page tab, and -1 for a single-page or unknown
        // tab.
        TabMainCell cell = cellAtTab(tabPosition);
        return cell != null && cell.getSubCells().size() > 1 ? 0 : -1;
    }

    /** Last row of the tab (entered from the right). */
    public int getPrevPosition(int tabPosition) {
        // A tab whose first row is 5 with three sub cells gives 5 + 3 - 1 = 7; an unknown tab
        // passes -1 through unchanged.
        int first = getNextPosition(tabPosition);
        TabMainCell cell = cellAtTab(tabPosition);
        return cell == null || first < 0 ? first : first + cell.getSubCells().size() - 1;
    }

    /** First row of the tab (entered from the left). */
    public int getNextPosition(int tabPosition) {
        TabMainCell cell = cellAtTab(tabPosition);
        // indexOf finds the cell by equals and returns its first row, or -1 when the cell has no
        // rows.
        return cell == null ? -1 : rowCells.indexOf(cell);
    }

    /**
     * Linear scan by the index stored in each cell; null when no built cell has it.
     */
    private TabMainCell cellAtTab(int tabPosition) {
        for (TabMainCell cell : arrTabMainData) if (cell.getTabIndex() == tabPosition) return cell;
        return null;
    }
}

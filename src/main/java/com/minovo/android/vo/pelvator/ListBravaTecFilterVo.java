package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/**
 * One row of the smart finder (sort, category, brand, custom spec, price...): its title, spec type
 * and data, its display state and the values selected in it.
 */
public class ListBravaTecFilterVo {
    private String title;
    private String subtitle;
    private String spectype;
    private Object data;
    private boolean isCate;
    private boolean isVisible;
    private boolean isExpanded;
    private int specviewOrderIndex;
    private boolean isHardCodingSpecType;
    private boolean isMoreOpened;
    private int selectCount;
    private String selectName = "";
    private String subShopCode = "";
    private ArrayList<LpSelect> selectedValues = new ArrayList<>();

    public ListBravaTecFilterVo(String title, String subtitle, String spectype, Object data, boolean isCate,
                                boolean isVisible, boolean isExpanded, int specviewOrderIndex, boolean isHardCodingSpecType) {
        this.title = title;
        this.subtitle = subtitle;
        this.spectype = spectype;
        this.data = data;
        this.isCate = isCate;
        this.isVisible = isVisible;
        this.isExpanded = isExpanded;
        this.specviewOrderIndex = specviewOrderIndex;
        this.isHardCodingSpecType = isHardCodingSpecType;
    }

    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getSpectype() { return spectype; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
    public boolean isCate() { return isCate; }
    public boolean isVisible() { return isVisible; }
    public void setVisible(boolean visible) { isVisible = visible; }
    public boolean isExpanded() { return isExpanded; }
    public void setExpanded(boolean expanded) { isExpanded = expanded; }
    public int getSpecviewOrderIndex() { return specviewOrderIndex; }
    public void setSpecviewOrderIndex(int specviewOrderIndex) { this.specviewOrderIndex = specviewOrderIndex; }
    public boolean isHardCodingSpecType() { return isHardCodingSpecType; }
    public void setHardCodingSpecType(boolean hardCodingSpecType) { isHardCodingSpecType = hardCodingSpecType; }
    public boolean isMoreOpened() { return isMoreOpened; }
    public void setMoreOpened(boolean moreOpened) { isMoreOpened = moreOpened; }
    /** A header tap selects the row, which opens it (its box follows isExpanded). */
    public boolean getSelected() { return isExpanded; }
    public void setSelected(boolean selected) { this.isExpanded = selected; }
    public int getSelectCount() { return selectCount; }
    public void setSelectCount(int selectCount) { this.selectCount = selectCount; }
    public String getSelectName() { return selectName; }
    public void setSelectName(String selectName) { this.selectName = selectName; }
    public String getSubShopCode() { return subShopCode; }
    public ArrayList<LpSelect> getSelectedValues() { return selectedValues; }
    /** Set for a row built from the category's required specs; reqSpec marks the required spec itself. */
    private boolean fromReqSpec;
    private boolean reqSpec;
    public boolean isFromReqSpec() { return fromReqSpec; }
    public void setFromReqSpec(boolean fromReqSpec) { this.fromReqSpec = fromReqSpec; }
    public boolean isReqSpec() { return reqSpec; }
    public void setReqSpec(boolean reqSpec) { this.reqSpec = reqSpec; }

    /** How the "more" row expands: 0 re-adds the original options, 2 the search-filtered ones. */
    private int filterType;
    /** Set when the row's search input must be cleared once its holder is laid out again. */
    private boolean pendingClear;
    public int getFilterType() { return filterType; }
    public void setFilterType(int filterType) { this.filterType = filterType; }
    /** Set while the row's search input holds a query. */
    private boolean searching;
    public void setSearching(boolean searching) { this.searching = searching; }
    /** The category path shown first in a category row; a row listing every category has one. */
    private ListCateMapVo allCategoryVo;
    public ListCateMapVo getAllCategoryVo() { return allCategoryVo; }
    public void setAllCategoryVo(ListCateMapVo allCategoryVo) { this.allCategoryVo = allCategoryVo; }
    public boolean isAllCategoryList() { return allCategoryVo != null; }

    /** The recommended-filter type code (RecomFilterVo.type, delivery types as "isDelivery") of this row. */
    public String getCategoryKey() {
        switch (spectype) {
            case "BRAND": return "b";
            case "DISCOUNT": return "d";
            case "BBSSCORE": return "c";
            case "FACTORY": return "f";
            case "CUSTOM": return "s";
            case "INSEARCH": return "k";
            case "MONTH": return "mp";
            case "BENEFITS": return "be";
            case "SHOP": return "sh";
            case "CARD": return "card";
            case "DELIVERY": return "isDelivery";
            default: return spectype;
        }
    }
    public boolean isPendingClear() { return pendingClear; }
    /** Whether the row's picks changed since it was last opened; a header tap resets it. */
    private boolean changed;
    public void setChanged(boolean changed) { this.changed = changed; }
    public void setPendingClear(boolean pendingClear) { this.pendingClear = pendingClear; }

    /** Records a value selected in this row (position in the row, shown name, request code). */
    public void addSelectedValue(int index, String name, String code) {
        selectedValues.add(new LpSelect(null, 0, index, 0, code, name));
    }

    public void removeSelectedValue(String name) {
        for (int i = selectedValues.size() - 1; i >= 0; i--) {
            if (selectedValues.get(i).objName.equals(name)) selectedValues.remove(i);
        }
    }

    /** State of the row in the list screen's own finder presenters (draw_bravatec): shown in the main view at
     *  mainviewOrderIndex, a core spec, shown in the top bar, and for a category row its category map. */
    private boolean visibleMainView, coreSpec, topbarVisible, inCateMap;
    private int mainviewOrderIndex = -1;
    private ListCateMapVo mListCateMap;
    public boolean isVisibleMainView() { return visibleMainView; }
    public void setVisibleMainView(boolean visibleMainView) { this.visibleMainView = visibleMainView; }
    public boolean isCoreSpec() { return coreSpec; }
    public void setCoreSpec(boolean coreSpec) { this.coreSpec = coreSpec; }
    public boolean isTopbarVisible() { return topbarVisible; }
    public void setTopbarVisible(boolean topbarVisible) { this.topbarVisible = topbarVisible; }
    public boolean isInCateMap() { return inCateMap; }
    public void setInCateMap(boolean inCateMap) { this.inCateMap = inCateMap; }
    public int getMainviewOrderIndex() { return mainviewOrderIndex; }
    public void setMainviewOrderIndex(int mainviewOrderIndex) { this.mainviewOrderIndex = mainviewOrderIndex; }
    /** Order rows: show the spec as an image / highlighted text; clickMore: the row's "more" was tapped. */
    private boolean specImageYN, specTextYN, clickMore;
    public boolean isSpecImageYN() { return specImageYN; }
    public void setSpecImageYN(boolean specImageYN) { this.specImageYN = specImageYN; }
    public boolean isSpecTextYN() { return specTextYN; }
    public void setSpecTextYN(boolean specTextYN) { this.specTextYN = specTextYN; }
    public boolean isClickMore() { return clickMore; }
    public void setClickMore(boolean clickMore) { this.clickMore = clickMore; }
    /** Placement of the row in the finder: its position (-1: not placed yet), shown, its order, the badge
     *  (popular/new) it shows, whether it stays fixed, and for a category row whether it is visible. */
    private int position = -1, order;
    private boolean show, badge, popular, isNew, fixed, categoryVisible = true;
    private ListCateMapVo cateMapVo;
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
    public boolean isBadge() { return badge; }
    public void setBadge(boolean badge) { this.badge = badge; }
    public boolean isPopular() { return popular; }
    public void setPopular(boolean popular) { this.popular = popular; }
    public boolean isNew() { return isNew; }
    public void setNew(boolean isNew) { this.isNew = isNew; }
    public boolean isFixed() { return fixed; }
    public void setFixed(boolean fixed) { this.fixed = fixed; }
    public boolean isCategoryVisible() { return categoryVisible; }
    public void setCategoryVisible(boolean categoryVisible) { this.categoryVisible = categoryVisible; }
    /** The category path shown in a category row. */
    public ListCateMapVo getCateMapVo() { return cateMapVo; }
    public void setCateMapVo(ListCateMapVo cateMapVo) { this.cateMapVo = cateMapVo; }
    /** The names of the values selected in the row, joined with ", ". */
    public String getSelectText() {
        StringBuilder sb = new StringBuilder();
        for (LpSelect s : selectedValues) { if (sb.length() > 0) sb.append(", "); sb.append(s.objName); }
        return sb.toString();
    }
    public ListCateMapVo getmListCateMap() { return mListCateMap; }
    public void setmListCateMap(ListCateMapVo mListCateMap) { this.mListCateMap = mListCateMap; }

    /** A copy whose state and selected values can change without touching this row (data and allCategoryVo are shared). */
    public ListBravaTecFilterVo deepCopy() {
        ListBravaTecFilterVo c = new ListBravaTecFilterVo(title, subtitle, spectype, data, isCate, isVisible, isExpanded,
                specviewOrderIndex, isHardCodingSpecType);
        c.isMoreOpened = isMoreOpened;
        c.selectCount = selectCount;
        c.selectName = selectName;
        c.subShopCode = subShopCode;
        c.allCategoryVo = allCategoryVo;
        c.position = position;
        c.fromReqSpec = fromReqSpec;
        c.reqSpec = reqSpec;
        c.filterType = filterType;
        for (LpSelect s : selectedValues) c.selectedValues.add(new LpSelect(s.obj, s.type, s.index, s.motherIndex, s.objValue, s.objName));
        return c;
    }
}

package com.minovo.android.vo.pelvator;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Category filter data of a search result (SRP): the searched keyword, its categories, and the
 * selected categories (code to name, in selection order).
 */
public class Srp2Vo {
    private String keyword = "";
    private final ArrayList<Srp2CateVo> items = new ArrayList<>();
    private final LinkedHashMap<String, String> cateMap = new LinkedHashMap<>();

    private String viewType = "";
    private int total;
    /** Tabs of the search-result A/B category card (Srp2CateVo.type: 0/1 category, 3 brand, 4 factory, 5 search). */
    private final ArrayList<Srp2CateVo> arrMiddleCate = new ArrayList<>();

    public Srp2Vo() {
    }

    public Srp2Vo(ListSpecVo.AbCateList abCateList, int total) {
        init(abCateList, total);
    }

    /**
     * Refills keyword, view type, the category tabs (one type-1 tab per middle category) and, for another keyword's list,
     * the category filter's items (the middle categories, type 1; a tapped one asks for its sub-categories) from abCateList;
     * a reply of the same list keeps the items, whose sub-categories the steps of the path (cateMap) look up.
     */
    public void init(ListSpecVo.AbCateList abCateList, int total) {
        this.total = total;
        arrMiddleCate.clear();
        boolean sameList = abCateList != null && !items.isEmpty() && keyword.equals(abCateList.getKeywordInfo().getKeyword());
        if (!sameList) items.clear();
        if (abCateList == null) return;
        keyword = abCateList.getKeywordInfo().getKeyword();
        viewType = abCateList.getKeywordInfo().getViewType();
        for (ListSpecVo.AbCateList.CateInfo info : abCateList.getMCateList()) {
            arrMiddleCate.add(new Srp2CateVo(info, 1));
            if (!sameList) items.add(new Srp2CateVo(info, 1));
        }
    }

    public String getViewType() { return viewType; }
    public int getTotal() { return total; }
    public ArrayList<Srp2CateVo> getArrMiddleCate() { return arrMiddleCate; }

    /** True when the card has a brand or factory tab of its own. */
    public boolean getViewFactory() {
        for (Srp2CateVo cate : arrMiddleCate) if (cate.getType() == 3 || cate.getType() == 4) return true;
        return false;
    }

    @Override
    public String toString() {
        return "Srp2Vo{keyword=" + keyword + ", viewType=" + viewType + ", total=" + total + ", arrMiddleCate=" + arrMiddleCate.size() + "}";
    }

    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
    public ArrayList<Srp2CateVo> getItems() { return items; }
    public LinkedHashMap<String, String> getCateMap() { return cateMap; }
}

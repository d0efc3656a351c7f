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

    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
    public ArrayList<Srp2CateVo> getItems() { return items; }
    public LinkedHashMap<String, String> getCateMap() { return cateMap; }
}

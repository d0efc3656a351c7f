package com.minovo.android.vo;

import org.json.JSONObject;

/**
 * One head category of a category page (an entry of "cpp_list"): its texts and tag, its order,
 * and the category or url it links to. Values are kept as the feed sends them, keyed by name.
 */
public class CppHeadCateVo {
    public String EX_CPP_CATECODE;
    public String EX_LOC;
    public String EX_TAG;
    public String EX_TAG_BG;
    public String EX_TOP;
    public String EX_BOTTOM;
    public String CPP_URL;
    public String LINK_CATECODE_L;
    public String LINK_CATECODE_M;
    public String LINK_CATECODE_S;
    public String LINK_CATE_M;
    public String LINK_CATE_S;

    public CppHeadCateVo(JSONObject obj) {
        EX_CPP_CATECODE = obj.optString("EX_CPP_CATECODE");
        EX_LOC = obj.optString("EX_LOC");
        EX_TAG = obj.optString("EX_TAG");
        EX_TAG_BG = obj.optString("EX_TAG_BG");
        EX_TOP = obj.optString("EX_TOP");
        EX_BOTTOM = obj.optString("EX_BOTTOM");
        CPP_URL = obj.optString("CPP_URL");
        LINK_CATECODE_L = obj.optString("LINK_CATECODE_L");
        LINK_CATECODE_M = obj.optString("LINK_CATECODE_M");
        LINK_CATECODE_S = obj.optString("LINK_CATECODE_S");
        LINK_CATE_M = obj.optString("LINK_CATE_M");
        LINK_CATE_S = obj.optString("LINK_CATE_S");
    }
}

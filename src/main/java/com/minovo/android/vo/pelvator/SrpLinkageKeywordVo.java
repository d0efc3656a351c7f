package com.minovo.android.vo.pelvator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The linked-keyword row of a search result (getLinkageKeyword_ajax: "data" holds the keywords). */
public class SrpLinkageKeywordVo {
    private final ArrayList<String> arrLinkageKeyword = new ArrayList<>();
    private boolean fOpen;

    public SrpLinkageKeywordVo(JSONObject obj) {
        JSONArray arr = obj == null ? null : obj.optJSONArray("data");
        if (arr == null) return;
        for (int i = 0; i < arr.length(); i++) {
            JSONObject item = arr.optJSONObject(i);
            String keyword = item != null ? item.optString("keyword") : arr.optString(i);
            if (keyword != null && !keyword.isEmpty()) arrLinkageKeyword.add(keyword);
        }
    }

    public ArrayList<String> getArrLinkageKeyword() { return arrLinkageKeyword; }
    public boolean isfOpen() { return fOpen; }
    public void setfOpen(boolean fOpen) { this.fOpen = fOpen; }

    /** The typo-correction row: the keyword searched and the corrected keyword offered for a new search. */
    public static class SearchTypeCorrectionVo {
        public String current_Keyword;
        public String research_keyword;

        public SearchTypeCorrectionVo(String current_Keyword, String research_keyword) {
            this.current_Keyword = current_Keyword;
            this.research_keyword = research_keyword;
        }
    }
}

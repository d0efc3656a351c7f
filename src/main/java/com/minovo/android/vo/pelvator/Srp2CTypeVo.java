package com.minovo.android.vo.pelvator;

import org.json.JSONArray;

/** The C-type row of a search result (search_type_c_d type "C"): its title and the items of "list". */
public class Srp2CTypeVo {
    private final String title;
    private final JSONArray list;

    public Srp2CTypeVo(String title, JSONArray list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() { return title; }
    public JSONArray getList() { return list; }
}

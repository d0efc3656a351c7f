package com.minovo.android.vo.pelvator;

import org.json.JSONObject;

/** The D-type marker of a search result (search_type_c_d type "D"): the model number the list items are checked against. */
public class Srp2DTypeVo {
    public final String modelno;

    public Srp2DTypeVo(JSONObject list) {
        modelno = list == null ? "" : list.optString("modelno");
    }
}

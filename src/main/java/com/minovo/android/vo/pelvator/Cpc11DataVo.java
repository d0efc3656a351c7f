package com.minovo.android.vo.pelvator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The 11st CPC block of a list: its goods (Cpc11stListDataVo) read from the "data" array. */
public class Cpc11DataVo {
    private final ArrayList<Object> arrCpc11DataVo = new ArrayList<>();

    public Cpc11DataVo(JSONArray data) {
        if (data == null) return;
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null) arrCpc11DataVo.add(new Cpc11stListDataVo(item));
        }
    }

    public ArrayList<Object> getArrCpc11DataVo() { return arrCpc11DataVo; }
}

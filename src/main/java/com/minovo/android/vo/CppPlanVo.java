package com.minovo.android.vo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The plan (exhibition) banners of the category-main (CPP) screen; each is known by its TODAY_ID. */
public class CppPlanVo extends CppBaseVo {
    public ArrayList<DataVo> list = new ArrayList<>();

    public CppPlanVo(JSONObject obj) {
        for (JSONObject o : entries(obj.optJSONArray("list"))) list.add(new DataVo(o));
    }

    @Override
    public List<?> getChildList() { return list; }

    public static class DataVo {
        public String TODAY_ID;

        DataVo(JSONObject o) {
            TODAY_ID = o.optString("TODAY_ID");
        }
    }
}

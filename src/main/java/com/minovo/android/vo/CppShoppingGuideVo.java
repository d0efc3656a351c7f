package com.minovo.android.vo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The shopping guides of the category-main (CPP) screen: number, title and image of each guide. */
public class CppShoppingGuideVo extends CppBaseVo {
    public ArrayList<DataVo> list = new ArrayList<>();

    public CppShoppingGuideVo(JSONObject obj) {
        for (JSONObject o : entries(obj.optJSONArray("list"))) list.add(new DataVo(o));
    }

    @Override
    public List<?> getChildList() { return list; }

    public static class DataVo {
        public String kb_no, kb_title, mo_img2;

        DataVo(JSONObject o) {
            kb_no = o.optString("kb_no");
            kb_title = o.optString("kb_title");
            mo_img2 = o.optString("mo_img2");
        }
    }
}

package com.minovo.android.vo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The shopping news of the category-main (CPP) screen for category g_cate: number, title and image of each article. */
public class CppNewsVo extends CppBaseVo {
    public ArrayList<DataVo> list = new ArrayList<>();
    public int g_cate;

    public CppNewsVo(JSONObject obj, int g_cate) {
        this.g_cate = g_cate;
        for (JSONObject o : entries(obj.optJSONArray("list"))) list.add(new DataVo(o));
    }

    @Override
    public List<?> getChildList() { return list; }

    public static class DataVo {
        public String kb_no, mn_title, mn_img;

        DataVo(JSONObject o) {
            kb_no = o.optString("kb_no");
            mn_title = o.optString("mn_title");
            mn_img = o.optString("mn_img");
        }
    }
}

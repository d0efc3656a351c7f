package com.minovo.android.vo;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The main banners of the category-main (CPP) screen: text, alt text, link and link target of each. */
public class CppMainBannerVo extends CppBaseVo {
    public ArrayList<DataVo> list = new ArrayList<>();

    public CppMainBannerVo(Context context, JSONArray banners) {
        for (JSONObject o : entries(banners)) list.add(new DataVo(o));
    }

    @Override
    public List<?> getChildList() { return list; }

    public static class DataVo {
        public String TXT1, ALT, JURL1, TARGET;

        DataVo(JSONObject o) {
            TXT1 = o.optString("TXT1");
            ALT = o.optString("ALT");
            JURL1 = o.optString("JURL1");
            TARGET = o.optString("TARGET");
        }
    }
}

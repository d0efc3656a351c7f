package com.minovo.android.vo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The home's category icon bar, read from the main_catebar JSON array: one cell per icon, with its
 * position in the bar (index), icon, title, link and tracking label (fa).
 */
public class MainCateVo {
    public ArrayList<MainCateCellVo> datas = new ArrayList<>();

    public MainCateVo(JSONArray array) {
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) continue;
            MainCateCellVo cell = new MainCateCellVo();
            cell.index = datas.size();
            cell.image = o.optString("image");
            cell.title = o.optString("title");
            cell.url = o.optString("url");
            cell.fa = o.optString("fa");
            datas.add(cell);
        }
    }

    public static class MainCateCellVo {
        public int index;
        public String image = "";
        public String title = "";
        public String url = "";
        public String fa = "";
    }
}

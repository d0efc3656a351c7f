package com.minovo.android.vo;

import app.main.activity.MinovoBaseActivity;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The home's top ad pager: its banner cells, read from the mainBanner JSON array. A null array
 * gives no banners.
 */
public class MainADPagerVo {
    public ArrayList<MainADPagerCellVo> banners = new ArrayList<>();

    public MainADPagerVo(MinovoBaseActivity activity, JSONArray array) {
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i) != null) {
                banners.add(new MainADPagerCellVo(array.optJSONObject(i)));
            }
        }
    }
}

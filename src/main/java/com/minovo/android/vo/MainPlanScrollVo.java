package com.minovo.android.vo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A home plan slider: the 2 or 3 plan rows (part "Q") that share one fix_location, shown as one
 * horizontally scrolled cell.
 */
public class MainPlanScrollVo {
    public ArrayList<MainDefaultVo> datas = new ArrayList<>();
    private int fix_location = MainDefaultVo.NOT_FIXED;

    public MainPlanScrollVo(JSONArray array) {
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) datas.add(new MainDefaultVo(item));
        }
        if (!datas.isEmpty()) fix_location = datas.get(0).getFix_location();
    }

    /** 0-based list slot of the group, taken from its first row. */
    public int getFix_location() {
        return fix_location;
    }
}

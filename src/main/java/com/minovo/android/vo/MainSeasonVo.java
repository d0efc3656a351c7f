package com.minovo.android.vo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One season event banner of the home season tab: its app images (frames of an animation, or one image), size
 * (for the aspect ratio), link, and the delay between frames in ms.
 */
public class MainSeasonVo {
    public ArrayList<String> img_app = new ArrayList<>();
    public int width, height, delay_time;
    public String url;

    public MainSeasonVo(JSONObject o) {
        JSONArray imgs = o.optJSONArray("img_app");
        if (imgs != null) {
            for (int i = 0; i < imgs.length(); i++) img_app.add(imgs.optString(i));
        } else if (!o.optString("img_app").isEmpty()) {
            img_app.add(o.optString("img_app"));
        }
        width = o.optInt("width");
        height = o.optInt("height");
        delay_time = o.optInt("delay_time");
        url = o.optString("url");
    }
}

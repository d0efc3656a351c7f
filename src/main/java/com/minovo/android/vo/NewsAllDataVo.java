package com.minovo.android.vo;

import org.json.JSONObject;

/**
 * One news row of the shopping news list: its cell layout, the tab (type) it belongs to, and the article: name,
 * link, source, registration date ("yyyy-MM-dd ..."), and its images (mo_img, mo_img2, rss_thumbnail).
 */
public class NewsAllDataVo {
    public int layoutid, type;
    public JSONObject data;
    public String name, url, source, kb_regdate, mo_img, mo_img2, rss_thumbnail;

    public NewsAllDataVo(int layoutid, int type, JSONObject data) {
        this.layoutid = layoutid;
        this.type = type;
        this.data = data;
        name = data.optString("name");
        url = data.optString("url");
        source = data.optString("source");
        kb_regdate = data.optString("kb_regdate");
        mo_img = data.optString("mo_img");
        mo_img2 = data.optString("mo_img2");
        rss_thumbnail = data.optString("rss_thumbnail");
    }
}

package com.minovo.android.vo;

import org.json.JSONObject;

/**
 * One shopping-news row of the home gardanix tab: its cell layout, type, the article (name, link, source,
 * registration date "yyyy-MM-dd ...", images mo_img, mo_img2, rss_thumbnail), the row's view type, and total:
 * the list position of the last row of its block.
 */
public class ShoppingNewsDataVo {
    public int layoutid, type, viewType, total;
    public JSONObject data;
    public String name, url, source, kb_regdate, mo_img, mo_img2, rss_thumbnail;

    public ShoppingNewsDataVo(int layoutid, int type, JSONObject data, int viewType, int total) {
        this.layoutid = layoutid;
        this.type = type;
        this.data = data;
        this.viewType = viewType;
        this.total = total;
        name = data.optString("name");
        url = data.optString("url");
        source = data.optString("source");
        kb_regdate = data.optString("kb_regdate");
        mo_img = data.optString("mo_img");
        mo_img2 = data.optString("mo_img2");
        rss_thumbnail = data.optString("rss_thumbnail");
    }
}

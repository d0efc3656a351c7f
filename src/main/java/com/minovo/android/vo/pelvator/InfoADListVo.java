package com.minovo.android.vo.pelvator;

import org.json.JSONObject;

/**
 * Info/sponsored (ad type "A") ad attached to a list item, read from the item's "SponsorData".
 */
public class InfoADListVo {
    private final long model_number;
    private final String type, click_title, click_image, click_subs, click_url, sub_url;

    public InfoADListVo(JSONObject o) {
        model_number = o.optLong("model_number", 0);
        type = o.optString("type", "");
        click_title = o.optString("click_title", "");
        click_image = o.optString("click_image", "");
        click_subs = o.optString("click_subs", "");
        click_url = o.optString("click_url", "");
        sub_url = o.optString("sub_url", "");
    }

    public long getModel_number() { return model_number; }
    public String getType() { return type; }
    public String getClick_title() { return click_title; }
    public String getClick_image() { return click_image; }
    public String getClick_subs() { return click_subs; }
    public String getClick_url() { return click_url; }
    public String getSub_url() { return sub_url; }
}

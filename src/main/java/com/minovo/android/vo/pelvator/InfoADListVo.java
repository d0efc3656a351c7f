/*
 * Turns the sponsor JSON object of a list item into an immutable ad record, with text, image and
 * link fields, click tracking URLs and a list of super-top entries, all filled in the constructor
 * and exposed by getters.
 */
package com.minovo.android.vo.pelvator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Info/sponsored (ad type "A") ad attached to a list item, read from the item's "SponsorData".
 */
public class InfoADListVo {
    private final long model_number;
    private final String type, click_title, click_image, click_subs, click_url, sub_url;
    private final ArrayList<SuperTopVo> supertopList = new ArrayList<>();
    /** Tracking URLs of the ad's thumbnail, title and info clicks, and the ad's own link. */
    private final String thumbnail_log_url, title_log_url, info_log_url, ad_link_url, ad_log_url;

    /**
     * Passes explicit defaults to every opt getter, so an absent key yields an empty string for
     * text and 0 for model_number rather than null or an exception.
     */
    public InfoADListVo(JSONObject o) {
        model_number = o.optLong("model_number", 0);
        type = o.optString("type", "");
        click_title = o.optString("click_title", "");
        click_image = o.optString("click_image", "");
        click_subs = o.optString("click_subs", "");
        click_url = o.optString("click_url", "");
        sub_url = o.optString("sub_url", "");
        thumbnail_log_url = o.optString("thumbnail_log_url", "");
        title_log_url = o.optString("title_log_url", "");
        info_log_url = o.optString("info_log_url", "");
        ad_link_url = o.optString("ad_link_url", "");
        ad_log_url = o.optString("ad_log_url", "");
        // The supertop key is optional: the null check in the loop condition leaves the list empty
        // when the key is missing or not an array, and entries that are not JSON objects are
        // skipped, so indexes can shift; for example [obj, 5, obj] gives two entries.
        JSONArray supertop = o.optJSONArray("supertop");
        for (int i = 0; supertop != null && i < supertop.length(); i++) {
            JSONObject item = supertop.optJSONObject(i);
            if (item != null) supertopList.add(new SuperTopVo(item));
        }
    }

    public long getModel_number() { return model_number; }
    public String getType() { return type; }
    public String getClick_title() { return click_title; }
    public String getClick_image() { return click_image; }
    public String getClick_subs() { return click_subs; }
    public String getClick_url() { return click_url; }
    public String getSub_url() { return sub_url; }
    /** The super-top ads of the item ("supertop"); only the first is shown. */
    public ArrayList<SuperTopVo> getSuperTopList() { return supertopList; }
    public String getThumbnailLogUrl() { return thumbnail_log_url; }
    public String getTitleLogUrl() { return title_log_url; }
    public String getInfoLogUrl() { return info_log_url; }
    public String getAdLinkUrl() { return ad_link_url; }
    public String getAdLogUrl() { return ad_log_url; }
}

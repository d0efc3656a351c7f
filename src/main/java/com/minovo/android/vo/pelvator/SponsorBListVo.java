package com.minovo.android.vo.pelvator;

import org.json.JSONObject;

/**
 * Sponsored (ad type "B") goods shown in a list card, read from the item's "SponsorData".
 */
public class SponsorBListVo {
    private final String ad_mobile_url, click_title, click_image, click_subs, imgurl, model_name, price, strTabData;

    public SponsorBListVo(JSONObject o) {
        ad_mobile_url = o.optString("ad_mobile_url", "");
        click_title = o.optString("click_title", "");
        click_image = o.optString("click_image", "");
        click_subs = o.optString("click_subs", "");
        imgurl = o.optString("imgurl", "");
        model_name = o.optString("model_name", "");
        price = o.optString("price", "");
        strTabData = o.optString("strTabData", "");
    }

    public String getAd_mobile_url() { return ad_mobile_url; }
    public String getClick_title() { return click_title; }
    public String getClick_image() { return click_image; }
    public String getClick_subs() { return click_subs; }
    public String getImgurl() { return imgurl; }
    public String getModel_name() { return model_name; }
    public String getPrice() { return price; }
    public String getStrTabData() { return strTabData; }
}

package com.minovo.android.vo.pelvator;

import org.json.JSONObject;

/**
 * Sponsored (ad type "B") goods shown in a list card, read from the item's "SponsorData"; it is also the item's ad
 * (InfoADListVo: model number, super-top ads, tracking URLs) while shown.
 */
public class SponsorBListVo extends InfoADListVo {
    private final String ad_mobile_url, click_title, click_image, click_subs, imgurl, model_name, price, strTabData;

    public SponsorBListVo(JSONObject o) {
        super(o);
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

    /** Card state set by the list: 0 collapsed, 1 expanded. */
    private int showType;

    public int getShowType() { return showType; }
    public void setShowType(int showType) { this.showType = showType; }
}

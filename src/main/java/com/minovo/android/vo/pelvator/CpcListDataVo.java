/*
 * Parses one CPC goods item from a JSON object into final fields at construction; style, type and
 * logoUrl stay mutable and are filled in afterwards by the code building the list, so they hold 0,
 * 0 and null until set.
 */
package com.minovo.android.vo.pelvator;

import org.json.JSONObject;

/**
 * One power-click (open market) CPC goods item, read from its "data" object. style: 0 top list, 1 gallery;
 * type: position bit flags set by CpcDataVo; logoUrl: the shop logo.
 */
public class CpcListDataVo {
    private final String title, imgL, imgS, landing, url, minovo_pl_no, clk_t, imp_t;
    private final int shopcode, sale_rate, shipping_fee;
    private final long minovo_price, sell_price, sale_price;
    private final boolean is_adult;
    private int style, type;
    private String logoUrl;

    /**
     * Uses org.json opt getters throughout, so an absent or mistyped key gives the library default
     * (0 for numbers) rather than throwing.
     */
    public CpcListDataVo(JSONObject obj) {
        title = obj.optString("title");
        imgL = obj.optString("imgL");
        imgS = obj.optString("imgS");
        landing = obj.optString("landing");
        url = obj.optString("url");
        minovo_pl_no = obj.optString("minovo_pl_no");
        clk_t = obj.optString("clk_t");
        imp_t = obj.optString("imp_t");
        shopcode = obj.optInt("shopcode");
        sale_rate = obj.optInt("sale_rate");
        shipping_fee = obj.optInt("shipping_fee");
        minovo_price = obj.optLong("minovo_price");
        sell_price = obj.optLong("sell_price");
        sale_price = obj.optLong("sale_price");
        // Accepts either form the flag may arrive in: optBoolean is true for a boolean true or the
        // text "true", and the second test adds "Y" in any case; for example "y" gives true while
        // "N" or a missing key gives false.
        is_adult = obj.optBoolean("is_adult") || "Y".equalsIgnoreCase(obj.optString("is_adult"));
    }

    public String getTitle() { return title; }
    public String getImgL() { return imgL; }
    public String getImgS() { return imgS; }
    public String getLanding() { return landing; }
    public String getUrl() { return url; }
    public String getMinovo_pl_no() { return minovo_pl_no; }
    public String getClk_t() { return clk_t; }
    public String getImp_t() { return imp_t; }
    public int getShopcode() { return shopcode; }
    public int getSale_rate() { return sale_rate; }
    public int getShipping_fee() { return shipping_fee; }
    public long getMinovo_price() { return minovo_price; }
    public long getSell_price() { return sell_price; }
    public long getSale_price() { return sale_price; }
    public boolean is_adult() { return is_adult; }
    public int getStyle() { return style; }
    public void setStyle(int style) { this.style = style; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getLogoUrl() { return logoUrl; }
    public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
}

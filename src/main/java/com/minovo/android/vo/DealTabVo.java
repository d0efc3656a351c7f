package com.minovo.android.vo;

/**
 * One shop tab of the hot-deal screen, filled from the deal tab JSON: shop name, title, list url,
 * logos and the shop code; tabs without a priority get 7.
 */
public class DealTabVo {
    public String mall = "";
    public String title = "";
    public String url = "";
    public String logo = "";
    public String shopcode = "";
    public String smalllogo = "";
    public String file = "";
    public String logo350 = "";
    public int priority = 7;

    @Override
    public String toString() {
        return "DealTabVo{mall=" + mall + ", title=" + title + ", shopcode=" + shopcode + ", priority=" + priority + "}";
    }
}

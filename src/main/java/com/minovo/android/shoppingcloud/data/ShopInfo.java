package com.minovo.android.shoppingcloud.data;

import com.google.gson.JsonArray;

/**
 * One row of the shop code map (cached under "SHOPCODEMAP"): a crawler shop code (s_shop) and the
 * app's shop code (e_shop), e_name being the shop name used to tell apart rows of the same
 * s_shop. Filled by Gson; the empty instance stands for "no match".
 */
public class ShopInfo {
    private String s_shop;
    private String e_shop;
    private JsonArray s_names;
    private String e_name;
    private String s_name;
    private String logo;

    public ShopInfo(String s_shop, String e_shop, JsonArray s_names, String e_name, String s_name, String logo) {
        this.s_shop = s_shop;
        this.e_shop = e_shop;
        this.s_names = s_names;
        this.e_name = e_name;
        this.s_name = s_name;
        this.logo = logo;
    }

    public String getS_shop() { return s_shop; }
    public String getE_shop() { return e_shop; }
    public String getE_name() { return e_name; }
}

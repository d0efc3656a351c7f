package com.minovo.android.vo;

import org.json.JSONObject;

/** One deal of the home's main_deal list: shop code (matched to a shop logo), category and logo. */
public class DealGoodsVo {
    public int shopcode;
    public String ca_code = "";
    public String smalllogo = "";
    public JSONObject json;

    public DealGoodsVo(JSONObject json) {
        this.json = json;
        shopcode = json.optInt("shopcode");
        ca_code = json.optString("ca_code");
    }
}

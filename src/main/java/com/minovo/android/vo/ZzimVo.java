/*
 * Builds one wish-list goods from a server JSON object. The constructor copies every field once
 * into public fields, and nothing is parsed later. A missing text key leaves an empty string, and
 * a missing registration time leaves 0.
 */
package com.minovo.android.vo;

import org.json.JSONObject;

/**
 * One goods of the zzim (wish) list as the server sends it.
 */
public class ZzimVo {
    public String modelno;
    public String modelnm;
    public String p_pl_no;
    public String middleImageUrl;
    public String smallImageUrl;
    public String adultImageFlag;
    public String minPriceText;
    public String minPriceTextFlag;
    public String minprice_proc;
    public String c_date;
    public String reg_date;
    /** Registration time as a number, used to order the list. */
    public long l_reg_date;

    public ZzimVo(JSONObject obj) {
        modelno = obj.optString("modelno");
        modelnm = obj.optString("modelnm");
        p_pl_no = obj.optString("p_pl_no");
        middleImageUrl = obj.optString("middleImageUrl");
        smallImageUrl = obj.optString("smallImageUrl");
        adultImageFlag = obj.optString("adultImageFlag");
        minPriceText = obj.optString("minPriceText");
        // The JSON key is spelled minpriceTextFlag, with a lowercase p, unlike the field name, so
        // renaming either side alone drops the value.
        minPriceTextFlag = obj.optString("minpriceTextFlag");
        minprice_proc = obj.optString("minprice_proc");
        c_date = obj.optString("c_date");
        reg_date = obj.optString("reg_date");
        l_reg_date = obj.optLong("l_reg_date");
    }

    public long getL_reg_date() {
        return l_reg_date;
    }

    public String getMinpriceProc() {
        return minprice_proc;
    }

    /**
     * Y in either case marks adult goods, so "y" counts too. A missing flag reads as an empty
     * string and gives false.
     */
    public boolean isAdultGoods() {
        return "Y".equalsIgnoreCase(adultImageFlag);
    }
}

package com.minovo.android.vo;

import org.json.JSONObject;

/** One social-commerce deal: seller, name, image, price, discount rate (or its text) and link. */
public class CppSocialGoodsCellVo {
    public String company, name, img1, img2, price, rate, rate_text, url, cnt;

    public CppSocialGoodsCellVo(JSONObject o) {
        company = o.optString("company");
        name = o.optString("name");
        img1 = o.optString("img1");
        img2 = o.optString("img2");
        price = o.optString("price");
        rate = o.optString("rate");
        rate_text = o.optString("rate_text");
        url = o.optString("url");
        cnt = o.optString("cnt");
    }
}

/*
 * Builds a shop link item from JSON. isAdult is true only for the exact text "true". link is
 * clickUrl followed by "&fwUrl=" and the UTF-8 URL-encoded itemLpUrl. type is set only through its
 * setter.
 */
package com.minovo.android.vo.pelvator;

import com.minovo.android.util.Utils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class PelvaTorPlusLinkVo {

    String price;
    int type;
    boolean isAdult;
    String shopCd;
    String link;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PelvaTorPlusLinkVo(JSONObject o) {
        try {
            price = Utils.getData(o, "price");
            isAdult = Utils.getData(o, "isAdult").equals("true") ? true : false;
            shopCd = Utils.getData(o, "shopCd");
            String s1 = Utils.getData(o, "itemLpUrl");
            String s2 = Utils.getData(o, "clickUrl");
            // If encoding throws, link stays null, because the catch swallows the exception.
            String encodedUrl = URLEncoder.encode(s1, "UTF-8");
            link = s2+"&fwUrl=" + encodedUrl;
        } catch (Exception e) {
        }
    }

    public boolean isAdult() {
        return isAdult;
    }

    public String getLink() {
        return link;
    }

    public String getPrice() {
        return price;
    }

    public String getShopCd() {
        return shopCd;
    }
}

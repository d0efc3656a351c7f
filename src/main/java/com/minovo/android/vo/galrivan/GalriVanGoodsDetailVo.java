/*
 * Reads one product of a trend goods group from a JSON object with upper-case keys. Every value is
 * kept as a string, and listOf builds a group's product list from a JSON array.
 */
package com.minovo.android.vo.galrivan;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One product of a trend (galrivan) goods group: name, price, image, type ("ET" marks a video item), model number
 * and item URL.
 */
public class GalriVanGoodsDetailVo {
    private final String name, price, imageUrl, type, linkType, modelNo, url;

    /**
     * Each key is read with optString, so a missing field becomes an empty string rather than
     * null. PRICE stays the text as received and is not parsed as a number.
     */
    public GalriVanGoodsDetailVo(JSONObject o) {
        name = o.optString("GOODS_NM");
        price = o.optString("PRICE");
        imageUrl = o.optString("IMG_URL");
        type = o.optString("TYPE");
        linkType = o.optString("LINK_TYPE");
        modelNo = o.optString("MODELNO");
        url = o.optString("URL");
    }

    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getImageUrl() { return imageUrl; }
    public String getType() { return type; }
    public String getLinkType() { return linkType; }
    public String getModelNo() { return modelNo; }
    public String getUrl() { return url; }

    /**
     * GalriVanGoodsVo calls this for its GOODS_LIST. A null array gives an empty list, and entries
     * that are not objects are dropped while the order is kept.
     */
    static ArrayList<GalriVanGoodsDetailVo> listOf(JSONArray a) {
        ArrayList<GalriVanGoodsDetailVo> list = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.length(); i++) { JSONObject o = a.optJSONObject(i); if (o != null) list.add(new GalriVanGoodsDetailVo(o)); }
        return list;
    }
}

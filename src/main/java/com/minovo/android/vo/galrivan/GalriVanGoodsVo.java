/*
 * Reads one goods group of a trend card from a JSON object, together with its nested products.
 * listOf is called by GalriVanBigCardVo with the card's GOODS_LIST. Each group then parses its own
 * GOODS_LIST through GalriVanGoodsDetailVo.listOf.
 */
package com.minovo.android.vo.galrivan;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A goods group of a trend (galrivan) card: its title, type ("G" for the main group), list type (2 ad, 3 list),
 * background colour and products.
 */
public class GalriVanGoodsVo {
    private final String title, subTitle, type, bgColor;
    private final int listType;
    private final ArrayList<GalriVanGoodsDetailVo> goodsDetailList;

    public GalriVanGoodsVo(JSONObject o) {
        title = o.optString("TITLE");
        subTitle = o.optString("SUB_TITLE");
        type = o.optString("TYPE");
        bgColor = o.optString("BG_COLOR");
        // A LIST_TYPE that is missing or not numeric reads as 0. That matches neither list type 2
        // nor list type 3.
        listType = o.optInt("LIST_TYPE");
        // Products are parsed when the group is built. Without a GOODS_LIST the group holds an
        // empty list, never null.
        goodsDetailList = GalriVanGoodsDetailVo.listOf(o.optJSONArray("GOODS_LIST"));
    }

    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public String getType() { return type; }
    public String getBgColor() { return bgColor; }
    public int getListType() { return listType; }
    public ArrayList<GalriVanGoodsDetailVo> getGoodsDetailList() { return goodsDetailList; }

    /**
     * A null array gives an empty list. Entries that are not objects are skipped, and the rest
     * keep their order.
     */
    static ArrayList<GalriVanGoodsVo> listOf(JSONArray a) {
        ArrayList<GalriVanGoodsVo> list = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.length(); i++) { JSONObject o = a.optJSONObject(i); if (o != null) list.add(new GalriVanGoodsVo(o)); }
        return list;
    }
}

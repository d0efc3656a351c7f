package com.minovo.android.vo.pelvator;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Extra attributes of a list item: the furniture size attributes and the cosmetic effect gauges
 * (read from "etcAttr"), and the item's price text attribute.
 */
public class AttVo {
    private LpEtcAttr etcAttr;

    public AttVo() {
    }

    public AttVo(JSONObject obj) {
        JSONObject etc = obj.optJSONObject("etcAttr");
        if (etc != null) etcAttr = new Gson().fromJson(etc.toString(), LpEtcAttr.class);
    }

    public LpEtcAttr getEtcAttr() { return etcAttr; }

    public static class LpEtcAttr {
        private CosmeticAttrList cosmeticAttrList;
        private ArrayList<FurnitureAttr> furnitureAttrList;

        public CosmeticAttrList getCosmeticAttrList() { return cosmeticAttrList; }
        public ArrayList<FurnitureAttr> getFurnitureAttrList() { return furnitureAttrList; }

        /** A furniture attribute: type "1" a two-way arrow (start~end), "2" a box. */
        public static class FurnitureAttr {
            public String type = "";
            public String title = "";
            public String start = "";
            public String end = "";
            public String attribute_element_id = "";
            public String attribute_element = "";
        }

        /** Cosmetic effects with their gauge percentages. */
        public static class CosmeticAttrList {
            public String title = "";
            public ArrayList<CosmeticAttr> value;

            public static class CosmeticAttr {
                public String cpt_goodness = "";
                public int cpt_goodness_percent_gage;
            }
        }
    }

    /** Price attribute of an item: the unit text shown next to the price. */
    public static class PriceAttr {
        private String priceText = "";

        public PriceAttr() {
        }

        public PriceAttr(JSONObject obj) {
            if (obj != null) priceText = obj.optString("priceText", "");
        }

        public String getPriceText() { return priceText; }
    }
}

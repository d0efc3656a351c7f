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
        JSONObject icon = obj.optJSONObject("iconAttr");
        if (icon != null) iconAttr = new Gson().fromJson(icon.toString(), IconAttr.class);
        JSONObject ad = obj.optJSONObject("adAttr");
        if (ad != null) adAttr = new Gson().fromJson(ad.toString(), AdAttr.class);
        priceAttr = new PriceAttr(obj.optJSONObject("priceAttr"));
        thumbnailAttr = new ThumbnailAttr(obj.optJSONObject("thumbnailAttr"));
    }

    private IconAttr iconAttr = new IconAttr();
    private AdAttr adAttr = new AdAttr();

    public IconAttr getIconAttr() { return iconAttr; }
    public AdAttr getAdAttr() { return adAttr; }

    private PriceAttr priceAttr = new PriceAttr();
    private ThumbnailAttr thumbnailAttr = new ThumbnailAttr(null);

    /** The substitute price shown when the item has no regular price. */
    public PriceAttr getPriceAttr() { return priceAttr; }
    public ThumbnailAttr getThumbnailAttr() { return thumbnailAttr; }

    /** Whether the icon over the item's thumbnail is shown. */
    public static class ThumbnailAttr {
        private final boolean show;

        public ThumbnailAttr(JSONObject obj) {
            show = obj != null && obj.optBoolean("show", false);
        }

        public boolean isShow() { return show; }
    }

    /** Tags drawn on an item: cash price (with the price it gives), overseas, Naver Pay. */
    public static class IconAttr {
        private boolean cashTag;
        private String cashPrice = "";
        private boolean ovsTag;
        private boolean naverPayTag;

        public boolean isCashTag() { return cashTag; }
        public String getCashPrice() { return cashPrice; }
        public boolean isOvsTag() { return ovsTag; }
        public boolean isNaverPayTag() { return naverPayTag; }
    }

    /** Ad marks of an item: its group image and the hit-brand tag. */
    public static class AdAttr {
        private GroupImage groupImage = new GroupImage();
        private boolean hitbrandTag;

        public GroupImage getGroupImage() { return groupImage; }
        public boolean isHitbrandTag() { return hitbrandTag; }

        /** The image shown for the group's option whose model number is modelno. */
        public static class GroupImage {
            public String modelno = "";
            public String url = "";
        }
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
            public int attribute_element_id;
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

    /** Price attribute of an item: the unit text shown next to the price, and a substitute price (shown when "show"). */
    public static class PriceAttr {
        private String priceText = "";
        private boolean show;
        private String value = "";

        public PriceAttr() {
        }

        public PriceAttr(JSONObject obj) {
            if (obj == null) return;
            priceText = obj.optString("priceText", "");
            show = obj.optBoolean("show", false);
            value = obj.optString("value", "");
        }

        public String getPriceText() { return priceText; }
        public boolean isShow() { return show; }
        public String getValue() { return value; }
    }
}

/*
 * Holds one home-list row built from a JSON object: numeric text is parsed through toInt with a
 * fallback, and the slot is shifted to 0-based or set to NOT_FIXED. The shop url, shop name and
 * square flag are never read from the JSON; callers fill them through the setters after
 * construction. The no-arg constructor keeps all the defaults below for the Gson-filled camelCase
 * fields.
 */
package com.minovo.android.vo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A goods/banner row of the home list (MainJsonfix / main list JSON): its part (layout kind, -1 when
 * missing), shop, category and fixed slot. The camelCase fields are the same goods as read by Gson
 * for the empty-result recommendations.
 */
public class MainDefaultVo {
    /** fix_location of a row that has no fixed slot: beyond the 60 home slots. */
    public static final int NOT_FIXED = 999;

    private int part = -1;
    private boolean show_yn;
    private String shopcode = "";
    private String shopcode_url = "";
    private String shopcode_name = "";
    private boolean fSquare;
    /**
     * Stays NOT_FIXED for rows made by the no-arg constructor.
     */
    private int fix_location = NOT_FIXED;
    private String category = "";
    private String modelnm = "";
    private String price = "";
    private String img = "";
    private String minovo_img = "";
    private String modelno = "";
    private String pl_no = "";
    private String section_url = "";
    private String url = "";
    private ArrayList<SocialCate> socialcatelist = new ArrayList<>();

    public String goodsName = "";
    public String bigImageUrl = "";
    public String imageUrl = "";
    public String shopCode = "";
    public String shopName = "";
    public String link = "";
    public String defaultLink = "";
    public String modelNo = "";
    public String productNo = "";
    public String categoryCode = "";
    public int goodsType;

    /** One social category code of a social (part 2) row. */
    public static class SocialCate {
        private final String ca_code;

        public SocialCate(String caCode) {
            ca_code = caCode;
        }

        public String get_ca_code() {
            return ca_code;
        }
    }

    public MainDefaultVo() {
    }

    /** fix_location is 1-based in the JSON and kept 0-based here. */
    public MainDefaultVo(JSONObject json) {
        // A part of "2" gives 2; a missing, blank or non-numeric value gives -1.
        part = toInt(json.optString("part"), -1);
        // A missing key counts as "Y", so a row is shown unless show_yn is sent with some other
        // value; a lowercase "y" also passes.
        show_yn = "Y".equalsIgnoreCase(json.optString("show_yn", "Y"));
        shopcode = json.optString("shopcode");
        // Example: "3" gives fix 3 and slot 2; "0", "-1", an absent key or "abc" give a fix of 0
        // or less, so the row gets NOT_FIXED.
        int fix = toInt(json.optString("fix_location"), 0);
        fix_location = fix > 0 ? fix - 1 : NOT_FIXED;
        category = json.optString("category");
        modelnm = json.optString("modelnm");
        price = json.optString("price");
        img = json.optString("img");
        minovo_img = json.optString("minovo_img");
        modelno = json.optString("modelno");
        pl_no = json.optString("pl_no");
        section_url = json.optString("section_url");
        url = json.optString("url");
        // Without the array the list stays empty; entries that are not objects are skipped, and an
        // object lacking ca_code adds an empty code.
        JSONArray social = json.optJSONArray("socialcatelist");
        if (social != null) {
            for (int i = 0; i < social.length(); i++) {
                JSONObject o = social.optJSONObject(i);
                if (o != null) socialcatelist.add(new SocialCate(o.optString("ca_code")));
            }
        }
    }

    /**
     * Trims before parsing, so " 5 " gives 5; any parse failure, as for an absent key, yields def
     * instead of throwing.
     */
    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public int getPart() { return part; }
    public boolean isShow_yn() { return show_yn; }
    public String getShopcode() { return shopcode; }
    public void setShopcode_url(String url) { shopcode_url = url; }
    public String getShopcode_url() { return shopcode_url; }
    public void setShopcode_name(String name) { shopcode_name = name; }
    public String getShopcode_name() { return shopcode_name; }
    public void setfSquare(boolean square) { fSquare = square; }
    public boolean isfSquare() { return fSquare; }
    public int getFix_location() { return fix_location; }
    public String getCategory() { return category; }
    /**
     * Returns the live list, so changes made by the caller show in this row.
     */
    public ArrayList<SocialCate> getSocialcatelist() { return socialcatelist; }
    public String getModelnm() { return modelnm; }
    public String getPrice() { return price; }
    public String getImg() { return img; }
    public String getMinovo_img() { return minovo_img; }
    public String getModelno() { return modelno; }
    public String getPl_no() { return pl_no; }
    public String getSection_url() { return section_url; }
    public String getUrl() { return url; }
}

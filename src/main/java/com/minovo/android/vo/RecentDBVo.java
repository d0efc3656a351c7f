package com.minovo.android.vo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * A recently viewed product: a row of the "recent" table (id, name, code, imgurl, url, adult;
 * code is "G:"/"P:"/"M:" plus the number) and, when built from the server's goods list JSON,
 * that JSON parsed into jsonData.
 */
public class RecentDBVo implements Comparable<RecentDBVo> {
    public int id;
    public String name;
    public String code;
    public String imgurl;
    public String url;
    public String adult = "";
    public JsonData jsonData;

    public static class JsonData {
        public String modelno = "";
        public String modelnm = "";
        public String p_pl_no = "";
        public String mksp_model_no = "";
        public String factory = "";
        public String middleImageUrl = "";
        public String smallImageUrl = "";
        public String url1 = "";
        public String adultImageFlag = "";
        public String minPriceText = "";
        public String minpriceTextFlag = "";
        public String minprice_proc = "";
        public String mallcnt = "";
        public String c_date = "";
        public String reg_date = "";
        public String ca_code = "";
        public String zzimYN = "";
        public String soldYN = "";
        public String soldnoti_yn = "";
        public String openexpectYN = "";
        public String openexpectnoti_yn = "";
        public String strShopnm = "";
        public String monthMinPriceYN = "";
    }

    /** Makes sure jsonData is there (empty fields for a row read from the table) before its fields are read. */
    public void parseJson() {
        if (jsonData == null) jsonData = new JsonData();
    }

    public RecentDBVo(String name, String code, String imgurl, String url) {
        this(name, code, imgurl, url, "");
    }

    public RecentDBVo(String name, String code, String imgurl, String url, String adult) {
        this.name = name;
        this.code = code;
        this.imgurl = imgurl;
        this.url = url;
        this.adult = adult;
    }

    public RecentDBVo(int id, String name, String code, String imgurl, String url, String adult) {
        this(name, code, imgurl, url, adult);
        this.id = id;
    }

    public RecentDBVo(JsonObject json) {
        this.jsonData = new Gson().fromJson(json, JsonData.class);
    }

    public String getMiddleImageUrl() {
        return jsonData == null ? null : jsonData.middleImageUrl;
    }

    public String getMinpriceProc() {
        return jsonData == null ? "" : jsonData.minprice_proc;
    }

    public boolean isAdultGoods() {
        return "Y".equalsIgnoreCase(adult) || (jsonData != null && "Y".equalsIgnoreCase(jsonData.adultImageFlag));
    }

    /** Newest first by the server's reg_date; rows without jsonData keep their order. */
    @Override
    public int compareTo(RecentDBVo o) {
        String a = jsonData == null || jsonData.reg_date == null ? "" : jsonData.reg_date;
        String b = o.jsonData == null || o.jsonData.reg_date == null ? "" : o.jsonData.reg_date;
        return b.compareTo(a);
    }

    @Override
    public String toString() {
        return "RecentDBVo{id=" + id + ", name=" + name + ", code=" + code + ", imgurl=" + imgurl
                + ", url=" + url + ", adult=" + adult + "}";
    }
}

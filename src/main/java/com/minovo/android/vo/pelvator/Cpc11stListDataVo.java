/*
 * Holds one CPC goods item parsed once from a JSON object: every response field is final and read
 * in the constructor, and only type stays mutable.
 */
package com.minovo.android.vo.pelvator;

import org.json.JSONObject;

/** One 11st (ad office) CPC goods item; type: position bit flags set by CpcDataVo; impt: impression URL. */
public class Cpc11stListDataVo {
    private final String title, img, shopcode, delivery, curl, impt;
    private final long price;
    private int type;

    /**
     * Reads each key with org.json opt getters, so a missing key yields the library default
     * instead of an exception; price becomes 0 when absent or not numeric.
     */
    public Cpc11stListDataVo(JSONObject obj) {
        title = obj.optString("title");
        img = obj.optString("img");
        shopcode = obj.optString("shopcode");
        delivery = obj.optString("delivery");
        curl = obj.optString("curl");
        impt = obj.optString("impt");
        price = obj.optLong("price");
    }

    public String getTitle() { return title; }
    public String getImg() { return img; }
    public String getShopcode() { return shopcode; }
    public String getDelivery() { return delivery; }
    public String getCurl() { return curl; }
    public String getImpt() { return impt; }
    public long getPrice() { return price; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}

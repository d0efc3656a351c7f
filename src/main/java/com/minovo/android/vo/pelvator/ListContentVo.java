package com.minovo.android.vo.pelvator;

import org.json.JSONObject;

/**
 * One shop offer of a list item (shown in the item's expanded shop list).
 */
public class ListContentVo {
    private final String pl_no, shop_name, mobileurl, price_text;
    private String cashflag, ovsflag, delivery_text;

    public ListContentVo(JSONObject o) {
        pl_no = o.optString("pl_no", "");
        shop_name = o.optString("shop_name", "");
        mobileurl = o.optString("mobileurl", "");
        price_text = o.optString("price_text", "");
        cashflag = o.optString("cashflag", "");
        ovsflag = o.optString("ovsflag", "");
        delivery_text = o.optString("delivery_text", "");
    }

    public String getPl_no() { return pl_no; }
    public String getShop_name() { return shop_name; }
    public String getMobileurl() { return mobileurl; }
    public String getPrice_text() { return price_text; }
    public String getCashflag() { return cashflag; }
    public String getOvsflag() { return ovsflag; }
    public String getDelivery_text() { return delivery_text; }

    /** The flags and delivery text are refreshed from the item's shop list (get_list). */
    public void setCashflag(String cashflag) { this.cashflag = cashflag; }
    public void setOvsflag(String ovsflag) { this.ovsflag = ovsflag; }
    public void setDelivery_text(String delivery_text) { this.delivery_text = delivery_text; }
}

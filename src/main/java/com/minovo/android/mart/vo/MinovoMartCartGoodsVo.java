/*
 * Holds one cart goods row as a mutable bean: every field has a plain getter and setter, and no
 * method derives or checks a field. String fields start as "" and numbers at zero, so a row whose
 * fields were never set reads as empty text and a zero price rather than null. The two check flags
 * are kept apart so the cart screen and the zzim cart tab can change them separately.
 */
package com.minovo.android.mart.vo;

/**
 * One goods row of the mart cart (also listed in the zzim cart tab): cart seq, goods name, image,
 * shop logo, price, sold-out flag, shop code, cart date and model number, plus the check states of
 * the cart screen (checked) and of the zzim cart tab (zzim_checked).
 */
public class MinovoMartCartGoodsVo {
    private String seq = "";
    private String goods_nm = "";
    private String img_url = "";
    private String logo_url = "";
    /**
     * An int, so unlike the long price of MinovoMartListGoodsVo it tops out at 2,147,483,647.
     */
    private int price;
    private String sold_yn = "";
    /**
     * An int here, while the bill models MinovoMartBillSummary.BillMart and BillGoodsAddCartVo
     * keep shop_code as a String.
     */
    private int shop_code;
    private String cart_ymd = "";
    private String model_no = "";
    private boolean checked;
    private boolean zzim_checked;
    private String cart_yn = "";
    private String unit = "";
    /**
     * Numeric here, while MinovoMart.MartDataList holds bbs_score and bbs_cnt as text.
     */
    private float bbs_score;
    private int bbs_cnt;
    private String goods_code = "";
    private int buycount;

    public String getSeq() { return seq; }
    public void setSeq(String seq) { this.seq = seq; }
    public String getGoods_nm() { return goods_nm; }
    public void setGoods_nm(String goods_nm) { this.goods_nm = goods_nm; }
    public String getImg_url() { return img_url; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
    public String getLogo_url() { return logo_url; }
    public void setLogo_url(String logo_url) { this.logo_url = logo_url; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public String getSold_yn() { return sold_yn; }
    public void setSold_yn(String sold_yn) { this.sold_yn = sold_yn; }
    public int getShop_code() { return shop_code; }
    public void setShop_code(int shop_code) { this.shop_code = shop_code; }
    public String getCart_ymd() { return cart_ymd; }
    public void setCart_ymd(String cart_ymd) { this.cart_ymd = cart_ymd; }
    public String getModel_no() { return model_no; }
    public void setModel_no(String model_no) { this.model_no = model_no; }
    public boolean is_checked() { return checked; }
    /**
     * Only this setter changes checked. For example, set_checked(true) followed by
     * set_zzim_checked(false) still leaves is_checked() true.
     */
    public void set_checked(boolean checked) { this.checked = checked; }
    public boolean is_zzim_checked() { return zzim_checked; }
    public void set_zzim_checked(boolean zzim_checked) { this.zzim_checked = zzim_checked; }
    public String getCart_yn() { return cart_yn; }
    public void setCart_yn(String cart_yn) { this.cart_yn = cart_yn; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public float getBbs_score() { return bbs_score; }
    public void setBbs_score(float bbs_score) { this.bbs_score = bbs_score; }
    public int getBbs_cnt() { return bbs_cnt; }
    public void setBbs_cnt(int bbs_cnt) { this.bbs_cnt = bbs_cnt; }
    public String getGoods_code() { return goods_code; }
    public void setGoods_code(String goods_code) { this.goods_code = goods_code; }
    public int getBuycount() { return buycount; }
    public void setBuycount(int buycount) { this.buycount = buycount; }
}

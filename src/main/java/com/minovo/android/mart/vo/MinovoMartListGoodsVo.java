/*
 * Holds one list goods card as a mutable bean with plain accessors; no method derives or checks a
 * field. Strings start as "" and numbers at zero. model_no, price and origin_price are long, so
 * values beyond the int range fit.
 */
package com.minovo.android.mart.vo;

/**
 * One goods card of a mart list (recommended goods, purchased goods): seq, model number, name,
 * image, shop logo and name, price and original price, unit text, cart flag (cart_yn "Y" = in the
 * cart) and review score/count.
 */
public class MinovoMartListGoodsVo {
    private String seq = "";
    /**
     * A long here but a String in MinovoMartCartGoodsVo and MinovoMart.MartDataList, so copying a
     * value between them needs a conversion.
     */
    private long model_no;
    private String goods_nm = "";
    private String img_url = "";
    private String logo_url = "";
    private String shop_nm = "";
    private long price;
    /**
     * Kept beside price with no comparison made here, so a zero origin_price stays as given.
     */
    private long origin_price;
    private String unit = "";
    /**
     * Plain text; no method here checks it for "Y".
     */
    private String cart_yn = "";
    /**
     * Numeric here, while MinovoMart.MartDataList holds bbs_score and bbs_cnt as text.
     */
    private float bbs_score;
    private int bbs_cnt;

    public String getSeq() { return seq; }
    public void setSeq(String seq) { this.seq = seq; }
    public long getModel_no() { return model_no; }
    public void setModel_no(long model_no) { this.model_no = model_no; }
    public String getGoods_nm() { return goods_nm; }
    public void setGoods_nm(String goods_nm) { this.goods_nm = goods_nm; }
    public String getImg_url() { return img_url; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
    public String getLogo_url() { return logo_url; }
    public void setLogo_url(String logo_url) { this.logo_url = logo_url; }
    public String getShop_nm() { return shop_nm; }
    public void setShop_nm(String shop_nm) { this.shop_nm = shop_nm; }
    public long getPrice() { return price; }
    public void setPrice(long price) { this.price = price; }
    public long getOrigin_price() { return origin_price; }
    public void setOrigin_price(long origin_price) { this.origin_price = origin_price; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getCart_yn() { return cart_yn; }
    public void setCart_yn(String cart_yn) { this.cart_yn = cart_yn; }
    public float getBbs_score() { return bbs_score; }
    public void setBbs_score(float bbs_score) { this.bbs_score = bbs_score; }
    public int getBbs_cnt() { return bbs_cnt; }
    public void setBbs_cnt(int bbs_cnt) { this.bbs_cnt = bbs_cnt; }
}

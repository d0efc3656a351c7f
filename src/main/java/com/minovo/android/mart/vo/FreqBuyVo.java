package com.minovo.android.mart.vo;

/**
 * One frequently-bought product of the purchase history: the shop's integer code, product number,
 * item name, last purchase date, how many times it was bought and the shop code used by the mart.
 */
public class FreqBuyVo {
    private int shop;
    private String productNum;
    private String item;
    private String purchaseDate;
    private Integer count;
    private String enurishop;

    public FreqBuyVo(int shop, String productNum, String item, String purchaseDate, Integer count, String enurishop) {
        this.shop = shop;
        this.productNum = productNum;
        this.item = item;
        this.purchaseDate = purchaseDate;
        this.count = count;
        this.enurishop = enurishop;
    }

    public int getShop() { return shop; }
    public String getProductNum() { return productNum; }
    public String getItem() { return item; }
    public String getPurchaseDate() { return purchaseDate; }
    public Integer getCount() { return count; }
    public String getEnurishop() { return enurishop; }
}

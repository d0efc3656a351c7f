/*
 * Mutable bean for one month's summary, with eight String fields, each with a plain getter and
 * setter and no logic of its own. Since no constructor sets them, every field starts null until it
 * is set.
 */
package com.minovo.android.shoppingcloud.data;

/**
 * Purchase count and price total of one month (yyyymm), grouped by shop or by category.
 */
public class PurchaseMonthlySummary {
    private String shopName;
    private String shopCodeST;
    private String shopCodeE;
    private String category;
    private String catename;
    /**
     * Price and count are Strings, not numbers, so any sum or numeric sort needs parsing first,
     * and an unset one reads as null.
     */
    private String price;
    private String count;
    private String yyyymm;

    /**
     * Getters hand back exactly what was set, null included.
     */
    public String getShopName() { return shopName; }
    public void setShopName(String shopName) { this.shopName = shopName; }
    public String getShopCodeST() { return shopCodeST; }
    public void setShopCodeST(String shopCodeST) { this.shopCodeST = shopCodeST; }
    public String getShopCodeE() { return shopCodeE; }
    public void setShopCodeE(String shopCodeE) { this.shopCodeE = shopCodeE; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getCatename() { return catename; }
    public void setCatename(String catename) { this.catename = catename; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getYyyymm() { return yyyymm; }
    public void setYyyymm(String yyyymm) { this.yyyymm = yyyymm; }
}

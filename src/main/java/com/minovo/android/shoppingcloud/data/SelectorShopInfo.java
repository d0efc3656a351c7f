package com.minovo.android.shoppingcloud.data;

import java.util.ArrayList;

/**
 * One selector group of the purchase list filter (the shops, or the delivery statuses) with its
 * choices.
 */
public class SelectorShopInfo {
    private String selectorTitle = "";
    private String shopType = "";
    private ArrayList<PurchaseSHop> shopList = new ArrayList<>();
    /** Whether this group is the last one of the filter. */
    private boolean lastItem = false;

    public String getSelectorTitle() { return selectorTitle; }
    public void setSelectorTitle(String selectorTitle) { this.selectorTitle = selectorTitle; }
    public String getShopType() { return shopType; }
    public void setShopType(String shopType) { this.shopType = shopType; }
    public ArrayList<PurchaseSHop> getShopList() { return shopList; }
    public void setShopList(ArrayList<PurchaseSHop> shopList) { this.shopList = shopList; }
    public boolean isLastItem() { return lastItem; }
    public void setLastItem(boolean lastItem) { this.lastItem = lastItem; }
}

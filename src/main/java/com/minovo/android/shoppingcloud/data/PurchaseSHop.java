/*
 * Mutable holder of one filter choice, built either empty or with all seven values at once. Its
 * getters and setters do no checking, so the query text, codes and flags change only when a caller
 * sets them.
 */
package com.minovo.android.shoppingcloud.data;

/**
 * One choice of the purchase list filter: a shop (parenttype "shop", with its codes) or a
 * delivery status (parenttype "status"). query is the SQL condition appended for this choice.
 */
public class PurchaseSHop {
    private String title = "";
    private String eShopCode = "";
    private String stShopCode = "";
    private String query = "";
    private String parenttype = "";
    private boolean lastItem;
    private boolean selected;

    /**
     * The no-argument constructor keeps the field defaults: every String non-null and both flags
     * false.
     */
    public PurchaseSHop() {
    }

    /**
     * Stores each argument as given, so passing null replaces the non-null default of that field.
     */
    public PurchaseSHop(String title, String eShopCode, String stShopCode, String query, String parenttype, boolean lastItem, boolean selected) {
        this.title = title;
        this.eShopCode = eShopCode;
        this.stShopCode = stShopCode;
        this.query = query;
        this.parenttype = parenttype;
        this.lastItem = lastItem;
        this.selected = selected;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getEShopCode() { return eShopCode; }
    public void setEShopCode(String eShopCode) { this.eShopCode = eShopCode; }
    public String getStShopCode() { return stShopCode; }
    public void setStShopCode(String stShopCode) { this.stShopCode = stShopCode; }
    public String getQuery() { return query; }
    public void setQuery(String query) { this.query = query; }
    public String getParenttype() { return parenttype; }
    public void setParenttype(String parenttype) { this.parenttype = parenttype; }
    /**
     * Boolean accessors use the is prefix, and setters overwrite without checks.
     */
    public boolean isLastItem() { return lastItem; }
    public void setLastItem(boolean lastItem) { this.lastItem = lastItem; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}

package com.minovo.android.mart.vo;

/** One purchased-goods menu cell: icon image (thumbnail) and name. */
public class PurchasedMenuVO {
    private String thumbnail = "";
    private String name = "";

    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

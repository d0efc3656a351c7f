package com.minovo.android.vo;

/**
 * A shortcut icon of the category screen's mall column: label, link, icon URL and the "Y"/"N"
 * new-badge flag.
 */
public class CategoryMallItemVo {
    public String key;
    public String link;
    public String icon;
    public String newtag;

    public CategoryMallItemVo(String key, String link, String icon, String newtag) {
        this.key = key;
        this.link = link;
        this.icon = icon;
        this.newtag = newtag;
    }
}

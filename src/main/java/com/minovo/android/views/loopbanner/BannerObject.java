package com.minovo.android.views.loopbanner;

/**
 * One banner of a looping banner pager: its image, the link it opens, an optional url only called
 * (for tracking) on tap, and its label.
 */
public class BannerObject {
    public String imgUrl = "";
    public String linkUrl = "";
    public String justCallLinkUrl = "";
    public String label = "";
}

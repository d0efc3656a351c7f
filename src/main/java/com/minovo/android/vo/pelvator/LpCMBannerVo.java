package com.minovo.android.vo.pelvator;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * The CM (plan) banner of a list (appLP_planbanner): image, background colour and link. alive: a banner is set
 * and not cleared; imageLoadingComplete: its image has been loaded.
 */
public class LpCMBannerVo {
    private String banner_img, linkurl;
    private int bgcolor;
    private boolean alive, imageLoadingComplete;

    public LpCMBannerVo(JSONObject obj) {
        init(obj);
    }

    /** Refills the banner; an unparsable colour leaves it white. */
    public void init(JSONObject obj) {
        banner_img = obj.optString("banner_img");
        linkurl = obj.optString("linkurl");
        try {
            bgcolor = Color.parseColor(obj.optString("bgcolor"));
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            bgcolor = Color.WHITE;
        }
        imageLoadingComplete = false;
        alive = banner_img != null && !banner_img.isEmpty();
    }

    public void clear() {
        banner_img = "";
        linkurl = "";
        alive = false;
        imageLoadingComplete = false;
    }

    public String getBanner_img() { return banner_img; }
    public String getLinkurl() { return linkurl; }
    public int getBgcolor() { return bgcolor; }
    public boolean isAlive() { return alive; }
    public boolean isImageLoadingComplete() { return imageLoadingComplete; }
    public void setImageLoadingComplete(boolean imageLoadingComplete) { this.imageLoadingComplete = imageLoadingComplete; }
}

/*
 * Reads one trend card banner from a JSON object with upper-case keys. A missing text key becomes
 * an empty string, and listOf builds the card's banner list from a JSON array.
 */
package com.minovo.android.vo.galrivan;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One banner of a trend (galrivan) card: image, link, optional video and title; the selected one is the one shown.
 */
public class GalriVanBannerVo {
    private final String imageUrl, linkUrl, videoUrl, title;
    private final boolean selected;

    public GalriVanBannerVo(JSONObject o) {
        imageUrl = o.optString("IMG_URL");
        linkUrl = o.optString("LINK_URL");
        videoUrl = o.optString("VIDEO_URL");
        title = o.optString("TITLE");
        // Only SELECT_YN equal to Y, in any case, selects the banner. N, a missing key or any
        // other value leaves it unselected.
        selected = "Y".equalsIgnoreCase(o.optString("SELECT_YN"));
    }

    public String getImageUrl() { return imageUrl; }
    public String getLinkUrl() { return linkUrl; }
    public String getVideoUrl() { return videoUrl; }
    public String getTitle() { return title; }
    public boolean isSelected() { return selected; }

    /**
     * A null array gives an empty list. Non-object entries are skipped, and the rest keep their
     * order.
     */
    static ArrayList<GalriVanBannerVo> listOf(JSONArray a) {
        ArrayList<GalriVanBannerVo> list = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.length(); i++) { JSONObject o = a.optJSONObject(i); if (o != null) list.add(new GalriVanBannerVo(o)); }
        return list;
    }
}

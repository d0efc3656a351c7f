/*
 * Reads one trend card ad block from a JSON object with upper-case keys. The tag links are parsed
 * into Tag objects as soon as the block is built. The static listOf turns a JSON array of such
 * objects into a list of blocks.
 */
package com.minovo.android.vo.galrivan;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The ad block of a trend (galrivan) card: title, subtitle, background colour, landing URL and its tags.
 */
public class GalriVanADVo {
    private final String title, subTitle, bgColor, url;
    private final ArrayList<Tag> tagList = new ArrayList<>();

    public GalriVanADVo(JSONObject o) {
        title = o.optString("TITLE");
        subTitle = o.optString("SUB_TITLE");
        bgColor = o.optString("BG_COLOR");
        url = o.optString("URL");
        // TAG_LIST is optional. When it is absent or not an array, the tag list stays empty.
        // Entries that are not objects are skipped, so an array of three items with one string
        // yields two tags.
        JSONArray tags = o.optJSONArray("TAG_LIST");
        if (tags != null) for (int i = 0; i < tags.length(); i++) { JSONObject t = tags.optJSONObject(i); if (t != null) tagList.add(new Tag(t)); }
    }

    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public String getBgColor() { return bgColor; }
    public String getUrl() { return url; }
    /**
     * Returns the internal list itself, so any change a caller makes is seen by every later reader
     * of this block.
     */
    public ArrayList<Tag> getTagList() { return tagList; }

    /** A tag link shown under the ad. */
    public static class Tag {
        private final String title, url;
        Tag(JSONObject o) { title = o.optString("TITLE"); url = o.optString("URL"); }
        public String getTitle() { return title; }
        public String getUrl() { return url; }
    }

    /**
     * A null array gives an empty list, never null. Non-object entries are dropped, and the rest
     * keep their array order.
     */
    static ArrayList<GalriVanADVo> listOf(JSONArray a) {
        ArrayList<GalriVanADVo> list = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.length(); i++) { JSONObject o = a.optJSONObject(i); if (o != null) list.add(new GalriVanADVo(o)); }
        return list;
    }
}

/*
 * Copies a push payload's data object into final fields once, when constructed; the getters only
 * return those fields, and several are aliases for the same value (url, image and icon each have
 * more than one getter).
 */
package com.minovo.android.vo;

import org.json.JSONObject;

/**
 * One push message, read from the "data" object of the push payload's GCM entry. Absent keys
 * read as "" (false for sound and vibe).
 */
public class Publish {
    public final String title;
    public final String message;
    public final String contentText;
    public final String url;
    public final String image;
    public final String icon;
    public final boolean sound;
    public final boolean vibe;

    /**
     * data must be non-null, since every field is read from it straight away.
     */
    public Publish(JSONObject data) {
        title = data.optString("title");
        message = data.optString("message");
        // contentText falls back to message only when the key is absent, e.g. {"message":"Hi"}
        // gives contentText "Hi".
        contentText = data.optString("contentText", message);
        url = data.optString("url");
        image = data.optString("image");
        icon = data.optString("icon");
        sound = data.optBoolean("sound");
        vibe = data.optBoolean("vibe");
    }

    public String getTitle() { return title; }
    public String getMessage() { return message; }
    /**
     * The big text is always the full message, never contentText.
     */
    public String getBigText() { return message; }
    public String getContentText() { return contentText; }
    public String getUrl() { return url; }
    public String getLink() { return url; }
    public String getLinkUrl() { return url; }
    public String getImage() { return image; }
    public String getImageUrl() { return image; }
    public String getThumbnail() { return icon; }
    public String getIconUrl() { return icon; }
    public boolean getSound() { return sound; }
    public boolean getVibe() { return vibe; }
}

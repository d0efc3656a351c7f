/*
 * Parses the box reply into a two-level tree. The outer constructor walks "data" and builds a
 * frame for each object entry. Each frame constructor then walks its own "slot" array the same
 * way. All parsing happens in constructors and the list fields are final, so a parsed box changes
 * only if a caller edits the returned lists.
 */
package com.minovo.android.vo.pelvator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The knowledge box of a list (getKnowboxContent_Ajax): tab frames ("data"), each with its slots ("slot").
 * Frame type "2" shows its slots as big images.
 */
public class LpInfoAdContentVo {
    private final ArrayList<LpInfoAdContentFrameVo> arrLpInfoAdContentFrameVo = new ArrayList<>();

    public LpInfoAdContentVo(JSONObject obj) {
        // A null reply or a missing "data" array leaves the frame list empty rather than null.
        JSONArray frames = obj == null ? null : obj.optJSONArray("data");
        if (frames == null) return;
        for (int i = 0; i < frames.length(); i++) {
            JSONObject frame = frames.optJSONObject(i);
            // Non-object entries are skipped, so frame positions count only the object entries of
            // "data".
            if (frame != null) arrLpInfoAdContentFrameVo.add(new LpInfoAdContentFrameVo(frame));
        }
    }

    public ArrayList<LpInfoAdContentFrameVo> getArrLpInfoAdContentFrameVo() { return arrLpInfoAdContentFrameVo; }

    /** One tab of the box. */
    public static class LpInfoAdContentFrameVo {
        private final String name, type;
        private final ArrayList<LpInfoAdContentSlotVo> arrLpInfoAdContentSlotVo = new ArrayList<>();

        /**
         * Package-private, so frames are built only by the outer parsing.
         */
        LpInfoAdContentFrameVo(JSONObject obj) {
            name = obj.optString("name");
            // optString gives "" for a missing key, so comparing type with "2" never meets null.
            type = obj.optString("type");
            JSONArray slots = obj.optJSONArray("slot");
            // A frame without a "slot" array is still kept, with its name and type and zero slots.
            if (slots == null) return;
            for (int i = 0; i < slots.length(); i++) {
                JSONObject slot = slots.optJSONObject(i);
                if (slot != null) arrLpInfoAdContentSlotVo.add(new LpInfoAdContentSlotVo(slot));
            }
        }

        public String getName() { return name; }
        public String getType() { return type; }
        public ArrayList<LpInfoAdContentSlotVo> getArrLpInfoAdContentSlotVo() { return arrLpInfoAdContentSlotVo; }
    }

    /** One entry of a tab: title, text and image, the click-log URL and the landing URL. */
    public static class LpInfoAdContentSlotVo {
        private final String title, text, image, click, sub_url;

        /**
         * Every missing key becomes an empty string, so none of the getters return null.
         */
        LpInfoAdContentSlotVo(JSONObject obj) {
            title = obj.optString("title");
            text = obj.optString("text");
            image = obj.optString("image");
            click = obj.optString("click");
            sub_url = obj.optString("sub_url");
        }

        public String getTitle() { return title; }
        public String getText() { return text; }
        public String getImage() { return image; }
        public String getClick() { return click; }
        public String getSub_url() { return sub_url; }
    }
}

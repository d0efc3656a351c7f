package com.minovo.android.vo;

import org.json.JSONObject;

/**
 * The used-car strip of a list: title and "more" link, the hits as a JSON array string, an optional banner ad,
 * and the bridge/freetoken its items pass on.
 */
public class UsedcarVo {
    private final String usedcarTitle;
    private final String usedcarLink;
    private final String usedcarList;
    private final JSONObject usedcarAD;
    private final String usedcarBridge;
    private final String usedcarFreetoken;

    public UsedcarVo(String title, String link, String list, JSONObject ad, String bridge, String freetoken) {
        usedcarTitle = title;
        usedcarLink = link;
        usedcarList = list;
        usedcarAD = ad;
        usedcarBridge = bridge;
        usedcarFreetoken = freetoken;
    }

    public String getUsedcarTitle() { return usedcarTitle; }
    public String getUsedcarLink() { return usedcarLink; }
    public String getUsedcarList() { return usedcarList; }
    public JSONObject getUsedcarAD() { return usedcarAD; }
    public String getUsedcarBridge() { return usedcarBridge; }
    public String getUsedcarFreetoken() { return usedcarFreetoken; }

    /** The banner ad item of the strip (read by Gson from the "ad" object). */
    public static class UsedcarBanner {
    }

    /** One used-car hit of the strip (read by Gson from a "hits" item). */
    public static class UsedcarHitList {
    }
}

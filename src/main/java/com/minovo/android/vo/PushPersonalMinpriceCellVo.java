package com.minovo.android.vo;

import org.json.JSONObject;

/** One personal lowest-price message (msgType "M") of the notification list, as received. */
public class PushPersonalMinpriceCellVo {
    public final JSONObject data;

    public PushPersonalMinpriceCellVo(JSONObject data) {
        this.data = data;
    }
}

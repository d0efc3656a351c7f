package com.minovo.android.vo;

import org.json.JSONObject;

/** One news-box notice (newsType "P") of the notification list, as received. */
public class PushListCellVo {
    public final JSONObject data;

    public PushListCellVo(JSONObject data) {
        this.data = data;
    }
}

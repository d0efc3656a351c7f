package com.minovo.android.vo;

import org.json.JSONObject;

/**
 * Title row above the home's recommended goods, read from the "setpersonal" JSON; its button opens
 * the personal category dialog, which gets this object.
 */
public class MainRecommandGoodsTitleVo {
    public String TYPE = "";
    public JSONObject json;

    public MainRecommandGoodsTitleVo(JSONObject json) {
        this.json = json;
        if (json != null) TYPE = json.optString("TYPE");
    }
}

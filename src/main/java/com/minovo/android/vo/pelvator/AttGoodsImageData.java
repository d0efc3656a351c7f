package com.minovo.android.vo.pelvator;

import org.json.JSONObject;

/** The goods image attributes of a list (PELVATOR_IMAGE_ATTR), kept as received and refilled on each parse. */
public class AttGoodsImageData {
    private JSONObject data;

    public AttGoodsImageData(JSONObject data) {
        init(data);
    }

    public void init(JSONObject data) { this.data = data; }

    public JSONObject getData() { return data; }
}

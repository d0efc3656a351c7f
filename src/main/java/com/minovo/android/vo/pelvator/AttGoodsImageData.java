package com.minovo.android.vo.pelvator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The goods image attributes of a list (PELVATOR_IMAGE_ATTR), kept as received and refilled on each parse. */
public class AttGoodsImageData {
    private JSONObject data;

    public AttGoodsImageData(JSONObject data) {
        init(data);
    }

    public void init(JSONObject data) { this.data = data; }

    public JSONObject getData() { return data; }

    /** The display overlay of a model (displayList.{modelNo}: type, titleList), or null. */
    public AttGoodsImageDisplayListVo getGoodsDisplayList(String modelNo) {
        JSONObject o = find("displayList", modelNo);
        return o == null ? null : new AttGoodsImageDisplayListVo(o.optString("type"), strings(o.optJSONArray("titleList")));
    }

    /** The attribute overlay of a model (displayAttrList.{modelNo}: type, attribute_elementList), or null. */
    public AttGoodsImageDisplayAttrListVo getGoodsDisplayAttrList(String modelNo) {
        JSONObject o = find("displayAttrList", modelNo);
        return o == null ? null : new AttGoodsImageDisplayAttrListVo(o.optString("type"), strings(o.optJSONArray("attribute_elementList")));
    }

    private JSONObject find(String key, String modelNo) {
        JSONObject group = data == null || modelNo == null ? null : data.optJSONObject(key);
        return group == null ? null : group.optJSONObject(modelNo);
    }

    private static ArrayList<String> strings(JSONArray a) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) list.add(a.optString(i));
        return list;
    }
}

package com.minovo.android.vo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A section of the category-main (CPP) screen that shows a list of entries; a section without entries is left out. */
public abstract class CppBaseVo {
    public abstract List<?> getChildList();

    /** The objects of the section's entry array ("list"). */
    static ArrayList<JSONObject> entries(JSONArray arr) {
        ArrayList<JSONObject> result = new ArrayList<>();
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null) result.add(o);
        }
        return result;
    }
}

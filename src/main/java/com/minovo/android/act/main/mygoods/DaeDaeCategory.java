package com.minovo.android.act.main.mygoods;

import com.google.gson.JsonArray;

/**
 * A top ("대대") category group, parsed by Gson from the DDCATEGORY list: its index, name and the
 * sub-categories in data (objects with "code" and "d_name").
 */
public class DaeDaeCategory {
    public String index;
    public String dd_name;
    public JsonArray data;
    public boolean isSelected;
}

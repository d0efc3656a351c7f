/*
 * Turns each object of the section's "list" array into a CppSocialGoodsCellVo; a missing array or
 * a non-object entry adds no cell, so the list may stay empty.
 */
package com.minovo.android.vo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The social-commerce deals of the category-main (CPP) screen. */
public class CppSocialGoodsVo extends CppBaseVo {
    public ArrayList<CppSocialGoodsCellVo> list = new ArrayList<>();

    public CppSocialGoodsVo(JSONObject obj) {
        for (JSONObject o : entries(obj.optJSONArray("list"))) list.add(new CppSocialGoodsCellVo(o));
    }

    @Override
    public List<?> getChildList() { return list; }
}

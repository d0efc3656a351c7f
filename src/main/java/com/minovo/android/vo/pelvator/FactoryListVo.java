package com.minovo.android.vo.pelvator;

import org.json.JSONObject;

/**
 * One factory row of the list filter menus: a spec code value plus its place in the menu (motherIndex: the parent
 * row or -1, type: the row type, index: the position in its list).
 */
public class FactoryListVo extends ListSpecVo.CodeValue {
    private final int motherIndex, type, index;

    /** A row read from a search-info response item (code, name, cnt). */
    public FactoryListVo(int motherIndex, JSONObject obj, int type, int index) {
        setCode(obj.optString("code"));
        setName(obj.optString("name"));
        setCnt(obj.optLong("cnt"));
        this.motherIndex = motherIndex;
        this.type = type;
        this.index = index;
    }

    /** A row made from the list spec's factory value. */
    public FactoryListVo(ListSpecVo.CodeValue value, int index) {
        setCode(value.getCode());
        setName(value.getName());
        setCnt(value.getCnt());
        setParentType(value.getParentType());
        setImage_url(value.getImage_url());
        setCodevalueSelected(value.isCodevalueSelected());
        setOriginPosition(index);
        this.motherIndex = -1;
        this.type = 0;
        this.index = index;
    }

    public int getMotherIndex() { return motherIndex; }
    public int getType() { return type; }
    public int getIndex() { return index; }
}

/*
 * Holds one category menu row: its code, name and search count as strings, plus its position,
 * parent, depth and the expand and select flags. Both info constructors turn their source into
 * strings and pass them to the private constructor. The copy constructor duplicates a row field by
 * field, and the setters then let the copy be moved or renamed without touching the original.
 */
package com.minovo.android.vo.pelvator;

/**
 * One category row of the search-result category menu. deps 1 is a row of a category group, deps 2 a
 * sub-category shown under an expanded row; index/parent place the row in the menu.
 */
public class SrpCateListVo {
    private String ca_code = "";
    private String ca_name = "";
    /**
     * The count is kept as text: the info constructors pass the numeric count through
     * String.valueOf, so a count of 12 is stored as "12".
     */
    private String search_cnt = "0";
    private int index, parent, deps;
    private boolean expand, fSelect;

    /**
     * Copies expand and fSelect too. Every field is a primitive or a string, so a later setter
     * call on either row leaves the other unchanged.
     */
    public SrpCateListVo(SrpCateListVo vo) {
        ca_code = vo.ca_code;
        ca_name = vo.ca_name;
        search_cnt = vo.search_cnt;
        index = vo.index;
        parent = vo.parent;
        deps = vo.deps;
        expand = vo.expand;
        fSelect = vo.fSelect;
    }

    public SrpCateListVo(ListSpecVo.AbCateList.CateInfo info, int index, int parent, int deps) {
        this(info.getCateCode(), info.getCateName(), String.valueOf(info.getCateCnt()), index, parent, deps);
    }

    public SrpCateListVo(ListSpecVo.CateInfoVo info, int index, int parent, int deps) {
        this(info.getCate(), info.getName(), String.valueOf(info.getCnt()), index, parent, deps);
    }

    /**
     * Leaves expand and fSelect false, so a row built from category info starts collapsed and
     * unselected.
     */
    private SrpCateListVo(String code, String name, String cnt, int index, int parent, int deps) {
        ca_code = code;
        ca_name = name;
        search_cnt = cnt;
        this.index = index;
        this.parent = parent;
        this.deps = deps;
    }

    public String getCa_code() { return ca_code; }
    public String getCa_name() { return ca_name; }
    public void setCa_name(String ca_name) { this.ca_name = ca_name; }
    public String getSearch_cnt() { return search_cnt; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getParent() { return parent; }
    public void setParent(int parent) { this.parent = parent; }
    public int getDeps() { return deps; }
    public void setDeps(int deps) { this.deps = deps; }
    public boolean isExpand() { return expand; }
    public void setExpand(boolean expand) { this.expand = expand; }
    public boolean isfSelect() { return fSelect; }
    public void setfSelect(boolean fSelect) { this.fSelect = fSelect; }

    @Override
    public String toString() {
        return "SrpCateListVo{ca_code=" + ca_code + ", ca_name=" + ca_name + ", index=" + index + ", parent=" + parent
                + ", deps=" + deps + ", expand=" + expand + ", fSelect=" + fSelect + "}";
    }
}

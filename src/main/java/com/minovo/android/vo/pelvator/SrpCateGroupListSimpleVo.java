/*
 * Holds a category group's name and its fixed position in the menu. The selection flag is the only
 * value that can change after construction.
 */
package com.minovo.android.vo.pelvator;

/** A category group's row in the main column of the search-result category menu. */
public class SrpCateGroupListSimpleVo {
    private final String cateName;
    private final int index;
    /**
     * Unlike the name and index, this flag is mutable. setfSelect changes this row in place, so
     * every holder of the reference sees the new state.
     */
    private boolean fSelect;

    public SrpCateGroupListSimpleVo(String cateName, int index, boolean fSelect) {
        this.cateName = cateName;
        this.index = index;
        this.fSelect = fSelect;
    }

    public String getCateName() { return cateName; }
    public int getIndex() { return index; }
    public boolean isfSelect() { return fSelect; }
    public void setfSelect(boolean fSelect) { this.fSelect = fSelect; }

    @Override
    public String toString() {
        return "SrpCateGroupListSimpleVo{cateName=" + cateName + ", index=" + index + ", fSelect=" + fSelect + "}";
    }
}

package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/**
 * One row of the smart finder (sort, category, brand, custom spec, price...): its title, spec type
 * and data, its display state and the values selected in it.
 */
public class ListBravaTecFilterVo {
    private String title;
    private String subtitle;
    private String spectype;
    private Object data;
    private boolean isCate;
    private boolean isVisible;
    private boolean isExpanded;
    private int specviewOrderIndex;
    private boolean isHardCodingSpecType;
    private boolean isMoreOpened;
    private boolean selected;
    private int selectCount;
    private String selectName = "";
    private String subShopCode = "";
    private ArrayList<LpSelect> selectedValues = new ArrayList<>();

    public ListBravaTecFilterVo(String title, String subtitle, String spectype, Object data, boolean isCate,
                                boolean isVisible, boolean isExpanded, int specviewOrderIndex, boolean isHardCodingSpecType) {
        this.title = title;
        this.subtitle = subtitle;
        this.spectype = spectype;
        this.data = data;
        this.isCate = isCate;
        this.isVisible = isVisible;
        this.isExpanded = isExpanded;
        this.specviewOrderIndex = specviewOrderIndex;
        this.isHardCodingSpecType = isHardCodingSpecType;
    }

    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getSpectype() { return spectype; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
    public boolean isCate() { return isCate; }
    public boolean isVisible() { return isVisible; }
    public void setVisible(boolean visible) { isVisible = visible; }
    public boolean isExpanded() { return isExpanded; }
    public void setExpanded(boolean expanded) { isExpanded = expanded; }
    public int getSpecviewOrderIndex() { return specviewOrderIndex; }
    public void setSpecviewOrderIndex(int specviewOrderIndex) { this.specviewOrderIndex = specviewOrderIndex; }
    public boolean isHardCodingSpecType() { return isHardCodingSpecType; }
    public void setHardCodingSpecType(boolean hardCodingSpecType) { isHardCodingSpecType = hardCodingSpecType; }
    public boolean isMoreOpened() { return isMoreOpened; }
    public void setMoreOpened(boolean moreOpened) { isMoreOpened = moreOpened; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getSelectCount() { return selectCount; }
    public void setSelectCount(int selectCount) { this.selectCount = selectCount; }
    public String getSelectName() { return selectName; }
    public void setSelectName(String selectName) { this.selectName = selectName; }
    public String getSubShopCode() { return subShopCode; }
    public ArrayList<LpSelect> getSelectedValues() { return selectedValues; }

    /** How the "more" row expands: 0 re-adds the original options, 2 the search-filtered ones. */
    private int filterType;
    /** Set when the row's search input must be cleared once its holder is laid out again. */
    private boolean pendingClear;
    public int getFilterType() { return filterType; }
    public boolean isPendingClear() { return pendingClear; }
    /** Whether the row's picks changed since it was last opened; a header tap resets it. */
    private boolean changed;
    public void setChanged(boolean changed) { this.changed = changed; }
    public void setPendingClear(boolean pendingClear) { this.pendingClear = pendingClear; }

    /** Records a value selected in this row (position in the row, shown name, request code). */
    public void addSelectedValue(int index, String name, String code) {
        selectedValues.add(new LpSelect(null, 0, index, 0, code, name));
    }

    public void removeSelectedValue(String name) {
        for (int i = selectedValues.size() - 1; i >= 0; i--) {
            if (selectedValues.get(i).objName.equals(name)) selectedValues.remove(i);
        }
    }

    /** A copy whose state and selected values can change without touching this row (data is shared). */
    public ListBravaTecFilterVo deepCopy() {
        ListBravaTecFilterVo c = new ListBravaTecFilterVo(title, subtitle, spectype, data, isCate, isVisible, isExpanded,
                specviewOrderIndex, isHardCodingSpecType);
        c.isMoreOpened = isMoreOpened;
        c.selected = selected;
        c.selectCount = selectCount;
        c.selectName = selectName;
        c.subShopCode = subShopCode;
        for (LpSelect s : selectedValues) c.selectedValues.add(new LpSelect(s.obj, s.type, s.index, s.motherIndex, s.objValue, s.objName));
        return c;
    }
}

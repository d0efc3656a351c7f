package com.minovo.android.vo.pelvator;

import com.minovo.android.AppLog;

import java.util.ArrayList;

/**
 * List row of the fine ("mise") categories: the cells grouped for display, and the category name
 * they belong to.
 */
public class LpListMiseVo {
    private ArrayList<LpListMiseGroupVo> arrGroup = new ArrayList<>();
    private ArrayList<Object> arrMiseCell = new ArrayList<>();
    private String cateName = "";
    private boolean misecellsEnable = false;

    /** The selected category code; its cell is marked selected. */
    private String selectCate = "";

    public LpListMiseVo() {
    }

    /** Mise categories of a hard-coded category, from its category_layer cells. */
    public LpListMiseVo(ArrayList<ListSpecVo.CategoryLayer> layers, String selectCate, String cateName, boolean hardCoding) {
        this.selectCate = selectCate == null ? "" : selectCate;
        initForHardCodingCate(layers, cateName);
    }

    /** Mise categories of a category, from its depth-4 values. */
    public LpListMiseVo(ListSpecVo.Category category, String selectCate) {
        this.selectCate = selectCate == null ? "" : selectCate;
        initGroupOuter(category.getDepth_4(), category.getAppCateName());
    }

    /** Cells in layer order; a cell with group flag 1 opens a new group as its title. */
    public void initForHardCodingCate(ArrayList<ListSpecVo.CategoryLayer> layers, String cateName) {
        clear();
        this.cateName = cateName;
        LpListMiseGroupVo group = null;
        for (ListSpecVo.CategoryLayer layer : layers) {
            if (group == null || layer.getM_group_flag() == 1) {
                group = new LpListMiseGroupVo();
                arrGroup.add(group);
            }
            layer.setFSelect(selectCate.equals(layer.getG_cate()));
            group.arrCell.add(layer);
            arrMiseCell.add(layer);
        }
        misecellsEnable = !arrMiseCell.isEmpty();
    }

    /** One group holding a cell per depth-4 value. */
    public void initGroupOuter(ArrayList<ListSpecVo.CodeValue> values, String cateName) {
        clear();
        this.cateName = cateName;
        LpListMiseGroupVo group = new LpListMiseGroupVo();
        for (ListSpecVo.CodeValue value : values) {
            ListSpecVo.CategoryLayer layer = new ListSpecVo.CategoryLayer(value);
            if (selectCate.equals(value.getCode())) layer.setFSelect(true);
            group.arrCell.add(layer);
            arrMiseCell.add(layer);
        }
        if (!group.arrCell.isEmpty()) arrGroup.add(group);
        misecellsEnable = !arrMiseCell.isEmpty();
    }

    public void clear() {
        arrGroup.clear();
        arrMiseCell.clear();
        misecellsEnable = false;
    }

    /** Logs the groups and their cell counts. */
    public void print() {
        AppLog.d("LpListMiseVo " + cateName + " groups " + arrGroup.size() + " cells " + arrMiseCell.size());
    }

    public ArrayList<LpListMiseGroupVo> getArrGroup() { return arrGroup; }

    public ArrayList<Object> getArrMiseCell() { return arrMiseCell; }

    public String getCateName() { return cateName; }

    public void setCateName(String cateName) { this.cateName = cateName; }

    public boolean isMisecellsEnable() { return misecellsEnable; }

    public void setMisecellsEnable(boolean misecellsEnable) { this.misecellsEnable = misecellsEnable; }

    /** One group of cells; a first cell with group flag 1 is the group title. */
    public static class LpListMiseGroupVo {
        private ArrayList<Object> arrCell = new ArrayList<>();

        public ArrayList<Object> getArrCell() { return arrCell; }
    }
}

package com.minovo.android.vo.pelvator;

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

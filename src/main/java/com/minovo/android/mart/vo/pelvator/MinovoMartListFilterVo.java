package com.minovo.android.mart.vo.pelvator;

import java.util.ArrayList;

/** One filter tab of a mart goods list: its title and its filter options (filterDescs). */
public class MinovoMartListFilterVo {
    private String title = "";
    private ArrayList<FilterVo> filterDescs = new ArrayList<>();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public ArrayList<FilterVo> getFilterDescs() { return filterDescs; }
    public void setFilterDescs(ArrayList<FilterVo> filterDescs) { this.filterDescs = filterDescs; }
}

package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/**
 * A category of the search result (SRP) category filter, with its goods count and sub-categories;
 * type is the view type of its row.
 */
public class Srp2CateVo {
    private String cateCode = "";
    private String cateName = "";
    private String cateCnt = "";
    private int type;
    private boolean selected;
    private ArrayList<Srp2CateVo> arrChild = new ArrayList<>();

    public Srp2CateVo() {
    }

    public Srp2CateVo(ListSpecVo.AbCateList.CateInfo info, int type) {
        this.cateCode = info.getCateCode();
        this.cateName = info.getCateName();
        this.cateCnt = String.valueOf(info.getCateCnt());
        this.selected = info.isSelect();
        this.type = type;
    }

    public String getCateCode() { return cateCode; }
    public String getCateName() { return cateName; }
    public String getCateCnt() { return cateCnt; }
    public int getType() { return type; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public ArrayList<Srp2CateVo> getArrChild() { return arrChild; }
}

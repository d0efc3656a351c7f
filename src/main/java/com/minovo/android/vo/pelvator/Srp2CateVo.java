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

    /** A category of the search-result category list (type 0). */
    public Srp2CateVo(ListSpecVo.AbCateList.CateInfo info) {
        this(info, 0);
    }

    /** A category picked in the search-result category menu: its name, code and row type. */
    public Srp2CateVo(String cateName, String cateCode, int type) {
        this.cateName = cateName;
        this.cateCode = cateCode;
        this.type = type;
    }

    public String getCateCode() { return cateCode; }
    public String getCateName() { return cateName; }
    public String getCateCnt() { return cateCnt; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public ArrayList<Srp2CateVo> getArrChild() { return arrChild; }
    public void setArrChild(ArrayList<Srp2CateVo> arrChild) { this.arrChild = arrChild; }

    /*
     * The A/B card's brand, factory and code-value tabs keep their own row types as children; the rows are read
     * back as plain objects (SrpABTypeHolder), so the list is handed over unchecked.
     */
    @SuppressWarnings("unchecked")
    public void setArrChildBrandListVo(ArrayList<BrandListVo> rows) { this.arrChild = (ArrayList) rows; }
    @SuppressWarnings("unchecked")
    public void setArrChildFactoryListVo(ArrayList<FactoryListVo> rows) { this.arrChild = (ArrayList) rows; }
    @SuppressWarnings("unchecked")
    public void setArrChildCodeValueListVo(ArrayList<ListSpecVo.CodeValue> rows) { this.arrChild = (ArrayList) rows; }
    public void setArrChildCateVo(ArrayList<Srp2CateVo> rows) { this.arrChild = rows; }
}

package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/** One category group (collection) of the search-result category menu, with its category rows. */
public class SrpCateGroupListVo {
    private final String cateName;
    private final ArrayList<SrpCateListVo> arrCateListVo = new ArrayList<>();
    private boolean fSelect;

    /** index: the group's position in the menu; each row gets its position in the group and the group as parent. */
    public SrpCateGroupListVo(ListSpecVo.ReqCateVo reqCate, int index) {
        cateName = reqCate.getName();
        for (int i = 0; i < reqCate.getCateList().size(); i++) {
            arrCateListVo.add(new SrpCateListVo(reqCate.getCateList().get(i), i, index, 1));
        }
    }

    public String getCateName() { return cateName; }
    public ArrayList<SrpCateListVo> getArrCateListVo() { return arrCateListVo; }
    public boolean isfSelect() { return fSelect; }
    public void setfSelect(boolean fSelect) { this.fSelect = fSelect; }
}

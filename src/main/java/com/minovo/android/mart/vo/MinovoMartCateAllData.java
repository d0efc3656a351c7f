package com.minovo.android.mart.vo;

import com.minovo.android.mart.vo.pelvator.cate.MinovoMartCateVo;

import java.util.ArrayList;

/** One first-level mart category (its name) with the second-level categories under it. */
public class MinovoMartCateAllData {
    private String cate_name;
    private ArrayList<MinovoMartCateVo> cateList;

    public MinovoMartCateAllData(String cate_name, ArrayList<MinovoMartCateVo> cateList) {
        this.cate_name = cate_name;
        this.cateList = cateList;
    }

    public String getCate_name() { return cate_name; }
    public ArrayList<MinovoMartCateVo> getCateList() { return cateList; }
}

package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/** Display overlay of one goods image: a type letter (A-D) and the titles it shows. */
public class AttGoodsImageDisplayListVo {
    private final String type;
    private final ArrayList<String> titleList;

    public AttGoodsImageDisplayListVo(String type, ArrayList<String> titleList) {
        this.type = type;
        this.titleList = titleList;
    }

    public String getType() { return type; }

    public ArrayList<String> getTitleList() { return titleList; }
}

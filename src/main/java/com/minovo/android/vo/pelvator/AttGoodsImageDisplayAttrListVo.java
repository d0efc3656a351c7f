package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/** Attribute overlay of one goods image: a type letter (A-D) and its attribute elements. */
public class AttGoodsImageDisplayAttrListVo {
    private final String type;
    private final ArrayList<String> attribute_elementList;

    public AttGoodsImageDisplayAttrListVo(String type, ArrayList<String> attribute_elementList) {
        this.type = type;
        this.attribute_elementList = attribute_elementList;
    }

    public String getType() { return type; }

    public ArrayList<String> getAttribute_elementList() { return attribute_elementList; }
}

package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/** The factory rows of the list filter menu, made from the list spec's factory values (URLTYPE of the list screen). */
public class FactoryVo {
    private final ArrayList<FactoryListVo> arrFactoryList = new ArrayList<>();
    private int urlType;

    public FactoryVo() {
    }

    public FactoryVo(ArrayList<ListSpecVo.CodeValue> values, int urlType) {
        this.urlType = urlType;
        if (values == null) return;
        for (int i = 0; i < values.size(); i++) arrFactoryList.add(new FactoryListVo(values.get(i), i));
    }

    public ArrayList<FactoryListVo> getArrFactoryList() { return arrFactoryList; }
    public int getUrlType() { return urlType; }

    public void clear() { arrFactoryList.clear(); }
}

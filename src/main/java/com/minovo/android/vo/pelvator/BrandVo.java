package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/** The brand rows of the list filter menu, made from the list spec's brand values (URLTYPE of the list screen). */
public class BrandVo {
    private final ArrayList<BrandListVo> arrBrandListVo = new ArrayList<>();
    private int urlType;

    public BrandVo() {
    }

    public BrandVo(ArrayList<ListSpecVo.CodeValue> values, int urlType) {
        this.urlType = urlType;
        if (values == null) return;
        for (int i = 0; i < values.size(); i++) arrBrandListVo.add(new BrandListVo(values.get(i), i));
    }

    public ArrayList<BrandListVo> getArrBrandListVo() { return arrBrandListVo; }
    public int getUrlType() { return urlType; }

    public void clear() { arrBrandListVo.clear(); }
}

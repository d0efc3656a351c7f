package com.minovo.android.vo;

import org.json.JSONObject;

/**
 * One goods cell of the category-main (CPP) screen ("cppList" item): model, shop goods, image (and its fallback),
 * price, mall count, review count and star average (times ten), links, and whether it is in the zzim list.
 */
public class CppGoodsVo {
    public String modelno, modelnm, pl_no, img, img_err, price, shopcode, mallcnt, bbs_cnt, bbs_staravg, category, section_url, url;
    private boolean fZzim;

    public CppGoodsVo(JSONObject o) {
        modelno = o.optString("modelno");
        modelnm = o.optString("modelnm");
        pl_no = o.optString("pl_no");
        img = o.optString("img");
        img_err = o.optString("img_err");
        price = o.optString("price");
        shopcode = o.optString("shopcode");
        mallcnt = o.optString("mallcnt");
        bbs_cnt = o.optString("bbs_cnt");
        bbs_staravg = o.optString("bbs_staravg");
        category = o.optString("category");
        section_url = o.optString("section_url");
        url = o.optString("url");
    }

    public boolean isfZzim() { return fZzim; }
    public void setfZzim(boolean fZzim) { this.fZzim = fZzim; }

    @Override
    public String toString() {
        return "CppGoodsVo{modelno=" + modelno + ", pl_no=" + pl_no + ", modelnm=" + modelnm + "}";
    }
}

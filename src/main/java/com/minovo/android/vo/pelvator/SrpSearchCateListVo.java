package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/** The sub-categories of the selected search-result category (reqCateSelList.sCateList) shown by the A/B type card. */
public class SrpSearchCateListVo {
    private final ArrayList<SrpCateListVo> mSrpCateListVo = new ArrayList<>();

    public void init(ListSpecVo.ReqCateSelList list) {
        mSrpCateListVo.clear();
        for (int i = 0; i < list.getSCateList().size(); i++) {
            mSrpCateListVo.add(new SrpCateListVo(list.getSCateList().get(i), i, 0, 2));
        }
    }

    public ArrayList<SrpCateListVo> getmSrpCateListVo() { return mSrpCateListVo; }
}

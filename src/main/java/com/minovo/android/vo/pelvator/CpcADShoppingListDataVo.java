package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/** The Coupang ad-shopping block of a list: its goods items (CpcCoupangDataVo, read by Gson). */
public class CpcADShoppingListDataVo {
    private final ArrayList<CpcCoupangDataVo> arrCpcCoupangList = new ArrayList<>();

    public ArrayList<CpcCoupangDataVo> getArrCpcCoupangList() { return arrCpcCoupangList; }

    /** One Coupang goods item; shopName is set by the list, not by the response. */
    public static class CpcCoupangDataVo {
        private String shopName;

        public String getShopName() { return shopName; }
        public void setShopName(String shopName) { this.shopName = shopName; }
    }
}

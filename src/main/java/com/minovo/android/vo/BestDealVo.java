package com.minovo.android.vo;

import android.content.Context;

/**
 * One goods of the hot-deal / shop-best lists, read by Gson from the deal JSON (field names are its
 * keys). fZzim and shoppingmallicon are filled on the client.
 */
public class BestDealVo {
    public String MODEL_NO = "";
    public String PL_NO = "";
    public String GD_NM = "";
    public String GD_URL = "";
    public String GD_PRC = "";
    public String IMG_URL = "";
    public String IMG_TP = "";
    public String SPM_CD = "";
    public String SPM_IMG_URL = "";
    public String CATE_CD = "";
    public String DC_BF_PRC = "";
    public String DISCOUNT_RATE = "";
    public String SAL_CNT = "";
    public String DLFEE_CTS = "";
    public String VIEW_ORD = "";
    public String[] OPTN;

    public boolean fZzim = false;
    public String shoppingmallicon = "";

    public String getMODEL_NO() { return MODEL_NO; }
    public String getPL_NO() { return PL_NO; }
    public String getGD_NM() { return GD_NM; }
    public String getGD_URL() { return GD_URL; }
    public String getGD_PRC() { return GD_PRC; }
    public String getIMG_URL() { return IMG_URL; }
    public String getIMG_TP() { return IMG_TP; }
    public String getSPM_CD() { return SPM_CD; }
    public String getSPM_IMG_URL() { return SPM_IMG_URL; }
    public String getCATE_CD() { return CATE_CD; }
    public String getDC_BF_PRC() { return DC_BF_PRC; }
    public String getDISCOUNT_RATE() { return DISCOUNT_RATE; }
    public String getSAL_CNT() { return SAL_CNT; }
    public String getDLFEE_CTS() { return DLFEE_CTS; }
    public String getVIEW_ORD() { return VIEW_ORD; }
    public String[] getOPTN() { return OPTN; }

    /** List order: the VIEW_ORD number; a missing or bad value sorts last. */
    public int getViewPriority(Context context) {
        try {
            return Integer.parseInt(VIEW_ORD.trim());
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }
}

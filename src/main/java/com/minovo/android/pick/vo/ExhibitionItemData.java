package com.minovo.android.pick.vo;

/**
 * One plan/exhibition of the event tab, read by Gson from the plan list ("models"). The dates stay
 * raw strings; bbs_tp_cd "1" is a shopping plan, "2" a buying guide.
 */
public class ExhibitionItemData {
    private String ban_img_url = "";
    private String ban_nm1 = "";
    private String ban_nm2 = "";
    private String bbs_tp_cd = "";
    private String cate_cd = "";
    private String s_dtm = "";
    private String e_dtm = "";
    private String m_url = "";

    public String getBan_img_url() { return ban_img_url; }
    public String getBan_nm1() { return ban_nm1; }
    public String getBan_nm2() { return ban_nm2; }
    public String getBbs_tp_cd() { return bbs_tp_cd; }
    public String getCate_cd() { return cate_cd; }
    public String getS_dtm() { return s_dtm; }
    public String getE_dtm() { return e_dtm; }
    public String getM_url() { return m_url; }
}

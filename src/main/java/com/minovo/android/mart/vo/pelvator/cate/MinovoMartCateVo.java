package com.minovo.android.mart.vo.pelvator.cate;

/** One mart category: its code and name, and the code of its parent category (p_code). */
public class MinovoMartCateVo {
    private String cate_code = "";
    private String cate_name = "";
    private String p_code = "";

    public String getCate_code() { return cate_code; }
    public void setCate_code(String cate_code) { this.cate_code = cate_code; }
    public String getCate_name() { return cate_name; }
    public void setCate_name(String cate_name) { this.cate_name = cate_name; }
    public String getP_code() { return p_code; }
    public void setP_code(String p_code) { this.p_code = p_code; }
}

package com.minovo.android.mart.vo;

import java.util.ArrayList;

/** Frequently-bought products of one shop, with whether the shop's login is stored and its mart shop code. */
public class FreqBuyData {
    private ArrayList<FreqBuyVo> datas = new ArrayList<>();
    private boolean login;
    private String enurishopcode;

    public ArrayList<FreqBuyVo> getDatas() { return datas; }
    public void setDatas(ArrayList<FreqBuyVo> datas) { this.datas = datas; }
    public boolean isLogin() { return login; }
    public void setLogin(boolean login) { this.login = login; }
    public String getEnurishopcode() { return enurishopcode; }
    public void setEnurishopcode(String enurishopcode) { this.enurishopcode = enurishopcode; }
}

package com.minovo.android.vo;

import org.json.JSONObject;

/**
 * One home banner cell, read from the banner JSON: image (TARGET, IMG1 is pre-cached), link (ALT
 * is opened on tap, JURL1 is logged) and label (TXT1, used in the analytics label).
 */
public class MainADPagerCellVo {
    public String JURL1 = "";
    public String TARGET = "";
    public String ALT = "";
    public String TXT1 = "";
    public String IMG1 = "";

    public MainADPagerCellVo(JSONObject json) {
        if (json == null) return;
        JURL1 = json.optString("JURL1");
        TARGET = json.optString("TARGET");
        ALT = json.optString("ALT");
        TXT1 = json.optString("TXT1");
        IMG1 = json.optString("IMG1");
    }
}

/*
 * Wraps one link URL read from the JSON key linkurl. Any exception is printed and leaves it null.
 */
package com.minovo.android.vo;

import com.minovo.android.util.Utils;

import org.json.JSONObject;

/**
 * 딜 타이틀
 */
public class MainMinovoDealTitleVo {

    String linkurl;

    public MainMinovoDealTitleVo(JSONObject obj) {
        try {
            this.linkurl =Utils.getData(obj ,"linkurl");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLinkurl() {
        return linkurl;
    }

    @Override
    public String toString() {
        return "MainMinovoDealTitleVo{" +
                "linkurl='" + linkurl + '\'' +
                '}';
    }
}

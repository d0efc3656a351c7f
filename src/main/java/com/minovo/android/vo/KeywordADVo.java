/*
 * Holds a keyword ad read from JSON. isUse decides whether the ad applies to a given app version
 * at the current time.
 */
package com.minovo.android.vo;

import com.minovo.android.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class KeywordADVo {
    public String end_date;
    public String android_show;
    public String android_url;
    public String keyword;
    public String start_date;
    public String font_color;
    public boolean color_yn;
    public boolean is_Html;
    public int version;
    public int seq;

    /**
     * Any exception stops parsing, and fields read before it keep their values.
     */
    public KeywordADVo(JSONObject obj) {
        try{
            version = Utils.getIntData(obj, "android_version");
            end_date = Utils.getData(obj, "end_date");
            android_show = Utils.getData(obj, "android_show");
            android_url = Utils.getData(obj, "android_url");
            keyword = Utils.getData(obj, "keyword");
            start_date = Utils.getData(obj, "start_date");
            // Both flags are true only for exactly "Y".
            is_Html =  Utils.getData(obj, "is_Html").equals("Y");
            color_yn = Utils.getData(obj, "color_yn").equals("Y");
            font_color= Utils.getData(obj, "font_color");
            seq = Utils.getIntData(obj , "seq");
        }catch (Exception e){

        }
    }

    @Override
    public String toString() {
        return "KeywordADVo{" +
                "end_date='" + end_date + '\'' +
                ", android_show='" + android_show + '\'' +
                ", android_url='" + android_url + '\'' +
                ", keyword='" + keyword + '\'' +
                ", start_date='" + start_date + '\'' +
                ", font_color='" + font_color + '\'' +
                ", color_yn=" + color_yn +
                ", is_Html=" + is_Html +
                ", version=" + version +
                '}';
    }

    /**
     * Checks in order: show, url and both dates must be non-empty, android_show must be "Y", then
     * the version limit, then the date window.
     */
    public boolean isUse(int version) {

        Date currentTime = new Date();
        // This yyyyMMddHHmmss pattern with the Korean locale is given to DateCompare for both
        // start_date and end_date.
        SimpleDateFormat simpleDateFormat = Utils.getDefaultDateFormat("yyyyMMddHHmmss" , Locale.KOREA);

        if(Utils.isEmpty(android_show) || Utils.isEmpty(android_url) || Utils.isEmpty(start_date) || Utils.isEmpty(end_date) ){
            return false;
        }
        if(!android_show.equals("Y")){
                return false;
        }

        // Version 0 means no minimum. Otherwise the caller's version must be at least this one: ad
        // version 120 fails with app version 119 and passes with 120.
        if(this.version != 0){

            if(this.version > version){
                return false;
            }
        }
        // Both dates are compared against the same current time taken at the start of the method.
        if(Utils.DateCompare(start_date, currentTime, simpleDateFormat) >= 0 && Utils.DateCompare(end_date, currentTime, simpleDateFormat) <= 0){
            return true;
        }

        return false;
    }
}

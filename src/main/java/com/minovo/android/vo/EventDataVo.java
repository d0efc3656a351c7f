/*
 * Holds one event entry read from JSON: title, image, link, date strings and an Android visibility
 * flag.
 */
package com.minovo.android.vo;

import com.minovo.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDataVo {
    public String title;
    public String img_src;
    public String link;
    public String startdate;
    public String enddate;

    public boolean fShow;

    public EventDataVo(){

    }

    public EventDataVo(JSONObject obj) {
        try {
            title = Utils.getData(obj, "title");
            img_src = Utils.getData(obj, "img-src");
            // The link is passed through Utils.getServerChange before it is stored.
            link = Utils.getServerChange( Utils.getData(obj, "link"));
            startdate = Utils.getData(obj, "startDate");
            enddate = Utils.getData(obj, "endDate");

            // Shown only when androidYN is exactly "Y". A JSONException on an earlier key leaves
            // the later fields null and fShow false.
            fShow = Utils.getData(obj, "androidYN").equals("Y");

        } catch (JSONException e) {

        }
    }

    @Override
    public String toString() {
        return "EventDataVo{" +
                "enddate='" + enddate + '\'' +
                ", title='" + title + '\'' +
                ", img_src='" + img_src + '\'' +
                ", link='" + link + '\'' +
                ", startdate='" + startdate + '\'' +
                ", fShow=" + fShow +
                '}';
    }
}

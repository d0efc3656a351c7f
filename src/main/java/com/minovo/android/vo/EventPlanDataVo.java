/*
 * Holds one plan entry read from JSON, where a missing key gives null.
 */
package com.minovo.android.vo;

import org.json.JSONObject;

public class EventPlanDataVo {

    public String START_DATE ;
    public String END_DATE ;
    public String TODAY_TITLE ;
    public String TODAY_TYPE ;
    public String TODAY_ID ;
    public String URL ;
    public String IMGSRC ;
    public String MODELLIST ;

    public EventPlanDataVo(JSONObject jsonObject) {
        START_DATE = getString(jsonObject, "START_DATE");
        END_DATE = getString(jsonObject, "END_DATE");
        TODAY_TITLE = getString(jsonObject, "TODAY_TITLE");
        TODAY_TYPE = getString(jsonObject, "TODAY_TYPE");
        TODAY_ID = getString(jsonObject, "TODAY_ID");
        URL = getString(jsonObject, "URL");
        IMGSRC = getString(jsonObject, "IMGSRC");
        // optString with the key getModelList gives an empty string, not null, when the key is
        // absent, unlike the other fields.
        MODELLIST = jsonObject.optString("getModelList");

    }

    /**
     * Returns null when the key is missing or reading it throws, so callers must handle null.
     */
    private String getString(JSONObject jsonObject, String key) {
        String result = null;
        try{
            if(jsonObject.has(key)){
                result = jsonObject.getString(key);
            }
        }catch (Exception e){
            e.getStackTrace();
        }

        return result;
    }
}

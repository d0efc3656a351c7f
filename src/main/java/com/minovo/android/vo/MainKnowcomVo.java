package com.minovo.android.vo;

import java.util.ArrayList;

/** The home's knowcom (gardanix) block: the rows its list shows. */
public class MainKnowcomVo {
    private ArrayList<Object> data = new ArrayList<>();

    public ArrayList<Object> getData() {
        return data;
    }

    public void setData(ArrayList<Object> data) {
        this.data = data;
    }
}

package com.minovo.android.pick.vo;

import java.util.ArrayList;

/** The "data" object of the plan list reply: its plans under "models" (never null). */
public class ExhibitionVoData {
    private ArrayList<ExhibitionItemData> models;

    public ArrayList<ExhibitionItemData> getModels() {
        return models == null ? new ArrayList<>() : models;
    }
}

package com.minovo.android.vo;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/** The home's personal recommendation block. PersonalGoods is the goods row read by Gson. */
public class MainPersonalVo {
    public PersonalGoods personalGoods;

    public static class PersonalGoods {
        private ArrayList<JsonObject> shuffleList = new ArrayList<>();

        /** Never null: a missing list reads as empty. */
        public ArrayList<JsonObject> getShuffleList() {
            return shuffleList == null ? new ArrayList<>() : shuffleList;
        }
    }
}

package com.minovo.android.vo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One step of the in-app list navigation (ApplicationMinovo.arrNavigation): the screen name, its
 * list parameters, the selected filters and the sequence numbers. Also sent as JSON in the
 * "nextdatas" extra.
 */
public class NavigationSaveDataVo {
    private String str;
    private HashMap<String, String> obj1;
    private ArrayList<?> obj2;
    private int int1;
    private int int2;

    public NavigationSaveDataVo(String str, HashMap<String, String> obj1, ArrayList<?> obj2, int int1, int int2) {
        this.str = str;
        this.obj1 = obj1 != null ? new HashMap<>(obj1) : new HashMap<>();
        this.obj2 = obj2 != null ? new ArrayList<>(obj2) : new ArrayList<>();
        this.int1 = int1;
        this.int2 = int2;
    }

    public String getStr() {
        return str;
    }

    public HashMap<String, String> getObj1() {
        return obj1;
    }

    public ArrayList<?> getObj2() {
        return obj2;
    }

    public int getInt1() {
        return int1;
    }

    public int getInt2() {
        return int2;
    }

    @Override
    public String toString() {
        return "NavigationSaveDataVo{str=" + str + ", obj1=" + obj1 + ", int1=" + int1 + ", int2=" + int2 + "}";
    }
}

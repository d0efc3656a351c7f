package com.minovo.android.vo;

import java.util.ArrayList;

/** The popular goods banner row of the home and best lists: its goods items. */
public class BestDataVo {
    public ArrayList<Object> datas = new ArrayList<>();
}

package com.minovo.android.vo;

import java.util.ArrayList;

/** The home's event bar: its menu cells (image, title, link); only cells with fShow are drawn. */
public class MainEventBarVo {
    public ArrayList<MainEventBarSubVo> datas = new ArrayList<>();

    public static class MainEventBarSubVo {
        public boolean fShow;
        public String image_aos = "";
        public String title = "";
        public String url = "";
    }
}

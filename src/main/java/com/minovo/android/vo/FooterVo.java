package com.minovo.android.vo;

import java.util.ArrayList;

/**
 * The list footer, read by Gson from the footer JSON in DefineVo: an info block (datas), rows of
 * links and the bottom text.
 */
public class FooterVo {
    public Datas datas;
    public ArrayList<ArrayList<LinkVo>> firstRows = new ArrayList<>();
    public ArrayList<ArrayList<LinkVo>> secondRows = new ArrayList<>();
    public ArrayList<ArrayList<LinkVo>> links = new ArrayList<>();
    public String footerbottom = "";

    public static class Datas {
        public String title = "";
        public ArrayList<InfoVo> infoList = new ArrayList<>();
    }

    public static class InfoVo {
        public String label = "";
        public String value = "";
        public String subTitle = "";
        public String content = "";
    }

    public static class LinkVo {
        public String name = "";
        public String title = "";
        public String link = "";
        public String eventLabel = "";
        public String htmlText = "";
    }
}

package com.minovo.android.vo;

import java.util.ArrayList;

/** The main search box keywords; each may require a minimum app version (digits of the version name). */
public class KeywordVo {
    public ArrayList<MainKeyword> keywords = new ArrayList<>();

    public ArrayList<MainKeyword> getKeywords() {
        return keywords;
    }

    /** The keywords whose minimum version is at most versionCode. */
    public ArrayList<MainKeyword> getKeywordsForVersion(int versionCode) {
        ArrayList<MainKeyword> result = new ArrayList<>();
        for (MainKeyword keyword : keywords) {
            if (keyword.minVersion <= versionCode) result.add(keyword);
        }
        return result;
    }

    public static class MainKeyword {
        public String title = "", boldYn = "", color = "", url = "";
        public int minVersion;

        public String getTitle() { return title; }
        public String getBoldYn() { return boldYn; }
        public String getColor() { return color; }
        public String getUrl() { return url; }
    }
}

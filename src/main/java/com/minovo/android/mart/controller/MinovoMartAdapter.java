package com.minovo.android.mart.controller;

/** The mart goods list adapter; its goods holders use only its image URL rule. */
public class MinovoMartAdapter {
    /** A URL with a scheme is kept; a scheme-less one ("//host/a.jpg") gets "http:" in front. */
    public static String getImgurl(String img) {
        if (img.contains("http")) {
            return img;
        }
        return "http:" + img;
    }
}

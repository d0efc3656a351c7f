package com.minovo.android.vo;

import java.util.ArrayList;

/**
 * The home's e-club banner answer, read by Gson: the top banner card of the home list and the
 * bottom popup banner.
 */
public class MainEclubBannerVo {
    public ArrayList<TopBanner> mainbanner = new ArrayList<>();
    public ArrayList<PopupBanner> popupbanner = new ArrayList<>();

    public ArrayList<TopBanner> getMainbanner() {
        return mainbanner;
    }

    public ArrayList<PopupBanner> getPopupbanner() {
        return popupbanner;
    }

    /** The banner card: title, link (ma), background colour and image url. */
    public static class TopBanner {
        public String title = "";
        public String ma;
        public String bgColor = "";
        public String img = "";

        public String getImg() {
            return img;
        }
    }

    /** The popup shown at the bottom of the home; empty title1 means no popup. */
    public static class PopupBanner {
        public String title1 = "";

        public String getTitle1() {
            return title1;
        }
    }
}

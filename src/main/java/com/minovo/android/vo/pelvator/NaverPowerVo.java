package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/**
 * Naver ads of a list page, parsed with Gson from the page's "naverPowerLink" and
 * "naverPowerShopping" blocks: power links (text ads) and power shopping goods.
 */
public class NaverPowerVo {

    /** One extra description of a power link, e.g. its "image" with its own click url. */
    public static class DescriptEx {
        private String type;
        private String imageUrl;
        private String clickUrl;

        public String getType() { return type; }
        public String getImageUrl() { return imageUrl; }
        public String getClickUrl() { return clickUrl; }
    }

    public static class NaverPowerLinkVo {
        private ArrayList<PowerlinkAds> ads;

        public ArrayList<PowerlinkAds> getAds() { return ads; }

        public static class PowerlinkAds {
            private String headline = "";
            private String description = "";
            private String displayUrl = "";
            private String linkUrl;
            private int npayType;
            private ArrayList<DescriptEx> descriptEx;
            /** Placement set by the list: 16 top-left, 4112 top-right, 4113 single top, other bits bottom. */
            private int type;
            private boolean lpBottomData;

            public String getHeadline() { return headline; }
            public String getDescription() { return description; }
            public String getDisplayUrl() { return displayUrl; }
            public String getLinkUrl() { return linkUrl; }
            public int getNpayType() { return npayType; }
            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public void setLPBottomData(boolean lpBottomData) { this.lpBottomData = lpBottomData; }

            /** The extra description of the given type (e.g. "image"), or null. */
            public DescriptEx getDescriptEx(String type) {
                if (descriptEx != null) {
                    for (DescriptEx ex : descriptEx) {
                        if (type.equals(ex.getType())) return ex;
                    }
                }
                return null;
            }
        }
    }

    public static class NaverPowerShoppingVo {
        private ArrayList<PowerShopAds> ads;

        public ArrayList<PowerShopAds> getAds() { return ads; }

        public static class PowerShopAds {
            private String productTitle;
            private String mallName;
            private long minPrice;
            private boolean isNaverPayIconEnabled;
            private int naverPayIconType;
            private String imageUrl;
            private String clickUrl;

            public String getProductTitle() { return productTitle; }
            public String getMallName() { return mallName; }
            public long getMinPrice() { return minPrice; }
            public boolean getIsNaverPayIconEnabled() { return isNaverPayIconEnabled; }
            public int getNaverPayIconType() { return naverPayIconType; }
            public String getImageUrl() { return imageUrl; }
            public String getClickUrl() { return clickUrl; }
        }
    }
}

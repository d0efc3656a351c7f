package com.minovo.android.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * The PICK tab's data, parsed by Gson: the banner list and the keyword groups (each a tab with its
 * keyword entries). The nested row types are also placed in the tab's list as they are.
 */
public class PickDataVo {
    private List<PickBannerData> bannerList = new ArrayList<>();
    private List<PickKWDData> keywordGroups = new ArrayList<>();

    public List<PickBannerData> getBannerList() { return bannerList; }
    public List<PickKWDData> getKeywordGroups() { return keywordGroups; }

    /** One banner page; it may show up to two goods (top and bottom) over the banner image. */
    public static class PickBannerData {
        private String startDate;
        private String endDate;
        private String bannerImageUrl;
        private String bannerLinkUrl;
        private String topGoodsImageUrl;
        private String topGoodsLinkUrl;
        private String topGoodsName;
        private String topGoodsPrice;
        private String bottomGoodsImageUrl;
        private String bottomGoodsLinkUrl;
        private String bottomGoodsName;
        private String bottomGoodsPrice;

        public String getStartDate() { return startDate; }
        public String getEndDate() { return endDate; }
        public String getBannerImageUrl() { return bannerImageUrl; }
        public String getBannerLinkUrl() { return bannerLinkUrl; }
        public String getTopGoodsImageUrl() { return topGoodsImageUrl; }
        public String getTopGoodsLinkUrl() { return topGoodsLinkUrl; }
        public String getTopGoodsName() { return topGoodsName; }
        public String getTopGoodsPrice() { return topGoodsPrice; }
        public String getBottomGoodsImageUrl() { return bottomGoodsImageUrl; }
        public String getBottomGoodsLinkUrl() { return bottomGoodsLinkUrl; }
        public String getBottomGoodsName() { return bottomGoodsName; }
        public String getBottomGoodsPrice() { return bottomGoodsPrice; }
    }

    /** One goods item shown on a banner page. */
    public static class BannerGoods {
        private final String imageUrl;
        private final String linkUrl;
        private final String name;
        private final String price;

        public BannerGoods(String imageUrl, String linkUrl, String name, String price) {
            this.imageUrl = imageUrl;
            this.linkUrl = linkUrl;
            this.name = name;
            this.price = price;
        }

        public String getImageUrl() { return imageUrl; }
        public String getLinkUrl() { return linkUrl; }
        public String getName() { return name; }
        public String getPrice() { return price; }
    }

    /** A keyword group: the keyword (the tab's name), its code and its entries. */
    public static class PickKWDData {
        private String keyword;
        private String tabCode;
        private List<KeywordDetailData> details = new ArrayList<>();

        public String getKeyword() { return keyword; }
        public String getTabCode() { return tabCode; }
        public List<KeywordDetailData> getDetails() { return details; }
    }

    /**
     * One entry of a keyword group, shown between startDate and endDate. type 1 and 2 are banner
     * entries, 3 list items; an entry with a mallCode belongs to one mall.
     */
    public static class KeywordDetailData {
        private int type;
        private String startDate;
        private String endDate;
        private String mallCode;
        private String imageUrl;
        private String linkUrl;
        private String title;
        private String subTitle;
        private String adText;
        private String subLabel;
        private int labelType;
        private String labelText;
        private String description;
        private String extraInfo;
        private String subDescription;
        private String bottomText;
        private String summary;

        public int getType() { return type; }
        public String getStartDate() { return startDate; }
        public String getEndDate() { return endDate; }
        public String getMallCode() { return mallCode; }
        public String getImageUrl() { return imageUrl; }
        public String getLinkUrl() { return linkUrl; }
        public String getTitle() { return title; }
        public String getSubTitle() { return subTitle; }
        public String getAdText() { return adText; }
        public String getSubLabel() { return subLabel; }
        public int getLabelType() { return labelType; }
        public String getLabelText() { return labelText; }
        public String getDescription() { return description; }
        public String getExtraInfo() { return extraInfo; }
        public String getSubDescription() { return subDescription; }
        public String getBottomText() { return bottomText; }
        public String getSummary() { return summary; }
    }

    /** A keyword tab: its keyword, code, position in the group list and whether it is selected. */
    public static class PickKWDTabVo {
        private final String keyword;
        private final String tabCode;
        private final int index;
        private boolean selected;

        public PickKWDTabVo(String keyword, String tabCode, int index, boolean selected) {
            this.keyword = keyword;
            this.tabCode = tabCode;
            this.index = index;
            this.selected = selected;
        }

        public String getKeyword() { return keyword; }
        public String getTabCode() { return tabCode; }
        public int getIndex() { return index; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }

    /** The title row above the keyword tabs. */
    public static class PickTagListTitle {
        private final String title;

        public PickTagListTitle(String title) {
            this.title = title;
        }

        public String getTitle() { return title; }
    }
}

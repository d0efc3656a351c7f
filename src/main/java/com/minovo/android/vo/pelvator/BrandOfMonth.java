package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/**
 * "Brand of the month" section of a list page: the shared like (selected) state, and its cards.
 */
public class BrandOfMonth {
    private boolean selected = false;

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }

    /** The section's brand cards, refilled by the list on each load. */
    private final ArrayList<BrandData> brandArr = new ArrayList<>();

    public ArrayList<BrandData> getBrandArr() { return brandArr; }

    /** Whether the section is shown expanded in the list. */
    private boolean expand = false;

    public boolean isExpand() { return expand; }

    public void setExpand(boolean expand) { this.expand = expand; }

    /** One brand card (banner, video or detail card) with the brands it shows. */
    public static class BrandData {
        private String type = "";
        private String title = "";
        private String subTitle = "";
        private String displayTitle = "";
        private String headerTitle = "";
        private String description = "";
        private String imageUrl = "";
        private String detailImageUrl = "";
        private String logoUrl = "";
        private String linkUrl = "";
        private String summaryUrl = "";
        private String videoUrl = "";
        private String colorCode = "";
        private String bestYn = "";
        private String playYn = "";
        private String isHighlight = "";
        private String lpLogUrl = "";
        private String srpLogUrl = "";
        private ArrayList<BrandDetailModel> brandList = new ArrayList<>();
        /** Set on the card the popup opens first. */
        private transient boolean initialdata;
        /** "H": the card shown first (main card). */
        private String strMainType = "";

        public String getStrMainType() { return strMainType; }

        public boolean isInitialdata() { return initialdata; }
        public void setInitialdata(boolean initialdata) { this.initialdata = initialdata; }

        public String getType() { return type; }
        public String getTitle() { return title; }
        public String getSubTitle() { return subTitle; }
        public String getDisplayTitle() { return displayTitle; }
        public String getHeaderTitle() { return headerTitle; }
        public String getDescription() { return description; }
        public String getImageUrl() { return imageUrl; }
        public String getDetailImageUrl() { return detailImageUrl; }
        public String getLogoUrl() { return logoUrl; }
        public String getLinkUrl() { return linkUrl; }
        public String getSummaryUrl() { return summaryUrl; }
        public String getVideoUrl() { return videoUrl; }
        public String getColorCode() { return colorCode; }
        public String getBestYn() { return bestYn; }
        public String getPlayYn() { return playYn; }
        public String getIsHighlight() { return isHighlight; }
        public String getLpLogUrl() { return lpLogUrl; }
        public String getSrpLogUrl() { return srpLogUrl; }
        public ArrayList<BrandDetailModel> getBrandList() { return brandList; }
    }

    /** One brand inside a card: its banner, name, link and the log urls sent on click. */
    public static class BrandDetailModel {
        private String brandName = "";
        private String imageUrl = "";
        private String linkUrl = "";
        private String lpLogUrl = "";
        private String srpLogUrl = "";

        public String getBrandName() { return brandName; }
        public String getImageUrl() { return imageUrl; }
        public String getLinkUrl() { return linkUrl; }
        public String getLpLogUrl() { return lpLogUrl; }
        public String getSrpLogUrl() { return srpLogUrl; }
    }
}

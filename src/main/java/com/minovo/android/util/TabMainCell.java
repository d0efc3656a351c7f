/*
 * Holds one main tab of a tabbed screen: title, type, index, header and background images, badge
 * text with color, link URLs, an analytics event and its sub tabs. Cells are made through the
 * nested TabMainCellBuilder, whose setters chain and whose build hands the builder to the
 * constructor. The constructor copies the builder's lists into lists of its own, and it falls back
 * to defaults where paired builder values are incomplete. After building, only text, color and
 * defaultSelect can be changed through setters.
 */
package com.minovo.android.util;

import java.util.ArrayList;

public class TabMainCell {
    /**
     * Separator used inside strGaMainTabEvent, which has the form category;;label;;.
     */
    public static final String DELIMITER = ";;";
    public static final int MODE_HIDDEN = 0;
    public static final int MODE_SHOWN = 1;
    /**
     * Value the builder leaves in subTabMode, tabIndex and subTabViewType when their setters are
     * not called.
     */
    public static final int NOT_SET = -1;
    public static final int SUB_TAB_MODE_DOUBLE = 2;
    /**
     * rightAligned stays true unless a complete background-image setting gives a gravity other
     * than "right"; selected starts false.
     */
    public boolean rightAligned, selected;
    public boolean home, tabLayoutShow;
    /**
     * Parsed from the builder's ratio string; it is 1.0 when no complete background setting was
     * given or the string is not a number.
     */
    public float imageRatio;
    public int tabIndex, id, subTabViewType, subTabMode;
    public String type, moreUrl, linkUrl, tabName, title, imageUrl, imageHeight, imageWidth, text, color, defaultSelect, bgImageUrl;
    /** Analytics event of the tab as "category;;label;;" (empty when none). */
    public String strGaMainTabEvent;
    /**
     * Non-null after construction; each cell owns these lists, filled from the builder's.
     */
    public ArrayList<String> subTabNames, subTabUrls;
    public ArrayList<TabSubCell> subCells;

    public TabMainCell(TabMainCellBuilder tabMainCellBuilder) {
        // Defaults first; the builder values below replace them only when complete.
        this.imageUrl = "";
        this.imageHeight = "32";
        this.imageWidth = "80";
        this.text = "";
        this.color = "";
        this.defaultSelect = "";
        this.bgImageUrl = "";
        this.imageRatio = 1.0f;
        this.rightAligned = true;
        this.selected = false;
        this.type = tabMainCellBuilder.type;
        this.id = tabMainCellBuilder.id;
        this.title = tabMainCellBuilder.title;
        this.subTabMode = tabMainCellBuilder.subTabMode;
        this.tabIndex = tabMainCellBuilder.tabIndex;
        this.tabLayoutShow = tabMainCellBuilder.tabLayoutShow;
        this.home = tabMainCellBuilder.home;
        this.subTabViewType = tabMainCellBuilder.subTabViewType;
        this.tabName = tabMainCellBuilder.tabName;
        this.strGaMainTabEvent = tabMainCellBuilder.strGaMainTabEvent;
        // Replaces the empty default with the builder's value, which is also empty unless setImage
        // was called.
        this.imageUrl = tabMainCellBuilder.imageUrl;
        // The cell gets its own list rather than the builder's, so sub cells added to the builder
        // afterwards do not appear here; the TabSubCell objects themselves are shared.
        if (this.subCells == null) {
            this.subCells = new ArrayList();
        }
        this.subCells.clear();
        if (tabMainCellBuilder.subCells != null && tabMainCellBuilder.subCells.size() > 0) {
            this.subCells.addAll(tabMainCellBuilder.subCells);
        }
        this.linkUrl = tabMainCellBuilder.linkUrl;
        this.moreUrl = tabMainCellBuilder.moreUrl;
        if (this.subTabNames == null) {
            this.subTabNames = new ArrayList();
        }
        this.subTabNames.clear();
        if (tabMainCellBuilder.subTabNames != null && tabMainCellBuilder.subTabNames.size() > 0) {
            this.subTabNames.addAll(tabMainCellBuilder.subTabNames);
        }
        if (this.subTabUrls == null) {
            this.subTabUrls = new ArrayList();
        }
        this.subTabUrls.clear();
        if (tabMainCellBuilder.subTabUrls != null && tabMainCellBuilder.subTabUrls.size() > 0) {
            this.subTabUrls.addAll(tabMainCellBuilder.subTabUrls);
        }
        // Width and height are taken only as a pair: when either is empty by AppUtils.isEmpty,
        // both keep the defaults 32 and 80.
        if (!AppUtils.isEmpty(tabMainCellBuilder.imageHeight) && !AppUtils.isEmpty(tabMainCellBuilder.imageWidth)) {
            this.imageHeight = tabMainCellBuilder.imageHeight;
            this.imageWidth = tabMainCellBuilder.imageWidth;
        }
        // Badge text and color likewise apply only together; otherwise both stay empty.
        if (!AppUtils.isEmpty(tabMainCellBuilder.color) && !AppUtils.isEmpty(tabMainCellBuilder.text)) {
            this.text = tabMainCellBuilder.text;
            this.color = tabMainCellBuilder.color;
        }
        if (!AppUtils.isEmpty(tabMainCellBuilder.defaultSelect)) {
            this.defaultSelect = tabMainCellBuilder.defaultSelect;
        }
        // All three background settings must be present, else bgImageUrl stays empty, imageRatio
        // stays 1.0 and rightAligned stays true. Example: setBgImage(url, "1.5", "LEFT") gives
        // ratio 1.5 and rightAligned false, while a ratio of "wide" falls back to 1.0.
        if (!(AppUtils.isEmpty(tabMainCellBuilder.bgImageUrl) || AppUtils.isEmpty(tabMainCellBuilder.imageRatio) || AppUtils.isEmpty(tabMainCellBuilder.imageGravity))) {
            this.bgImageUrl = tabMainCellBuilder.bgImageUrl;
            try {
                this.imageRatio = Float.parseFloat(tabMainCellBuilder.imageRatio);
            } catch (Exception e) {
                this.imageRatio = 1.0f;
            }
            // Case-insensitive, so "Right" and "RIGHT" also count; any other gravity sets
            // rightAligned false.
            this.rightAligned = tabMainCellBuilder.imageGravity.equalsIgnoreCase("right");
        }
    }


    public ArrayList<TabSubCell> getSubCells() {
        return this.subCells;
    }
    public String getColor() {
        return this.color;
    }
    public String getDefaultSelect() {
        return this.defaultSelect;
    }
    public int getId() {
        return this.id;
    }
    public String getImageUrl() {
        return this.imageUrl;
    }
    public String getText() {
        return this.text;
    }
    public String getMoreUrl() {
        return this.moreUrl;
    }
    public String getLinkUrl() {
        return this.linkUrl;
    }
    public ArrayList<String> getSubTabNames() {
        return this.subTabNames;
    }
    public ArrayList<String> getSubTabUrls() {
        return this.subTabUrls;
    }
    public String getTitle() {
        return this.title;
    }
    public String getTabName() {
        return this.tabName;
    }
    public String getType() {
        return this.type;
    }
    public String getBgImageUrl() {
        return this.bgImageUrl;
    }
    public float getImageRatio() {
        return this.imageRatio;
    }
    public int getSubTabMode() {
        return this.subTabMode;
    }
    public int getSubTabViewType() {
        return this.subTabViewType;
    }
    public int getTabIndex() {
        return this.tabIndex;
    }
    public String getImageHeight() {
        return this.imageHeight;
    }
    public String getImageWidth() {
        return this.imageWidth;
    }
    /**
     * subCells is created in the constructor, so size() here does not meet null; text, color and
     * the image fields are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TabMainCell{arrSubCell=");
        sb.append(this.subCells.size());
        sb.append(", strMainText='");
        sb.append(this.title);
        sb.append('\'');
        sb.append(", subTabMode=");
        sb.append(this.subTabMode);
        sb.append(", subTabViewType=");
        sb.append(this.subTabViewType);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", tabIndex=");
        sb.append(this.tabIndex);
        sb.append(", fTabLayoutShow=");
        sb.append(this.tabLayoutShow);
        sb.append(", isHome=");
        sb.append(this.home);
        sb.append('}');
        return sb.toString();
    }

    public boolean isRightAligned() {
        return this.rightAligned;
    }
    public boolean isTabLayoutShow() {
        return this.tabLayoutShow;
    }

    /**
     * Setters after build skip the constructor's pairing rule, so text can be set without color.
     */
    public void setColor(String color) {
        this.color = color;
    }
    public void setDefaultSelect(String defaultSelect) {
        this.defaultSelect = defaultSelect;
    }
    public void setText(String text) {
        this.text = text;
    }
    /**
     * Mutable builder with chained setters; build can be called more than once, each time
     * producing a separate cell from the current values.
     */
    public static class TabMainCellBuilder {
        /**
         * title, text, color, linkUrl and moreUrl start null; the other strings start empty.
         */
        public String bgImageUrl,color,defaultSelect,imageGravity,imageHeight,imageRatio,imageUrl,imageWidth,linkUrl,moreUrl,tabName,text,title,type;
        public String strGaMainTabEvent = "";
        public ArrayList<String> subTabNames,subTabUrls;
        public ArrayList<TabSubCell> subCells;
        public boolean home,tabLayoutShow;
        /**
         * subTabMode, tabIndex and subTabViewType start at -1 (NOT_SET); id starts at 0.
         */
        public int id,subTabMode,subTabViewType,tabIndex;

        public TabMainCellBuilder() {
            this.defaultSelect = "";
            this.imageGravity = "";
            if (this.subCells == null) {
                this.subCells = new ArrayList();
            }
            if (this.subTabNames == null) {
                this.subTabNames = new ArrayList();
            }
            if (this.subTabUrls == null) {
                this.subTabUrls = new ArrayList();
            }
            this.subCells.clear();
            this.subTabMode = -1;
            this.tabIndex = -1;
            this.tabLayoutShow = false;
            this.home = false;
            this.subTabViewType = -1;
            this.tabName = "";
            this.type = "";
            this.imageUrl = "";
            this.imageHeight = "";
            this.imageWidth = "";
            this.bgImageUrl = "";
            this.imageRatio = "";
            this.imageGravity = "";
        }

        public TabMainCellBuilder setMoreUrl(String url) {
            this.moreUrl = url;
            return this;
        }

        public TabMainCellBuilder setLinkUrl(String url) {
            this.linkUrl = url;
            return this;
        }

        /**
         * setSubCells replaces this list, so sub cells added before it are lost; later adds go to
         * the new list.
         */
        public TabMainCellBuilder addSubCell(TabSubCell tabSubCell) {
            if (this.subCells == null) {
                this.subCells = new ArrayList();
            }
            this.subCells.add(tabSubCell);
            return this;
        }

        public TabMainCellBuilder addSubTabName(String name) {
            this.subTabNames.add(name);
            return this;
        }

        public TabMainCellBuilder addSubTabUrl(String url) {
            this.subTabUrls.add(url);
            return this;
        }

        /**
         * The cell copies the builder's lists, so the builder can keep adding without changing
         * cells already built.
         */
        public TabMainCell build() {
            return new TabMainCell(this);
        }

        public TabMainCellBuilder setHome(boolean isHome) {
            this.home = isHome;
            return this;
        }

        public TabMainCellBuilder setId(int id) {
            this.id = id;
            return this;
        }

        /**
         * defaultSelect is stored as given, while text and color reach the cell only when both are
         * non-empty.
         */
        public TabMainCellBuilder setTextAndColor(String text, String color, String defaultSelect) {
            this.text = text;
            this.color = color;
            this.defaultSelect = defaultSelect;
            return this;
        }

        public TabMainCellBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public TabMainCellBuilder setSubTabMode(int mode) {
            this.subTabMode = mode;
            return this;
        }

        public TabMainCellBuilder setSubTabViewType(int viewType) {
            this.subTabViewType = viewType;
            return this;
        }

        /**
         * Arguments come in the order url, width, height; width and height take effect in build
         * only when both are non-empty.
         */
        public TabMainCellBuilder setImage(String url, String width, String height) {
            this.imageUrl = url;
            this.imageHeight = height;
            this.imageWidth = width;
            return this;
        }

        public TabMainCellBuilder setTabIndex(int tabIndex) {
            this.tabIndex = tabIndex;
            return this;
        }

        public TabMainCellBuilder setTabLayoutShow(boolean show) {
            this.tabLayoutShow = show;
            return this;
        }

        /** The tab's MARK badge from the tab list (TabAllCell); kept on the builder only. */
        public String tabTag = "";
        /** Analytics screen names of the tab and of its first sub tab (TabAllCell); kept on the builder only. */
        public String gaScreen = "", subGaScreen = "";

        public TabMainCellBuilder setTabTAG(String tag) {
            this.tabTag = tag;
            return this;
        }

        /** The tab's analytics event, "category;;label;;" (becomes strGaMainTabEvent). */
        public TabMainCellBuilder addTabMainCellGaEvent(String event) {
            this.strGaMainTabEvent = event;
            return this;
        }

        public TabMainCellBuilder addTabMainCellGaScreen(String screen) {
            this.gaScreen = screen;
            return this;
        }

        public TabMainCellBuilder addTabSubCellGaScreen(String screen) {
            this.subGaScreen = screen;
            return this;
        }

        /**
         * Replaces, rather than extends, the current sub cells, copying the varargs elements into
         * a fresh list.
         */
        public TabMainCellBuilder setSubCells(TabSubCell... cells) {
            this.subCells = new ArrayList();
            for (TabSubCell cell : cells) {
                this.subCells.add(cell);
            }
            return this;
        }

        /**
         * Takes effect in build only when all three are non-empty; the ratio is parsed there as a
         * float.
         */
        public TabMainCellBuilder setBgImage(String url, String ratio, String gravity) {
            this.bgImageUrl = url;
            this.imageRatio = ratio;
            this.imageGravity = gravity;
            return this;
        }

        public TabMainCellBuilder setTabName(String tabName) {
            this.tabName = tabName;
            return this;
        }

        public TabMainCellBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}

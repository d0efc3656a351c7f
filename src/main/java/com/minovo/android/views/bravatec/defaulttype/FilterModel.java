package com.minovo.android.views.bravatec.defaulttype;

/**
 * Filter values of the smart finder that are not spec lists: delivery/product-type items, the
 * price range and the in-result search keyword.
 */
public class FilterModel {

    /** A delivery/product-type option (type 1 / 2 are shown in the sort bar). */
    public static class FilterItem {
        private String code = "";
        private String title = "";
        private String appendParamData = "";
        private int index;
        private int type;
        private boolean checked;

        public String getCode() { return code; }
        public String getTitle() { return title; }
        public String getAppendParamData() { return appendParamData; }
        public int getIndex() { return index; }
        public int getType() { return type; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }

    /** Price range filter; checked once a range is applied. */
    public static class PriceFilter {
        private String startPrice = "";
        private String endPrice = "";
        private boolean checked;

        public String getStartPrice() { return startPrice; }
        public void setStartPrice(String startPrice) { this.startPrice = startPrice; }
        public String getEndPrice() { return endPrice; }
        public void setEndPrice(String endPrice) { this.endPrice = endPrice; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }

        public void clear() { startPrice = ""; endPrice = ""; checked = false; }

        public void copyFrom(PriceFilter other) {
            startPrice = other.startPrice;
            endPrice = other.endPrice;
            checked = other.checked;
        }
    }

    /** Keyword searched within the results: the finder's extra (search) filter row. */
    public static class InSearchKeyword extends SpecViewVo.ExtraFilter {
        private String inSearchKeyword = "";

        public String getInSearchKeyword() { return inSearchKeyword; }
        public void setInSearchKeyword(String inSearchKeyword) { this.inSearchKeyword = inSearchKeyword; }

        public void copyFrom(InSearchKeyword other) { inSearchKeyword = other.inSearchKeyword; }
    }
}

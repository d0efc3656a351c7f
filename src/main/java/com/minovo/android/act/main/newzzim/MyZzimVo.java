package com.minovo.android.act.main.newzzim;

/**
 * Rows of the zzim / recent lists besides the goods: the filter header (selector titles, total
 * count, edit or delete mode and the select-all box) and the date rows that group the goods.
 */
public class MyZzimVo {
    /** Header shows the edit button. */
    public static final int MODE_EDITABLE = 0;
    /** Header shows the select-all box and the delete button. */
    public static final int MODE_DELETE = 1;

    public static class FilterHeader {
        public String selectortitle_1 = "";
        public String selectortitle_2 = "";
        public int count;
        public int mode = MODE_EDITABLE;
        public boolean allcheck;

        public boolean isAllcheck() { return allcheck; }

        public void setAllcheck(boolean allcheck) { this.allcheck = allcheck; }
    }

    /** Header of the subscribed goods list: only its select-all state. */
    public static class SubscriptFilterHeader {
        public boolean allcheck;
    }

    /** A date row: the goods under it were added on date; it can be checked as a whole. */
    public static class DateVo {
        public String date;
        public boolean isChecked;
        public boolean isSelected;

        public DateVo(String date, boolean isChecked, boolean isSelected) {
            this.date = date;
            this.isChecked = isChecked;
            this.isSelected = isSelected;
        }
    }
}

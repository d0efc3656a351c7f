package com.minovo.android.category.vo;

import java.util.ArrayList;

/**
 * A top-level category of the event/plan screen, parsed from the server's category list: its title and index, the
 * inner categories whose plans it shows, and whether it is the selected (checked) one.
 */
public class CategoryMenuItemData {
    private String title = "";
    private int index;
    private ArrayList<innerCate> innercatelist = new ArrayList<>();
    private transient boolean check;

    /** An inner category: plans whose cate_cd matches belong to the outer category. */
    public static class innerCate {
        private String cate_cd = "";

        public String getCate_cd() { return cate_cd; }
    }

    public String getTitle() { return title; }

    public int getIndex() { return index; }

    public ArrayList<innerCate> getInnercatelist() { return innercatelist == null ? new ArrayList<>() : innercatelist; }

    public boolean isCheck() { return check; }

    public void setCheck(boolean check) { this.check = check; }
}

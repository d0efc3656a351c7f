package com.minovo.android.act.main.newzzim;

import java.util.ArrayList;

/**
 * The groups the zzim list can be filtered by: categories, folders and (for the cart) shopping
 * malls, each headed by an "all" group; totalcount is the cart's goods count.
 */
public class MyZzimGroup {
    public ArrayList<ZzimGroup> categoryList = new ArrayList<>();
    public ArrayList<ZzimGroup> folderList = new ArrayList<>();
    public ArrayList<ZzimGroup> shoppingmallList = new ArrayList<>();
    public int totalcount;

    public ArrayList<ZzimGroup> getCategoryList() { return categoryList; }
    public ArrayList<ZzimGroup> getFolderList() { return folderList; }
    public ArrayList<ZzimGroup> getShoppingmallList() { return shoppingmallList; }

    /** One group: id, list name, name shown in the selector, goods count and whether selected. */
    public static class ZzimGroup {
        public String group_id = "";
        public String group_name = "";
        public String group_selector_name = "";
        public String group_count = "";
        private boolean select;

        public ZzimGroup() {
        }

        public ZzimGroup(String id, String name, String selectorName, String count, boolean select) {
            group_id = id;
            group_name = name;
            group_selector_name = selectorName;
            group_count = count;
            this.select = select;
        }

        public String getGroup_id() { return group_id; }
        public String getGroup_name() { return group_name; }
        public String getGroup_count() { return group_count; }
        public boolean is_select() { return select; }
        public void set_select(boolean select) { this.select = select; }
    }
}

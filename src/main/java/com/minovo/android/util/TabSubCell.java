/*
 * Pairs one sub tab's label with an untyped fragment object and an optional item list.
 */
package com.minovo.android.util;

import java.util.ArrayList;

public class TabSubCell {
    public Object fragment;
    public String subText;
    /**
     * Null unless the three-argument constructor was used; the list given there is stored as is,
     * not copied.
     */
    public ArrayList<Object> items;

    public TabSubCell(String strSubCategoryText, Object fragment) {
        this.subText = strSubCategoryText;
        this.fragment = fragment;
    }

    /**
     * Leaves subText and items null.
     */
    public TabSubCell(Object fragment) {
        this.fragment = fragment;
    }

    public TabSubCell(String strSubCategoryText, Object fragment, ArrayList<Object> items) {
        this.subText = strSubCategoryText;
        this.fragment= fragment;
        this.items =items;
    }

    public ArrayList<Object> getItems() {
        return this.items;
    }

    public String getSubText() {
        return this.subText;
    }

    public Object getFragment() {
        return this.fragment;
    }

    /**
     * Leaves out items.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TabSubCell{strSubText='");
        sb.append(this.subText);
        sb.append('\'');
        sb.append(", TabFragment=");
        sb.append(this.fragment);
        sb.append('}');
        return sb.toString();
    }
}

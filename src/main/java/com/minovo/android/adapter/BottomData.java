package com.minovo.android.adapter;

/**
 * One row of a bottom-sheet group list: its title, id, item count and whether it is selected.
 */
public class BottomData {
    public String title;
    public String id;
    public String count;
    public boolean isSelect;

    public BottomData(String title, String id, String count, boolean isSelect) {
        this.title = title;
        this.id = id;
        this.count = count;
        this.isSelect = isSelect;
    }
}

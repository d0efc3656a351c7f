package com.minovo.android.vo.pelvator;

import category.CategoryData;

/**
 * Category path (levels 0 to 4, shown as depth 1 to 5) of the current list, for the category map row.
 */
public class ListCateMapVo {
    private final CategoryData.CategoryItem[] levels = new CategoryData.CategoryItem[5];
    private boolean highlighted = false;

    public void setLevel0Cate(CategoryData.CategoryItem item) { levels[0] = item; }
    public void setLevel1Cate(CategoryData.CategoryItem item) { levels[1] = item; }
    public void setLevel2Cate(CategoryData.CategoryItem item) { levels[2] = item; }
    public void setLevel3Cate(CategoryData.CategoryItem item) { levels[3] = item; }
    public void setLevel4Cate(CategoryData.CategoryItem item) { levels[4] = item; }

    public CategoryData.CategoryItem getCategoryDepth1() { return levels[0]; }
    public CategoryData.CategoryItem getCategoryDepth2() { return levels[1]; }
    public CategoryData.CategoryItem getCategoryDepth3() { return levels[2]; }
    public CategoryData.CategoryItem getCategoryDepth4() { return levels[3]; }
    public CategoryData.CategoryItem getCategoryDepth5() { return levels[4]; }

    public CategoryData.CategoryItem getCategoryByLevel(int level) {
        return level >= 0 && level < levels.length ? levels[level] : null;
    }

    /** The category one level above the given one on this path, or null. */
    public CategoryData.CategoryItem getParent(CategoryData.CategoryItem item) {
        for (int i = 1; i < levels.length; i++) {
            if (levels[i] != null && levels[i].equals(item)) return levels[i - 1];
        }
        return null;
    }

    public boolean isHighlighted() { return highlighted; }

    public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }
}

package com.minovo.android.vo.pelvator;

import category.CategoryData;
import com.minovo.android.util.category.CategoryItem;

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

    /** The deepest category set on this path, or null. */
    private CategoryData.CategoryItem deepest() {
        for (int i = levels.length - 1; i >= 0; i--) if (levels[i] != null) return levels[i];
        return null;
    }

    public String getCategoryCode() { CategoryData.CategoryItem c = deepest(); return c != null ? c.getCode() : ""; }

    /** Puts the item at its own level of the path. */
    public void setCategoryItem(CategoryData.CategoryItem item) {
        if (item != null && item.getLevel() >= 0 && item.getLevel() < levels.length) levels[item.getLevel()] = item;
    }

    /** Number of sub categories under the deepest category of the path. */
    public int getChildCount() {
        CategoryData.CategoryItem c = deepest();
        return c != null && c.getChildItems() != null ? c.getChildItems().size() : 0;
    }

    /** The deepest category set on this path (the list's current category), or null. */
    public CategoryData.CategoryItem getCurrentCategory() { return deepest(); }

    /** The first level of the path, or null. */
    public CategoryData.CategoryItem getTopCategory() { return levels[0]; }

    /** Code of the category picked on this path. */
    private String cateCode = "";

    public String getCateCode() { return cateCode; }

    public void setCateCode(String cateCode) { this.cateCode = cateCode == null ? "" : cateCode; }

    /** The category of the path whose code was picked, or null. */
    public CategoryData.CategoryItem getSelectCategory() {
        for (CategoryData.CategoryItem c : levels) if (c != null && c.getCode().equals(cateCode)) return c;
        return null;
    }

    /* The list screens read the path as large (levelone), middle (leveltwo), small (levelthree) and fine
     * (levelfour) categories: levels 1 to 4. */
    private CategoryItem.CategoryVo vo(int level) { return levels[level] == null ? null : new CategoryItem.CategoryVo(levels[level]); }
    public CategoryItem.CategoryVo getLevelone() { return vo(1); }
    public CategoryItem.CategoryVo getLeveltwo() { return vo(2); }
    public CategoryItem.CategoryVo getLevelthree() { return vo(3); }
    public CategoryItem.CategoryVo getLevelfour() { return vo(4); }
    public void setLevelthree(CategoryItem.CategoryVo vo) { levels[3] = vo == null ? null : vo.getItem(); }
    public void setLevelfour(CategoryItem.CategoryVo vo) { levels[4] = vo == null ? null : vo.getItem(); }

    /** Puts a fine category layer of the list spec at the fine level. */
    public void setMiseCategory(ListSpecVo.CategoryLayer layer) {
        levels[4] = layer == null ? null : CategoryData.CategoryConverter.fromCategoryLayer(layer);
    }

    /** Clears the path. */
    public void initListCateMap() {
        java.util.Arrays.fill(levels, null);
        cateCode = "";
    }

    /** A copy of the path (the categories themselves are shared). */
    public ListCateMapVo copyFromCateMap() {
        ListCateMapVo c = new ListCateMapVo();
        System.arraycopy(levels, 0, c.levels, 0, levels.length);
        c.highlighted = highlighted;
        c.cateCode = cateCode;
        c.catelevel = catelevel;
        c.bottombarColorChange = bottombarColorChange;
        return c;
    }

    /** Name of the path's category at the level (1 large .. 4 fine), or "". */
    public String getLevelName(int level) {
        return level >= 0 && level < levels.length && levels[level] != null ? levels[level].getName() : "";
    }

    /** Level of the list's category; bottombarColorChange: the category bar is drawn in its changed colour. */
    private int catelevel;
    private boolean bottombarColorChange;
    public int getCatelevel() { return catelevel; }
    public void setCatelevel(int catelevel) { this.catelevel = catelevel; }
    public boolean isBottombarColorChange() { return bottombarColorChange; }
    public void setBottombarColorChange(boolean bottombarColorChange) { this.bottombarColorChange = bottombarColorChange; }

    public boolean isHighlighted() { return highlighted; }

    public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }
}

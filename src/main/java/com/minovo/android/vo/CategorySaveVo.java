/*
 * Pairs two category lists with one int each, both starting at 0.
 */
package com.minovo.android.vo;

import java.util.ArrayList;

public class CategorySaveVo {
    public ArrayList<CategoryVo> arrCategoryDefault;
    public ArrayList<CategoryVo> arrCategoryMise;

    public int lvDefaultY = 0;
    public int lvMiseY = 0;
}

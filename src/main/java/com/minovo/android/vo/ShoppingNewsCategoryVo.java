package com.minovo.android.vo;

/**
 * Category row of the shopping news list; only its view type is read.
 */
public class ShoppingNewsCategoryVo {
    public int viewType;

    public ShoppingNewsCategoryVo(int viewType) {
        this.viewType = viewType;
    }
}

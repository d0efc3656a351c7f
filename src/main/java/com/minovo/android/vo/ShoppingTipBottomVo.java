package com.minovo.android.vo;

/**
 * Bottom row of the shopping tip category section; it carries no data.
 */
public class ShoppingTipBottomVo {
}

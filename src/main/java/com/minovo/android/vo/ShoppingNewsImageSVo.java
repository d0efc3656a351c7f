package com.minovo.android.vo;

import java.util.ArrayList;

/**
 * Row of the shopping news list showing several news articles as images (at most four are bound).
 */
public class ShoppingNewsImageSVo {
    public ArrayList<NewsAllDataVo> arrs = new ArrayList<NewsAllDataVo>();
}

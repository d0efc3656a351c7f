package com.minovo.android.vo;

/**
 * Header row of a goods list: how many goods it holds, whether its check-all box is on and
 * whether the folder button shows.
 */
public class GoodsHeader {
    public String totalCount = "0";
    public boolean isAllChecked = false;
    public boolean folderVisible = true;
}

package com.minovo.android.vo.galrivan;

/**
 * The "more / collapse" button row of the trend (galrivan) detail list: items shown so far and items in total.
 */
public class GalriVanMoreBtnVo {
    private final int count, totalCount;

    public GalriVanMoreBtnVo(int count, int totalCount) {
        this.count = count;
        this.totalCount = totalCount;
    }

    public int getCount() { return count; }
    public int getTotalCount() { return totalCount; }
}

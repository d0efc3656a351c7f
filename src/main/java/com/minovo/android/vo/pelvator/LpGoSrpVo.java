package com.minovo.android.vo.pelvator;

/**
 * List row that offers to search the listing's keyword.
 */
public class LpGoSrpVo {
    private final String strkeyword;

    public LpGoSrpVo(String strkeyword) {
        this.strkeyword = strkeyword;
    }

    public String getStrkeyword() {
        return strkeyword;
    }
}

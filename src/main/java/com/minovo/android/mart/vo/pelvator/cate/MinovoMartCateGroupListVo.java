/*
 * Wraps the category list reply: getData returns the Data object, whose one and two lists hold the
 * MinovoMartCateVo entries of the two category levels.
 */
package com.minovo.android.mart.vo.pelvator.cate;

import java.util.ArrayList;

/** The mart category list response: first-level (one) and second-level (two) categories. */
public class MinovoMartCateGroupListVo {
    /**
     * Has no default, so getData, getOne and getTwo return null until they are set.
     */
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        private ArrayList<MinovoMartCateVo> one;
        private ArrayList<MinovoMartCateVo> two;

        public ArrayList<MinovoMartCateVo> getOne() { return one; }
        public void setOne(ArrayList<MinovoMartCateVo> one) { this.one = one; }
        public ArrayList<MinovoMartCateVo> getTwo() { return two; }
        public void setTwo(ArrayList<MinovoMartCateVo> two) { this.two = two; }
    }
}

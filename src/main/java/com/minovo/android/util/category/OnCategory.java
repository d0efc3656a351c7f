/*
 * Callbacks through which the category presenter hands built lists, updated right lists, error
 * text and finish requests back to the screen.
 */
package com.minovo.android.util.category;

import com.minovo.android.vo.CategoryVo;

import java.util.ArrayList;

public interface OnCategory {
    void initListData(ArrayList<Object> arrLeft,int leftIndex,ArrayList<CategoryVo> arrRight,int rightIndex);
    void onClickLeftItem(ArrayList<Object> arrLeft, ArrayList<CategoryVo> arrRight);
    void onClickRightItem(ArrayList<CategoryVo> arrRight);
    void errorMessage(String msg);
    void onFinish();
}

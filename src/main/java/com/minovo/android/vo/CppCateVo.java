/*
 * Builds a list of level-2 entries for the level-1 category whose code matches, each entry holding
 * its level-3 children, all read from a CategoryManager.
 */
package com.minovo.android.vo;

import com.minovo.android.util.category.CategoryManager;

import java.util.ArrayList;

public class CppCateVo {

    public String name ;
    public String code ;
    private final String TAG = "CppCateVo";

    public ArrayList<CateLvTwo> twoLevelList  = new ArrayList<>() ;

    public static class CateLvTwo{
        public String  cateName ;
        public ArrayList<CategoryVo> lvThree = new ArrayList<>();

        public void addThree(CategoryVo v){
            lvThree.add(v);
        }
    }



    public CppCateVo(){

    }

    public void setAutoCompleteCate(CategoryManager manager, String code){
        // Cleared first, so an unmatched code leaves an empty list while name and code keep their
        // earlier values.
        twoLevelList.clear();

        CategoryVo Lv1 = null;
        // There is no break, so if several level-1 entries share the code, the last one wins.
        for(CategoryVo v : manager.getLevel1()){
            if(v.cate.equals(code)){
                Lv1 = v;
            }
        }
        if(Lv1!= null){
            name = Lv1.name;
            this.code = Lv1.cate;
            for(CategoryVo v2 : manager.getChilds(Lv1) ){
                CateLvTwo two = new CateLvTwo();
                two.cateName = v2.name;
                for(CategoryVo v3 : manager.getChilds(v2) ){
                    two.addThree( v3);
                }
                twoLevelList.add(two);
            }
        }
    }
}

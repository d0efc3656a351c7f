/*
 * Holds one category selection path: four CategoryVo levels and a ListSpecVo.CategoryLayer for the
 * finest level, plus a level number and a color-change flag. The constructor and init make sure
 * every level object exists, and most setters copy into the existing objects instead of replacing
 * them. The So level's name is cleaned of markup and '@' marks, optionally after looking up a
 * display name among its sibling categories through CategoryManager.
 */
package com.minovo.android.vo.pelvator;

import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryManager;
import com.minovo.android.vo.CategoryVo;

import java.util.ArrayList;

public class LpCateMapVo {
    CategoryVo DeaDea;
    CategoryVo Dea;
    CategoryVo Jung;
    CategoryVo So;
    ListSpecVo.CategoryLayer Mi;
    boolean isBravaTec = false;
    private int catelevel = 0;
    boolean isColorChange =false;

    public LpCateMapVo() {
        init();
    }

    /**
     * Copies the five category levels into a fresh map through the setters; isBravaTec, catelevel
     * and isColorChange are not carried over and keep their defaults.
     */
    public static LpCateMapVo copy(LpCateMapVo vo){
        LpCateMapVo rlt = new LpCateMapVo();
        rlt.setCateDeaDea(vo.DeaDea);
        rlt.setCateDea(vo.Dea);
        rlt.setCateJung(vo.Jung);
        rlt.setCateSo(vo.So);
        rlt.setCateMi(vo.Mi);
        return rlt;
    }

    /**
     * Reuses the existing level objects and resets each with init. Only Mi is replaced by a new
     * layer, so a reference to Mi held elsewhere stops reflecting this map.
     */
    public void init(){

        if(DeaDea==null){
            DeaDea = new CategoryVo();
        }
        DeaDea.init();


        if(Dea==null){
            Dea = new CategoryVo();
        }
        Dea.init();

        if(Jung==null){
            Jung = new CategoryVo();
        }
        Jung.init();


        if(So==null){
            So = new CategoryVo();
        }
        So.init();
       Mi = null;
        Mi = new ListSpecVo.CategoryLayer();
    }

    public CategoryVo getCateDeaDea() {
        return DeaDea;
    }

    public void setCateDeaDea(CategoryVo deaDea) {
        if (deaDea != null ){
            Utils.Print("LpCateMpVo setCateDeaDea "+deaDea.toString());
            if (DeaDea == null) {
                DeaDea = new CategoryVo();
            }
            DeaDea.copy(deaDea);
        }
    }

    public CategoryVo getCateDea() {
        return Dea;
    }

    public void setCateDea(CategoryVo dea) {
        if(Dea==null){
            Dea = new CategoryVo();
        }
        Dea.copy(dea);
    }

    public CategoryVo getCateJung() {
        return Jung;
    }

    public void setCateJung(CategoryVo jung) {
        if(Jung==null){
            Jung = new CategoryVo();
        }
        Jung.copy(jung);
    }

    public ListSpecVo.CategoryLayer getCateMi() {
        return Mi;
    }

    /**
     * Stores the given layer itself, so later changes to it show up here; null is replaced by a
     * fresh empty layer.
     */
    public void setCateMi(ListSpecVo.CategoryLayer mi) {
        Mi = mi;
        if(Mi==null){
            Mi=new ListSpecVo.CategoryLayer();
        }
    }
    /**
     * Copies the category's fields into the layer; a null argument leaves the current layer
     * unchanged.
     */
    public void setCateMi(CategoryVo mi) {
        if(Mi==null){
            Mi=new ListSpecVo.CategoryLayer();
        }
        if (mi!=null){
            Mi.cateCopy(mi.cate, mi.name, mi.level, mi.group_flag, mi.fSelect);
        }
    }

    public CategoryVo getCateSo() {
        return So;
    }

    public void setCateSo(CategoryVo so) {
            Utils.Print("LpCateMpVo setCateDea "+so.toString());
        if(So==null){
            So = new CategoryVo();
        }
        So.copy(so);
        // Tags become a space and every '@' is removed, so "<b>Bag</b>@" becomes " Bag ", with the
        // spaces kept.
        So.name = so.name.replaceAll("<[^>]*>"," ").replace("@","");
    }

    public void setCateSo(CategoryVo so, CategoryManager categoryManager) {
        Utils.Print("LpCateMpVo setCateDea "+so.toString());
        if(So==null){
            So = new CategoryVo();
        }
        So.copy(so);

        String name = so.name;
        int position = -1;

        // position is the first sibling whose cate matches so.cate, or -1 when none does; in that
        // case the loop below is skipped and so.name is kept.
        ArrayList<CategoryVo> arr = categoryManager.getFriends(so);
        for(int i=0; i<arr.size();i++){
            if(arr.get(i).cate.equals(so.cate)){
                position = i;
                break;
            }
        }

        // '@'로 시작하는 항목은 건너뛰고 같은 카테고리일 때만 그 이름을 씀
        while (position >=0){
            // Since position starts at the first match, every earlier sibling has a different
            // cate. So the sibling's name is used only when the matching entry itself does not
            // start with '@'; otherwise so.name is kept.
            if(arr.get(position).name.startsWith("@")){
                position--;
            }else{
                if(arr.get(position).cate.equals(so.cate)){
                    name = arr.get(position).name;
                }
                break;
            }

        }

        name = name.replaceAll("<[^>]*>"," ").replace("@","");

        So.name = name;
    }


    public void setCatelevel(int catelevel) {
        this.catelevel = catelevel;
    }

    public void setBottombarColorChange(boolean isChange){
        isColorChange =isChange;
    }

    public boolean isColorChange() {
        return isColorChange;
    }

    public int getCatelevel() {
        return catelevel;
    }

    @Override
    public String toString() {
        return "LpCateMapVo{" +
                "DeaDea=" + ((DeaDea!=null)?DeaDea.toString():"") +
                "Dea=" + ((Dea!=null)?Dea.toString():"") +
                ", Jung=" + ((Jung!=null)?Jung.toString():"") +
                ", So=" + ((So!=null)?So.toString():"") +
                ", Mi=" + ((Mi!=null)?Mi.toString():"") +
                '}';
    }


}

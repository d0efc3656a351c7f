/*
 * Models one category node read from JSON keys with a g_ prefix, holding code, name, parent,
 * sequence number, level, icon and flags. It can be filled from JSON, from another CategoryVo or
 * from a ListSpecVo.CategoryLayer. It can also be reset to empty values or to a fixed default.
 * equals treats code, sequence number and level as its identity.
 */
package com.minovo.android.vo;

import com.minovo.android.util.Utils;
import com.minovo.android.vo.pelvator.ListSpecVo;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryVo {
    public String cate;   // 코드
    public String name;   // 이름
    public int parent;  // 상위카테고리
    public int seqno;   // 시퀀스번호
    public int level;   // 레벨
    /**
     * Selection state; parsing from JSON always starts it false.
     */
    public boolean fSelect;
    public boolean fAd;
    public String icon_image;

    /**
     * Set to -1 when the JSON has no m_group_flag key, and left at 0 by the empty constructor.
     */
    public int group_flag;


    public boolean fLast = false;

    public CategoryVo() {
        // Starts with empty strings rather than null, so cate is non-null when equals uses it.
        init();
    }

    public CategoryVo(JSONObject obj) {
        try {
            cate = Utils.getData(obj, "g_cate");
            name = Utils.getData(obj, "g_name");
            parent = Utils.getIntData(obj, "g_parent");
            seqno = Utils.getIntData(obj, "g_seqno");
            level = Utils.getIntData(obj, "g_level");
            icon_image = Utils.getData(obj , "icon");

            // getInt throws if the value is not an int. That jumps to the catch and leaves
            // group_flag and fAd at their Java defaults.
            if (obj.has("m_group_flag")) {
                group_flag = obj.getInt("m_group_flag");
            } else {
                group_flag = -1;
            }

            fSelect = false;
            // fAd is true only when the ad value reads as exactly 1.
            fAd = Utils.getIntData(obj, "ad") == 1;

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies everything except group_flag and fLast, which keep this object's own values.
     */
    public void copy(CategoryVo vo) {
        try {
            cate = vo.cate;
            name = vo.name;
            parent = vo.parent;
            seqno = vo.seqno;
            level = vo.level;
            fSelect = vo.fSelect;
            fAd = vo.fAd;
            icon_image = vo.icon_image;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only the group flag, name, code, level and selection; parent, seqno, fAd and
     * icon_image are left as they were.
     */
    public void cateCopy(ListSpecVo.CategoryLayer categoryLayer){
        this.group_flag = categoryLayer.getM_group_flag();
        this.name = categoryLayer.getG_name();
        this.cate = categoryLayer.getG_cate();
        this.level =categoryLayer.getG_level();
        this.fSelect = categoryLayer.getFSelect();
    }

    // default 값은 3분류보이는 상태에서의
    public CategoryVo initNullDefault() {

        // Fixed fallback values, with parent and seqno given the same number.
        this.cate = "0201";
        this.name = "TV";
        this.parent =Integer.parseInt( "10201");
        this.seqno = Integer.parseInt( "10201");
        this.level = 3;
        this.fSelect = false;
        this.fAd =  false;
        this.icon_image = "";

        return this;
    }

    /**
     * Resets the fields and returns this for chaining. group_flag and fLast are not touched.
     */
    public CategoryVo init() {
        cate = "";
        name = "";
        parent = 0;
        seqno = 0;
        level = 0;

        fSelect = false;
        fAd = false;
        icon_image = "";




        return this;
    }


    /**
     * This overloads Object.equals rather than overriding it, so collections and equals(Object)
     * calls do not use it. Two categories match on cate, seqno and level alone, so different names
     * or parents still compare equal.
     */
    public boolean equals(CategoryVo vo) {
        if (cate.equals(vo.cate) && seqno == vo.seqno && level == vo.level)
            return true;
        else return false;
    }

    @Override
    public String toString() {
        return "CategoryVo{" +
                "\n" +
                "cate='" + cate + '\'' +
                "\n" +
                ", name='" + name + '\'' +
                "\n" +
                ", parent=" + parent +
                "\n" +
                ", seqno=" + seqno +
                "\n" +
                ", level=" + level +
                "\n" +
                ", fSelect=" + fSelect +
                "\n" +
                ", fAd=" + fAd +
                "\n" +
                ", group_flag=" + group_flag +
                "\n" +
                ", icon_image=" + icon_image +
                "\n" +
                '}';
    }
}

package com.minovo.android.vo.pelvator;

/**
 * One selected list filter: the selected object (a CodeValue, SpecMenuVo, Srp2CateVo, ...), the
 * filter type, its index and parent index, and the selected value (code) and name.
 */
public class LpSelect {
    public Object obj;
    public int type;
    public int index;
    public int motherIndex;
    public String objValue = "";
    public String objName = "";

    public LpSelect() {
    }

    public LpSelect(Object obj, int type, int index, int motherIndex, String objValue, String objName) {
        this.obj = obj;
        this.type = type;
        this.index = index;
        this.motherIndex = motherIndex;
        this.objValue = objValue;
        this.objName = objName;
    }
}

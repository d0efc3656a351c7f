package com.minovo.android.vo.pelvator;

/** The empty-result row of a list; strMessage is the keyword or message the row shows. */
public class EmptyVo {
    public String strMessage;
    /** Height in dp of the blank row a best list draws for this item. */
    public int margin;

    public EmptyVo(String strMessage) {
        this.strMessage = strMessage;
    }

    public int getMargin() {
        return margin;
    }
}

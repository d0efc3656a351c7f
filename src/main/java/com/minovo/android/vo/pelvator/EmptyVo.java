package com.minovo.android.vo.pelvator;

/** The empty-result row of a list; strMessage is the keyword or message the row shows. */
public class EmptyVo {
    public String strMessage;

    public EmptyVo(String strMessage) {
        this.strMessage = strMessage;
    }
}

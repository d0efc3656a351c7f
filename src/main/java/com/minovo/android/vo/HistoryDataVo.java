package com.minovo.android.vo;

/** One entry of the toolbar back/forward history (ToolBarHistory): the screen name it records. */
public class HistoryDataVo {
    public final String name;

    public HistoryDataVo(String name) {
        this.name = name;
    }
}

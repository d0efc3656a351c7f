package com.minovo.android.vo;

/** The closing row of a notification list: the text about how long the messages are kept. */
public class PushPublicListSaveDataVo {
    public final String text;

    public PushPublicListSaveDataVo(String text) {
        this.text = text;
    }
}

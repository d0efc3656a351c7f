package com.minovo.android.vo;

/** The empty-list row of the my-goods screens: message, sub message, icon and an optional action text. */
public class MyItemEmptyVo {
    public String message;
    public String messagesub;
    public int imageID;
    public String gotoActivity = "";

    public MyItemEmptyVo(String message, String messagesub, int imageID) {
        this.message = message;
        this.messagesub = messagesub;
        this.imageID = imageID;
    }
}

/*
 * Holds one deal title string given at construction.
 */
package com.minovo.android.vo;

public class DealTitleDataVo {
    public String title;

    public DealTitleDataVo( String title){
        this.title = title;
    }
}

package com.minovo.android.vo;

/** One entry of the data shown in the app-finish dialog. */
public class FinishDialogVo {
}

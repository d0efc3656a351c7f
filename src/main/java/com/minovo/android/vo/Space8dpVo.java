package com.minovo.android.vo;

/** List row marker for an 8dp spacer. */
public class Space8dpVo {
}

package com.minovo.android.vo.pelvator;

/** List row of an array CPC ad block. */
public class CpcArrDataVo {
}

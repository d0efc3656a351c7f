package com.minovo.android.vo.pelvator;

/** List row of a shop-goods (pl_no) item in a goods list. */
public class PelvaTorPlnoListVo {
}

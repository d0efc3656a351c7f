package com.minovo.android.vo.pelvator;

/**
 * List row marker for the pagination bar at the end of a listing page.
 */
public class LpPageVo {
}

package com.minovo.android.vo.pelvator;

/**
 * List row marker for the strip of active filter selections, added when at least one is set.
 */
public class LpListOptionSelectVo {
}

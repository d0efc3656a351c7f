package com.minovo.android.vo.pelvator;

/** The price-range section of the list filter menu (kept by the menu presenter; it has no data of its own yet). */
public class PriceRangeVo {
}

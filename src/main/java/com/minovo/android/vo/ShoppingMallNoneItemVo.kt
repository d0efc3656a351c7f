package com.minovo.android.vo

/** Row marker for the shopping-mall dialog list when no mall item is shown. */
class ShoppingMallNoneItemVo(val type: Int)

package com.minovo.android.vo

/** Row marker for the shopping-mall dialog list when no mall link is shown. */
class ShoppingMallLinkNoneItemVo(val type: Int)

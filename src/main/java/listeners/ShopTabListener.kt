package listeners

import branevan.ShopTabHolder

/**
 * Receives the best tab's shop-tab row events (ShopTabHolder): a tab with a click url, a shop
 * chosen, and the row once its tabs are built.
 */
interface ShopTabListener {
    fun onTabChanged(clickUrl: String?, faText: String?)

    fun onShopSelected(shopCode: String?)

    fun onBound(holder: ShopTabHolder)
}

/*
 * Shop tab strip: bind builds one tab per entry of a BestAdapterDataShoppingList, and the listener
 * set in onCreated sends each tap either to a click url or to shop selection through
 * ShopTabListener. Both the listener and selectShop read currentItem, so taps act on the last
 * bound item.
 */
package branevan

import app.best2.BestAdapterData
import app.binding.TabUnderlineBinding
import com.minovo.android.util.AppUtils
import com.google.android.material.tabs.TabLayout
import tordalia.ListenerItemAdapter.BaseListenerViewHolder
import listeners.ShopTabListener
import app.view.ProductInfoView

class ShopTabHolder(
    val binding: TabUnderlineBinding,
    val tabListener: ShopTabListener? = null) : BaseListenerViewHolder(binding) {
    /**
     * Index of the last tab chosen through the shop branch, restored after a url tab; starts at 0.
     */
    var selectedTab = 0
    private var currentItem: BestAdapterData.BestAdapterDataShoppingList? = null
    override fun onCreated() {
        // Clearing first leaves a single listener even if onCreated runs again.
        binding.tabHeader.clearOnTabSelectedListeners()
        binding.tabHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                if (tab.position < 0) return
                // A tab with a click url opens it and keeps the previously selected tab
                if (currentItem?.items?.get(tab.position)?.item?.clickUrl != "") {
                    tabListener?.onTabChanged(currentItem?.items?.get(tab.position)?.item?.clickUrl,currentItem?.items?.get(tab.position)?.item?.faText)
                    binding.tabHeader.selectTab(binding.tabHeader.getTabAt(selectedTab))
                } else {
                    tabListener?.onShopSelected(currentItem?.items?.get(tab.position)?.item?.shopCode)
                    selectedTab = tab.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
    override fun bind(item: BestAdapterData) {
        if (item !is BestAdapterData.BestAdapterDataShoppingList) {
            currentItem = null
            return
        }
        // Set before the loop so selections made while tabs are added, including TabLayout's own
        // selection of its first tab, read these items.
        currentItem = item
        // Tabs are built only while the header holds no tab; later binds just replace
        // currentItem.
        if (binding.tabHeader.tabCount == 0) {
            var addIndex = 0
            for ((i, data) in item.items.withIndex()) {
                val newTab = binding.tabHeader.newTab()
                // Only the first view gets 12dp as its first margin and the last as its third; a
                // one-item list takes just the first branch.
                if (i == 0) {
                    newTab.setCustomView(ProductInfoView(itemView.context).bindDataWithMargins(data.item,AppUtils.dpToPx(itemView.context,12),0,0,0))
                } else if (i == item.items.size - 1) {
                    newTab.setCustomView(ProductInfoView(itemView.context).bindDataWithMargins(data.item,0,0,AppUtils.dpToPx(itemView.context,12),0))
                } else {
                    newTab.setCustomView(ProductInfoView(itemView.context).bindData(data.item))
                }
                binding.tabHeader.addTab(newTab)
                if (item.firstSelectShop == data.item.shopCode) binding.tabHeader.getTabAt(addIndex)?.select()
                addIndex += 1
            }
            item.firstSelectShop = item.firstSelectShopBack
            tabListener?.onBound(this)
        }
    }
    /**
     * Uses the first item whose shopCode matches and treats its id as the tab index; selecting
     * goes through the tab listener, and exceptions such as a non-numeric id are discarded.
     */
    fun selectShop(shop: String) {
        try {
            currentItem?.let { quasimap ->
                quasimap.items.firstOrNull { mappedItem -> mappedItem.item.shopCode == shop }?.let { mappedItem ->
                    quasimap.firstSelectShop = shop
                    mappedItem.id?.let { selectId ->
                        binding.tabHeader.selectTab(binding.tabHeader.getTabAt(selectId.toInt()))
                    }
                }
            }
        } catch (_: Exception) {}
    }
}

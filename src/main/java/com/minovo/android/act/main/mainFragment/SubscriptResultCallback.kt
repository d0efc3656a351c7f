/*
 * Handles a subscription-list API response by inserting one section into the main adapter's item
 * list. On every success call it first clears two subscription-change flags, then parses the JSON
 * and reads its data object into a SubscriptListData.Section. The insert position comes from the
 * presenter's findPosition, using the companion's isSupportedItem test, and the adapter is then
 * told about that one position. Exceptions are caught and printed, so a response that fails to
 * parse leaves the list as it was.
 */
package com.minovo.android.act.main.mainFragment

import model.ListItem
import app.adapter2.MainAdapter
import app.best2.BestAdapterData
import app.keyword.PickData
import app.main.relate.RelateVo
import app.network.ApiCallback
import app.shopping.model.NaverNamVo
import app.banner2.BannerData
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.linkprice.LinkPriceDataVo
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.vo.AdRelayVo
import com.minovo.android.vo.MainCateVo
import com.minovo.android.vo.MainSearchRankVo
import com.minovo.android.vo.MainSeasonMenuVo
import com.minovo.android.vo.ResponseAllHealthData
import com.minovo.android.vo.adsmart.ResponseAdSmart
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

class SubscriptResultCallback(activity: MainActivity, appResources: MainHomePresenter, adapter: MainAdapter?) :
    ApiCallback<String> {
    private val appResources: MainHomePresenter
    private lateinit var activity: MainActivity
    private val adapter: MainAdapter?
    override fun onError(t: Throwable) {}
    override fun onSuccess(result: String?) {
        try {
            // The flags are cleared before parsing, so they reset even when the result is null,
            // unsuccessful or malformed.
            MinovoPrefs.getInstance(activity).putBoolean("SUBSCRIBE_STATE_CHANGE", false)
            MinovoPrefs.getInstance(activity)
                .putBoolean("SUBSCRIBE_STATE_CHANGE_MYZZIM", false)
            if (result != null) {
                val jsonObject = JsonParser.parseString(result).getAsJsonObject()
                val success = jsonObject["success"].asBoolean
                if (success) {
                    val data = jsonObject["data"].getAsJsonObject()
                    val section = GsonBuilder().serializeNulls().create()
                        .fromJson(data, SubscriptListData.Section::class.java)
                    val targetIndex = appResources.findPosition(adapter) { vo -> isSupportedItem(vo) }
                    // Taken before the insert so the notify step can tell whether an item was
                    // actually added.
                    val sizeBefore = adapter?.items?.size ?: 0
                    // A section with a product is inserted whole; otherwise only its layerContent
                    // is inserted, and if both are null nothing is added.
                    if (section.product != null) {
                        adapter?.items?.add(targetIndex,section)
                    } else {
                        val layerContent = section.layerContent
                        if (layerContent != null) {
                            adapter?.items?.add(targetIndex,layerContent)
                        }
                    }
                    try {
                        val size = adapter?.items?.size ?: 0
                        // For example, 5 items before and 6 after calls notifyItemInserted at
                        // targetIndex, an unchanged size of 2 or more marks that position as
                        // changed, and a list of 0 or 1 items gets a full refresh.
                        if (size > 1 && size > sizeBefore) {
                            adapter?.notifyItemInserted(targetIndex)
                        } else if (size > 1) {
                            adapter?.notifyItemChanged(targetIndex)
                        } else {
                            adapter?.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception from a targeted notification falls back to a full refresh.
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Public test passed to findPosition as its predicate; returns true only for the listed
         * home item types, and false for null or any other type.
         */
        fun isSupportedItem(vo: Any?): Boolean {
            return checkSupportedType(vo)
        }

        private fun checkSupportedType(vo: Any?): Boolean {
            return ((vo is MainCateVo || vo is MainSeasonMenuVo
                    || vo is MainSearchRankVo || vo is LinkPriceDataVo
                    || vo is ListItem || vo is NaverNamVo.Smart
                    || vo is RelateVo || vo is PickData
                    || vo is ResponseAdSmart || vo is BannerData
                    || vo is BestAdapterData.BestAdapterDataList || vo is AdRelayVo.AdRelayInnerVo)
                    || vo is ResponseAllHealthData)
        }
    }

    /**
     * Stores the constructor arguments, which also sets the lateinit activity before onSuccess
     * reads it.
     */
    init {
        this.activity = activity
        this.appResources = appResources
        this.adapter = adapter
    }
}

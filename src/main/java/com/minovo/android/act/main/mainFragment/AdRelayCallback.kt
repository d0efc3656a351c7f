/*
 * Handles an ad-relay API response: it parses the JSON, picks one random ad entry, stamps it with
 * the container's image size and a fixed type value, and inserts it into the main adapter on the
 * UI thread. The insert position comes from presenter.findPosition with the isMainListItem
 * predicate. The chosen entry is also passed to the listener. Parse or lookup failures are only
 * printed, so the list stays unchanged.
 */
package com.minovo.android.act.main.mainFragment

import app.adapter2.MainAdapter
import callback.ResultCallback
import app.banner2.BannerData
import app.best2.BestAdapterData
import model.ListItem
import app.keyword.PickData
import app.main.relate.RelateVo
import app.shopping.model.NaverNamVo
import app.network.ApiCallback
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.linkprice.LinkPriceDataVo
import com.minovo.android.vo.AdRelayVo
import com.minovo.android.vo.AdRelayVo.AdRelayInnerVo
import com.minovo.android.vo.MainCateVo
import com.minovo.android.vo.MainSearchRankVo
import com.minovo.android.vo.MainSeasonMenuVo
import com.minovo.android.vo.adsmart.ResponseAdSmart
import com.google.gson.JsonParser
import java.util.Random

class AdRelayCallback(private val presenter: MainHomePresenter, private val mAct: MainActivity,
                      private val listener: ResultCallback<AdRelayInnerVo>, private val adapter: MainAdapter?) : ApiCallback<String> {


    override fun onSuccess(result: String?) {
        try {

            var jo = JsonParser.parseString(result).asJsonObject
            val ok = jo["success"].asBoolean

            // Both success and a positive total are needed; otherwise nothing is inserted and the
            // listener is not called.
            if (ok && jo["total"].asInt > 0) {

                val data = presenter.gson.fromJson(jo["data"], AdRelayVo::class.java)
                data.setImgImpression()

                // nextInt(size) yields 0 to size minus 1, so with three entries any of indexes 0,
                // 1 and 2 can be chosen.
                val index = Random().nextInt(data.list.size)

                val vo = data.list[index]
                // Image dimensions live on the container, so they are copied onto the chosen
                // entry.
                vo.imgHeight = data.imgHeight
                vo.imgWidth = data.imgWidth
                vo.type = 3343
                mAct.runOnUiThread {
                    insertAdRelayItem(presenter, adapter, vo)
                }

                // The listener runs on the current thread right after the insertion is posted, so
                // it can fire before the item is in the adapter.
                listener.onResult(vo)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    companion object {

        private fun insertAdRelayItem(
            presenter: MainHomePresenter,
            adapter: MainAdapter?,
            vo: AdRelayInnerVo
        ) {

            // position is found among the main list items
            val pos = presenter.findPosition(adapter) { isMainListItem(it) }
            adapter?.items?.add(pos, vo)
            adapter?.notifyItemInserted(pos)
        }

        fun isMainListItem(any: Any?): Boolean {
            return gettype(any)
        }

        /**
         * Null and any type outside these eleven give false.
         */
        fun gettype(o: Any?): Boolean {
            return o is MainCateVo
                    || o is MainSeasonMenuVo
                    || o is MainSearchRankVo
                    || o is LinkPriceDataVo
                    || o is ListItem
                    || o is NaverNamVo.Smart
                    || o is RelateVo
                    || o is PickData
                    || o is ResponseAdSmart
                    || o is BannerData
                    || o is BestAdapterData.BestAdapterDataList
        }

    }
}

/*
 * Parses link-price data, keeps only affiliates marked for service and app view, sorts them by
 * displayOrder, tags each with a shop code by tab position, then puts the result into the main
 * adapter. An existing LinkPriceDataVo item is replaced in place. Otherwise the result is inserted
 * at the position presenter.findPosition returns for the isMainCategoryItem predicate. Exceptions
 * are printed and leave the adapter unchanged.
 */
package com.minovo.android.act.main.mainFragment

import app.adapter2.MainAdapter
import app.network.ApiCallback
import com.minovo.android.AppLog
import com.minovo.android.act.main.linkprice.LinkPriceDataVo
import com.minovo.android.vo.MainCateVo
import com.minovo.android.vo.MainSearchRankVo
import com.minovo.android.vo.MainSeasonMenuVo

class MainLinkCallback(
    private val presenter: MainHomePresenter,
    private val adapter: MainAdapter
) :
    ApiCallback<String> {
    override fun onSuccess(result: String?) {

        result?.let { it ->

            try {

                var linkPricedataVo = presenter.gson.fromJson(it, LinkPriceDataVo::class.java)
                linkPricedataVo.tabs?.let {
                    it.forEach {
                        // Both flags must equal Y; the sorted result is copied into an ArrayList,
                        // and a tab with null affiliates keeps null.
                        it.affiliates = it.affiliates?.filter { it.serviceYn == "Y" && it.appViewYn == "Y" }
                            ?.sortedWith(LinkPriceComparator())?.let { ArrayList(it) }
                    }
                }
                linkPricedataVo.tabs?.forEachIndexed { index, linkSubData ->
                    linkSubData?.affiliates?.forEach {
                        // The shop code follows tab order: tab 0 is popular, 1 shopping, 2 travel,
                        // and any later tab, such as index 3, gets etc.
                        when (index) {
                            0 -> {
                                it?.shopCode = "popular"
                            }
                            1 -> {
                                it?.shopCode = "shopping"
                            }
                            2 -> {
                                it?.shopCode = "travel"
                            }
                            else -> {
                                it?.shopCode = "etc"
                            }
                        }

                    }

                }

                // Computed before the lookup below, but only used when no LinkPriceDataVo is
                // already present.
                val best = presenter.findPosition(adapter) { isMainCategoryItem(it) }

                adapter.items?.let {

                    var index = it.indexOfFirst {
                        it is LinkPriceDataVo
                    }
                    // Replacing keeps a single link-price item in the list across repeated
                    // responses.
                    if (index > -1) {
                        it[index] = linkPricedataVo
                        adapter.notifyItemChanged(index)
                    } else {

                        it.add(best, linkPricedataVo)
                        adapter.notifyItemInserted(best)
                    }


                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        fun isMainCategoryItem(any: Any?): Boolean {
            return gettype(any)
        }

        fun gettype(o: Any?): Boolean {
            return o is MainCateVo
                    || o is MainSeasonMenuVo
                    || o is MainSearchRankVo
        }
    }

    override fun onError(t: Throwable) {
        AppLog.log(t.toString())
    }
}

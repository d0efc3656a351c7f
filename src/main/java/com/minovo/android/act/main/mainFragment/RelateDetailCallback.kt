/*
 * Turns a related-products response, optionally mixed with ad items, into full pages of products,
 * stores them on the view's tag and binds them to the holder. With ads present,
 * presenter.insertAdItems builds the pages; otherwise products are split into chunks of
 * MainHomeFragment.bestGoodsCount. Each page is wrapped in a RelateVo.ProdSet, and the banner is
 * hidden after binding or on error.
 */
package com.minovo.android.act.main.mainFragment

import android.view.View
import app.main.relate.RelateHolder
import app.main.relate.RelateVo
import app.network.DualCallback
import com.minovo.android.model.response.ResponseRelatedDetail
import com.minovo.android.vo.adsmart.ResponseAdSmart

class RelateDetailCallback(private val presenter: MainHomePresenter, private val view: View?, private val holder: RelateHolder?) :
    DualCallback<ResponseRelatedDetail, ResponseAdSmart> {

    override fun onSuccess(r1: ResponseRelatedDetail?, r2: ResponseAdSmart?) {
        // When r1 is null nothing is bound and the banner is left as it is.
        r1?.let { ret1 ->

            try {

                val result = ret1.productList
                val orList = if (result.isNotEmpty()) {

                    val adItems = r2?.data?.adItemList?.items

                    val nkList =
                        if (!adItems.isNullOrEmpty()) {
                            presenter.insertAdItems(r2?.data?.adItemList?.items ?: emptyList(), result, true)

                        } else {

                            result.chunked(MainHomeFragment.bestGoodsCount)

                        }

                    nkList

                } else {
                    // An empty product list chunks to no pages, so an empty list is bound.
                    result.chunked(MainHomeFragment.bestGoodsCount)
                }.asSequence()
                    // only complete pages become product sets
                    .filter { isFullPage(it) }
                    .map { toRelateList(it) }
                    .toCollection(ArrayList())

                view?.let {
                    // The view's tag must already be a CategorySet or the cast throws and nothing
                    // binds. Sets are appended, so repeated calls add up.
                    val relateTag = it.tag as RelateVo.CategorySet
                    relateTag.prodSets.addAll(orList)
                    it.tag = relateTag
                }

                holder?.bindItems(orList)
                holder?.hideBanner()

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    override fun onError(e: Throwable?) {
        holder?.hideBanner()
    }

    companion object {
        /**
         * With a bestGoodsCount of 4, for example, 10 products chunk into sizes 4, 4 and 2, and
         * the page of 2 is dropped.
         */
        fun isFullPage(res: List<Any?>): Boolean {
            return res.size == MainHomeFragment.bestGoodsCount
        }

        fun toRelateList(relates: List<Any?>): RelateVo.ProdSet {
            return toRelateListVo(relates)
        }

        /**
         * Items are copied into a fresh ProdSet in list order.
         */
        private fun toRelateListVo(relates: List<Any?>): RelateVo.ProdSet {

            val relateVo = RelateVo.ProdSet()
            relateVo.items.addAll(relates as List<Any>)
            return relateVo
        }
    }
}

/*
 * Binds one best-mode product card and turns taps on it into tracking, a recent-product record and
 * navigation. onBind must run before any tap does anything, since every click handler reads the
 * stored data and skips when it is null. onBind also sets hot, which picks the tracking label in
 * logClick. Taps on the title, root layout and image all go through logClick. The subscribe area
 * instead hands the entry's id, state and plNo to onSettingListener.
 */
package com.minovo.android.base.holder.best

import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppRefresher
import com.minovo.android.util.AppUtils
import com.minovo.android.util.extension.parseIntSafe
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.NewBestItem
import app.binding.ProductCardBinding6
import app.entity.RecentProduct
import text.TextFormatter
import app.best2.BestAdapterData.BestAdapterDataBestItem as BestItemData
import app.list.adapter.BaseBindingRecyclerAdapter

/**
 * 베스트 모드 단일 상품 카드 뷰홀더 base.
 *
 * @param activity 부모 activity (AppRefresher · 클릭 라우팅)
 */
abstract class BaseBestCardHolder<T>(
    protected val binding: ProductCardBinding6,
    protected val activity: MinovoBaseActivity?,
    protected val onSettingListener: ((pos: String, isSub: Boolean, prdNo: String, best5No: String) -> Unit)? = null,
    protected val pageName: String? = null
) : BaseBindingRecyclerAdapter.BindingViewHolder<T>(binding) {

    /**
     * Fetched once per holder from the card's root context.
     */
    protected val appRefresher: AppRefresher = AppRefresher.getInstance(binding.root.context)

    /**
     * Null until onBind, and the click handlers check it before use.
     */
    protected var data: BestItemData? = null
    var hot = false

    override fun onCreated() {
        binding.textTitle.setThrottleClickListener {
            data?.let { logClick(it.item) }
        }
        binding.layoutRoot.setThrottleClickListener {
            data?.let { logClick(it.item) }
        }
        binding.cardImage.setThrottleClickListener {
            data?.let { logClick(it.item) }
        }
        binding.layoutSubscribe.setThrottleClickListener {
            // Arguments fill the listener's slots in order: id as pos, isSubscribe as isSub, an
            // empty prdNo, and plNo or "" as best5No.
            if (onSettingListener != null && null != data) {
                onSettingListener.invoke(
                    data!!.id,
                    data!!.isSubscribe,
                    "",
                    data!!.item.plNo ?: ""
                )
            }
        }
    }

    fun logClick(item: NewBestItem) {
        // With a null or empty pageName no event is tracked, but the recent-product record and the
        // navigation below still run.
        pageName?.takeIf { it.isNotEmpty() }?.let { pageName ->
            val app = activity?.application as? ApplicationMinovo

            // homemain_best is tested first, so a pageName containing both markers is tracked with
            // the card_model_ label, for example card_model_3 when data's index is 3.
            if (pageName.contains("homemain_best")) {
                app?.trackSelectContent(pageName, "card_model_${data?.index}")
            } else if (pageName.contains("best_detail_")) {
                // hot comes from data.isShowIndex in onBind. When it is false, the label gets a
                // "hot" suffix. When it is true, the label gets the formatted spmCd count
                // instead.
                if (hot.not()) {
                    app?.trackSelectContent(
                        pageName + "hot",
                        "card_not_model"
                    )
                } else {
                    app?.trackSelectContent(
                        pageName + AppUtils.formatCount(
                            item.spmCd.parseIntSafe()
                        ),
                        "card_not_model"
                    )
                }
            } else {

                app?.trackSelectContent(pageName, "best_card_model")
            }
        }



        // url may be null here; the recent product is still recorded with it, while navigation
        // below needs a non-null, non-empty value.
        val url: String? = item.url?.let { it }

        // Only a non-empty plNo records a recent product, with a code built from "P:" and plNo and
        // a trimmed name; this happens before navigation.
        item.plNo?.takeIf { it.isEmpty().not() }?.let {
            activity?.addRecentProduct(
                RecentProduct(
                    code = TextFormatter.build("P:", item.plNo),
                    name = item.gdNm?.trim() ?: "",
                    imgUrl = item.imgurl,
                    url = url
                )
            )
        }

        url?.takeUnless { it.isEmpty() }?.let {
            activity?.loadUrlIfValid(null, it, null)
        }


    }

    /** 카드에 [data] 를 바인딩한다. */
    open fun onBind(data: BestItemData, isHot: Boolean = false) {
        this.data = data
        binding.title = data.item.imgurl
        binding.unit = (data.item.gdNm ?: "").trim()
        binding.imageUrl = data.item.gdPrc

        // Prefers shopNm and falls back to the formatted spmCd. If both are null or
        // empty, it uses "".
        binding.priceWon = when {
            data.item.shopNm.isNullOrEmpty().not()->data.item.shopNm?:""
            data.item.spmCd.isNullOrEmpty().not()-> AppUtils.formatPrice(data.item.spmCd.parseIntSafe())
         else-> ""
        }

        binding.subtitle = data.item.deliveryFee
        binding.subscribeText = data.item.deliveryObj?.type
        binding.badge = data.item.deliveryObj?.option
        binding.rank = data.index
        // isShowIndex feeds both the lowestPrice binding and hot, so the card's display and its
        // click label stay in step.
        binding.lowestPrice = data.isShowIndex
        hot = data.isShowIndex
        binding.subscribed = data.isSubscribe
        // isHot comes only from the caller, defaults to false and is not stored.
        binding.freeShipping = isHot
        // Applies the bindings now instead of on the next frame, so a recycled card does not
        // briefly show the previous entry's values.
        binding.executePendingBindings()
    }

}

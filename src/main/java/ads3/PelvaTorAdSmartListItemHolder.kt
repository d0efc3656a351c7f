/*
 * Fills one delivery card row of a recycler list from an ad item, and opens the item's url on tap
 * while logging an event. bind sets text, tags, rating and images, and records the item in
 * currentVo. Asynchronous image callbacks compare currentVo with the item they were started for,
 * so a recycled holder ignores late results. lastLogoUrl remembers the product image url last
 * loaded, so rebinding with the same url skips the reload. onClick reads currentVo, so a tap does
 * nothing until bind has run.
 */
package ads3

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.DeliveryCardBinding
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.AppRefresher
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import com.minovo.android.vo.DefineVo

class PelvaTorAdSmartListItemHolder(
    val binding: DeliveryCardBinding,
    val fragment: LpListPresenter?
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * Starts empty, so the first bind with any non-empty url loads the image; a null url is stored
     * as empty.
     */
    var lastLogoUrl: String = ""
    /**
     * Most recently bound item; image callbacks compare against it by identity and onClick reads
     * it.
     */
    var currentVo:AdItem? = null
    fun bind(item: AdItem) {
        currentVo = item
        // True only when type is exactly "N".
        binding.npayAvailable = item.type == "N"
        binding.price = AppUtils.toDisplayText(item.name)
        binding.deliveryText = "${item.price}"

        fragment?.let { lp ->
            // 이미지 영역 크기
            val s = AppUtils.dpToPx(lp.getmAct(), 128)
            binding.clRoundFilter.layoutParams.width = s
            binding.clRoundFilter.layoutParams.height = s
        }

        // Hidden first so a recycled row never keeps an earlier item's tag. The callback shows it
        // only for a non-null drawable while this item is still bound.
        binding.ivRocketTag.visibility = View.GONE
        if (item.deliveryType == "rocket") {
            DefineVo.getInstance().getSpecImgsByBadge(item.deliveryType)?.let {
                GlideImageLoader.loadWithNullableCallback(
                    fragment?.getmAct(),
                    it.lpModelImg
                ) { drawable ->
                    drawable?.takeIf { currentVo === item }?.let { rocketImage ->
                        binding.ivRocketTag.apply {
                            background = rocketImage
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // 쇼핑몰 Name
        val mallName = item.mallName?.trim() ?: ""
        // Trimming makes a whitespace-only name count as absent: "  " becomes "" and the name view
        // is hidden.
        val isExistMallName = mallName.isNotEmpty()
        binding.tvShopName.text = mallName
        binding.tvShopName.visibility = if (isExistMallName) View.VISIBLE else View.GONE
        // 쇼핑몰 icon
        var mallImgUrl: String? = null
        if (isExistMallName) {
            mallImgUrl = AppRefresher.getInstance(fragment?.getmAct()).findLogo(mallName)?.img
        }
        // A loaded logo replaces the text name: the callback shows the image and hides tvShopName.
        if (mallImgUrl.isNullOrEmpty()) binding.ivShopImage.visibility = View.GONE else GlideImageLoader.loadWithNullableCallback(
            fragment?.getmAct(),
            mallImgUrl
        ) { drawable ->
            if (currentVo !== item) return@loadWithNullableCallback
            binding.ivShopImage.background = drawable
            binding.ivShopImage.apply { visibility = View.VISIBLE }
            binding.tvShopName.visibility = View.GONE
        }
        // 결제 타입 태그 (payType 1, 2)
        val npayTagImage = when (item.payType) {
            1 -> Pair(32, R.drawable.payTagNarrow)
            2 -> Pair(43, R.drawable.payTagWide)
            else -> null
        }
        npayTagImage?.let {
            val size = it.first
            binding.ivNpayTag.visibility = View.VISIBLE
            binding.ivNpayTag.layoutParams.width = AppUtils.dpToPx(fragment?.getmAct(), size)
            binding.ivNpayTag.setBackgroundResource(it.second)
            // Needed so the changed width takes effect.
            binding.ivNpayTag.requestLayout()
        } ?: run {
            binding.ivNpayTag.visibility = View.GONE
        }

        // 배송비
        val deliveryType = item.deliveryPriceType
        val deliveryPrice = item.deliveryPrice
        // With a price, the text is the type, a space, the formatted price and 원. Without a price
        // it is the type alone, or "" when the type is empty.
        val hasDeliveryPrice = !AppUtils.isEmptyOrZero("$deliveryPrice")
        val deliveryInfo = if (hasDeliveryPrice) {
            "${deliveryType ?: ""} ${AppUtils.formatNumber(deliveryPrice)}원"
        } else if (!AppUtils.isEmpty(deliveryType)) {
            deliveryType
        } else ""

        // Only null hides the view; an empty string leaves it visible with blank text.
        if (deliveryInfo == null) {
            binding.tvDeliveryPrice.visibility = View.GONE
        } else {
            binding.tvDeliveryPrice.text = deliveryInfo
            binding.tvDeliveryPrice.visibility = View.VISIBLE
        }

        // 별점 / 리뷰 수
        binding.apply {
            val currentLanguage = binding.root.context.resources.configuration.locales[0]
            val scoreOrigin = item.score?.toDoubleOrNull()
            // Rounds to one decimal: 4.36 becomes 43.6, rounds to 44, then 4.4.
            val score = scoreOrigin?.toFloat()?.let { originalScore ->
                (kotlin.math.round(originalScore * 10) / 10f)
            }
            // Counts of zero or less become null, so no bracketed count is shown.
            val reviewCount = item.reviewCount?.takeIf { it.toInt() > 0 }
            val reviewCountStr = reviewCount?.let { "(${AppUtils.formatNumber(it.toInt())})" }

            if (score != null && score > 0) {
                this.layoutStarOne.rootLayout.visibility = View.VISIBLE
                this.layoutStarOne.tvBbsnum.apply {
                    // Uses the device's first locale, so the decimal separator follows it.
                    this.text = String.format(currentLanguage, "%.1f", score)
                    setTypeface(null, Typeface.BOLD)
                }
                this.layoutStarOne.tvFitbbsDetail.apply {
                    this.text = reviewCountStr ?: ""
                    visibility = if (reviewCountStr != null) View.VISIBLE else View.GONE
                }
            } else {
                this.layoutStarOne.rootLayout.visibility = View.GONE
                this.layoutStarOne.tvFitbbsDetail.visibility = View.GONE
            }
        }

        val deliveryOption = item.deliveryOption
        if (!AppUtils.isEmpty(deliveryOption)) {
            binding.tvDeliveryOption.text = deliveryOption
            // Driven by a non-empty deliveryOption, independent of the deliveryType rocket check
            // above.
            binding.rocketAvailable = true
        } else {
            binding.rocketAvailable = false
        }

        //상품 이미지
        if (lastLogoUrl != item.imgUrl) {
            GlideImageLoader.loadRounded(
                fragment?.getmAct(),
                item.imgUrl,
                AppUtils.dpToPx(fragment?.getmAct(), 4),
                binding.ivGoodsImage,
                R.drawable.goodsImagePlaceholder
            )
            lastLogoUrl = item.imgUrl ?: ""
        }

        //구매 수
        val purchaseCountStr = item.purchaseCountText
        if (!AppUtils.isEmpty(purchaseCountStr)) {
            binding.starVisible = true
            binding.shopName = purchaseCountStr
        } else {
            binding.starVisible = false
        }

        // Registered on every bind; onClick acts only when the clicked view is the root.
        binding.root.setOnClickListener(this)
        binding.executePendingBindings() // binding 즉시 적용
    }

    override fun onClick(v: View) {
        when (v) {
            binding.root -> {
                // Does nothing without a bound item or a fragment; the url opens before the event
                // is sent.
                currentVo?.apply {
                    fragment?.let { lp ->
                        AppUtils.openUrl(url, lp.getmAct())

                        // urlType 1 selects the SRP names, anything else LP. For example, urlType
                        // 1 with type "N" logs tag AD_SRP_CPC and event
                        // CPC_SRP_powershoppingunder, while urlType 2 with another type gives
                        // AD_LP_CPC and CPC_LP_adsmartunder.
                        val isSRP = (lp.urlType == 1)
                        val logTag = if(isSRP) "AD_SRP_CPC" else "AD_LP_CPC"
                        val event = "${  if(isSRP) "CPC_SRP" else "CPC_LP"}_${if (type == "N") "powershopping" else "adsmart"}under"

                        lp.sendEvent(logTag, event)
                    }
                }
            }
        }
    }

}

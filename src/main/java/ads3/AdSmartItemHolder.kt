/*
 * Binds one ad product into a list card and handles taps on it. bindItem is the real entry point,
 * since bind is empty. It stores the item and its ad position, fills the data-binding fields and
 * toggles the badge, rating, delivery and logo views. It also starts Glide loads whose callbacks
 * finish the logo and rocket badge later. The click listener set in init reads the stored item, so
 * a tap before bindItem does nothing. After binding, a tap may send a tracking event built from
 * logSection, pageName and the ad position, then opens the item's URL.
 */
package ads3

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppRefresher
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.LogoMainVo
import app.binding.GoodsItemBinding
import adapter.BaseAdapterItem
import app.list.adapter.BaseBindingRecyclerAdapter
import java.util.Locale

/**
 * showRank sets the selected binding flag and makes the card a square a third of the screen wide.
 * A null logSection turns off click tracking, but taps still open the URL.
 */
open class AdSmartItemHolder<T : BaseAdapterItem>(
    val binding: GoodsItemBinding,
    val activity: MinovoBaseActivity?,
    private val logSection: String? = null,
    private val pageName: String? = null,
    private val showRank: Boolean = false
) : BaseBindingRecyclerAdapter.BindingViewHolder<T>(binding) {

    init {
        binding.root.setThrottleClickListener { view ->
            onItemClick(view)
        }
    }

    /**
     * Left empty, so binding through the generic adapter path changes nothing; cards are filled
     * only through bindItem.
     */
    override fun bind(item: T) {

    }

    /**
     * Runs from the Glide callback. The logo image is shown and the name text hidden even when the
     * drawable is null, and then the previous background stays.
     */
    private fun setLogoBackground(drawable: Drawable?) {
        drawable?.let {
            binding.shopImage.background = it
        }
        binding.shopImage.visibility = View.VISIBLE
        binding.shopNameText.visibility = View.GONE
    }

    /**
     * URL of the image last loaded into goodsImage, compared in bindItem so that a rebind with the
     * same URL skips reloading.
     */
    var imageUrl = ""


    private fun setRocketBackground(drawable: Drawable?) {
        drawable?.let {
            binding.rocketTag.background = it
            binding.rocketTag.visibility = View.VISIBLE
        }
    }

    /**
     * Kept from the last bindItem call so that onItemClick can build the tracking name and open
     * the URL for this holder's current item.
     */
    private var item: AdItem? = null
    private var adPosition: AdPosition? = null
    open fun bindItem(item: AdItem, adPosition: AdPosition? = null) {
        this.item = item
        this.adPosition = adPosition
        binding.price = item.name
        binding.title = "${item.price}"
        binding.selected = showRank

        if (showRank) {
            // The square's side is a third of the width left after the activity's spacing, e.g.
            // (1080 - 60) / 3 = 340 px; this cast needs appContext to be a MainActivity.
            val result =
                (Constants2.SCREEN_WIDTH - (appContext as MainActivity).smallSpacing) / 3
            binding.roundFilterCard.layoutParams.width = result
            binding.roundFilterCard.layoutParams.height = result
        }

        // The badge image comes from the spec looked up for the delivery type. If there is no
        // spec, or the type is anything else, the tag is hidden.
        if (item.deliveryType == "rocket") {
            DefineVo.getInstance().getSpecImgsByBadge(item.deliveryType)?.let {
                GlideImageLoader.loadWithNullableCallback(
                    activity,
                    it.lpModelImg
                ) { drawable ->
                    setRocketBackground(drawable)
                }
            } ?: run { binding.rocketTag.visibility = View.GONE }
        } else {
            binding.rocketTag.visibility = View.GONE
        }

        if (!AppUtils.isEmpty(item.deliveryOption)) {
            binding.deliveryOptionText.text = item.deliveryOption
            binding.deliveryOptionText.visibility = View.VISIBLE
        } else {
            binding.deliveryOptionText.visibility = View.GONE
        }

        // With a usable price, the price type and the formatted amount are shown together. With
        // only a type, just the type is shown; otherwise the text is hidden.
        if (!AppUtils.isEmptyPrice("${item.deliveryPrice}")) {
            binding.deliveryPriceText.text =
                "${item.deliveryPriceType} ${AppUtils.formatNumber(item.deliveryPrice)}원"
            binding.deliveryPriceText.visibility = View.VISIBLE
        } else if (!AppUtils.isEmpty(item.deliveryPriceType)) {
            binding.deliveryPriceText.text = item.deliveryPriceType
            binding.deliveryPriceText.visibility = View.VISIBLE
        } else {
            binding.deliveryPriceText.visibility = View.GONE
        }

        // Rounds to one decimal: "4.36" becomes round(43.6) = 44, then 4.4. Text that is not a
        // number yields null, which hides the rating.
        val score = item.score?.toFloatOrNull()?.let {
            Math.round(it * 10) / 10f
        }

        // The rating row needs a positive score and a review count that isEmptyPrice does not
        // treat as empty.
        val isEmptyScore: Boolean = AppUtils.isEmptyPrice(item.reviewCount?.toString())

        if (score != null && score > 0f && !isEmptyScore) {
            binding.starOneLayout.rootLayout.visibility = View.VISIBLE
            binding.starOneLayout.tvBbsnum.text =
                "%.1f".format(Locale.getDefault(), score)
            binding.starOneLayout.tvFitbbsDetail.text =
                "(%s)".format(AppUtils.formatNumber(item.reviewCount ?: 0))
            binding.starOneLayout.tvBbsnum.setTypeface(null, Typeface.BOLD)
        } else {
            binding.starOneLayout.rootLayout.visibility = View.GONE
        }

        // payType 1 and 2 choose badge artwork 32 dp and 43 dp wide; any other value hides the
        // badge.
        when (item.payType) {
            1 -> {
                binding.npayTag.visibility = View.VISIBLE
                binding.npayTag.layoutParams.width = AppUtils.dpToPx(activity, 32)
                binding.npayTag.setBackgroundResource(R.drawable.npay_badge_type1)
            }

            2 -> {
                binding.npayTag.visibility = View.VISIBLE
                binding.npayTag.layoutParams.width = AppUtils.dpToPx(activity, 43)
                binding.npayTag.setBackgroundResource(R.drawable.npay_badge_type2)
            }

            else -> {
                binding.npayTag.visibility = View.GONE
            }
        }


        binding.shopNameText.text = item.mallName
        // With a known logo, the image replaces the name once it loads. Without one, the plain
        // name is shown; with no name, the logo is hidden.
        if (!AppUtils.isEmpty(item.mallName)) {
            val logoVo: LogoMainVo? = AppRefresher.getInstance(activity).findLogo(item.mallName)
            if (logoVo != null) {
                GlideImageLoader.loadWithNullableCallback(
                    activity,
                    logoVo.img
                ) { drawable ->
                    setLogoBackground(drawable)
                }
            } else {
                binding.shopImage.visibility = View.GONE
                binding.shopNameText.visibility = View.VISIBLE
            }
        } else {
            binding.shopImage.visibility = View.GONE
        }

        // A null URL is remembered as an empty string.
        if (imageUrl != item.imgUrl) {

            GlideImageLoader.loadRounded(
                activity,
                item.imgUrl,
                AppUtils.dpToPx(activity, 4),
                binding.goodsImage,
                R.drawable.goods_image_placeholder
            )
            imageUrl = item.imgUrl ?: ""
        }

        // soldOut is true exactly when purchase-count text exists, and the subtitle is updated
        // only in that case.
        if (!AppUtils.isEmpty(item.purchaseCountText)) {
            binding.soldOut = true
            binding.subtitle = item.purchaseCountText
        } else {
            binding.soldOut = false
        }

    }

    private fun onItemClick(view: View) {
        item?.let { dto ->
            logSection?.let { section ->
                var pos = ""
                // Type "C" gives "_adsmart" plus top, mid or under (nothing for a null position);
                // "N" gives a powershopping suffix chosen by page; other types give none. E.g.
                // type C at MIDDLE on page CPC_HOME reports "CPC_HOME_adsmartmid".
                when (dto.type) {
                    "C" -> {
                        pos = when (adPosition) {
                            AdPosition.TOP -> {
                                "top"
                            }

                            AdPosition.MIDDLE -> {
                                "mid"
                            }

                            AdPosition.BOTTOM -> {
                                "under"
                            }

                            null -> ""
                        }
                        pos = "_adsmart$pos"
                    }

                    "N" -> {
                        pos = if (pageName == "CPC_HOME") {
                            "_powershopping"
                        } else {
                            "_powershoppingtop"
                        }
                    }
                }
                // Tracking is skipped when the context is not a MinovoBaseActivity whose application is
                // ApplicationMinovo.
                val app = appContext as? MinovoBaseActivity
                (app?.application as? ApplicationMinovo)?.trackSelectContent(
                    section,
                    pageName + pos
                )
            }
            // The URL opens whether or not tracking ran, but only when activity is non-null.
            activity?.let { AppUtils.openUrl(dto.url, it) }
        }

    }

}

/*
 * Binds one product list item to a card view inside a RecyclerView and handles taps on that card.
 * onBind stores the item in mVo and calls bindContent, which fills every section of the card:
 * image, shop logo or name, name with tag icon, delivery badge, rating, price, zzim color,
 * related-product button, discount rows and spec tags. Each section sets visibility in both
 * directions so a recycled holder keeps nothing from its previous item. Taps come back through
 * onClick, which dispatches on view id and reads or mutates mVo. The fields mVo.fZzim and
 * mVo.showType are changed here and read again on the next bind.
 */
package com.minovo.android.views.holder.pelvator

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import callback.ResultCallback
import com.bumptech.glide.Glide
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.util.AppRefresher
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import com.minovo.android.util.ZzimManager
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.PelvaTorListVo
import androidx.core.content.ContextCompat
import app.binding.ProductCardBinding
import com.bumptech.glide.load.DataSource
import elbelia.dialog.ZzimMinPriceDialog
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listing2.LpListPresenter
import com.bumptech.glide.load.engine.GlideException
import org.json.JSONObject
import app.main.activity.PelvaTorBaseActivity
import java.util.Locale

/**
 * The holder acts as its own click listener for several child views. mPresenter supplies the
 * activity, the list's paging and filter state, logging and navigation.
 */
class LpCardPlnoHolder(var mPresenter: LpListPresenter, val binding: ProductCardBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * Set only by onBind. bindContent and every click branch read it, so any of them running
     * before the first non-null onBind throws UninitializedPropertyAccessException.
     */
    lateinit var mVo: PelvaTorListVo
    /**
     * Runs once per holder, not once per bind, so listeners and the fixed image size are set up a
     * single time and reused across recycled items.
     */
    init {
        binding.frameZzim.setOnClickListener(this)
        binding.frameZzim.visibility = View.VISIBLE
        binding.frameLpCardMain.setOnClickListener(this)
        binding.tvLpCardMainName.setOnClickListener(this)
        // The image container is forced to a 128dp square, converted to pixels for the current
        // screen density.
        val dimenHW = AppUtils.dpToPx(mPresenter.activity, 128)
        // Both tags start hidden; bindContent decides per item whether to show them.
        binding.ivLpCardMainNpaytag.visibility = View.GONE
        binding.ivHitbrandTag.visibility = View.GONE
        binding.ivCardSpecExpand.setOnClickListener(this)
        binding.clCardSpecExpand.setOnClickListener(this)

        binding.rlLpCardMainImage.layoutParams.apply {
            width = dimenHW
            height = dimenHW
        }
    }

    /**
     * Reads measured widths, so it gives a meaningful result only after layout; bindContent
     * therefore calls it through post. For example, text 80px plus icon 40px plus a 2dp margin of
     * 6px at 3x density makes 126px; in a 120px container that switches to vertical.
     */
    private fun updateBadgeOrientation(holder: LpCardPlnoHolder) {
        with(holder) {
            val plBadgeAllWidth = binding.tvFastPrice.width + binding.ivFastPrice.width
            val left = 2
            val plBadgeAllMargin = AppUtils.dpToPx(mPresenter.activity, left)

            // 배지 글자와 아이콘이 한 줄에 들어가지 않으면 세로로 배치
            if (plBadgeAllWidth + plBadgeAllMargin >= binding.llFastPrice.width)
                binding.llFastPrice.orientation = LinearLayout.VERTICAL
            else
                binding.llFastPrice.orientation = LinearLayout.HORIZONTAL

        }
    }

    /**
     * The tag image is loaded from a raw resource on every bind where it is shown. It is set to
     * GONE otherwise so a recycled holder does not keep it.
     */
    private fun showMemberIcon(isShow: Boolean) {
        if (isShow) {
            binding.ivHitbrandTag.visibility = View.VISIBLE
            Glide.with(mPresenter.activity).load(R.raw.hitbrand_tag)
                .into(binding.ivHitbrandTag)
        } else
            binding.ivHitbrandTag.visibility = View.GONE
    }

    /**
     * Requires mVo to be set; onBind does this first. pos is used only in the name-tag condition.
     */
    fun bindContent(pos: Int) {

        // Loads the real image when the presenter reports isLoaded or the item is not adult.
        // Otherwise it shows the fixed adult placeholder resource.
        if (mPresenter.isLoaded || !mVo.isAdult) {
            GlideImageLoader.loadPlaceholder(mPresenter.activity, mVo.strImageUrl, binding.ivLpCardMainImage, R.drawable.list_goods_default_img)
        } else {
            val defaultIconResId =
                R.drawable.list_goods_adult_img
            GlideImageLoader.loadResourceId(
                mPresenter.activity, defaultIconResId, binding.ivLpCardMainImage
            )
        }

        // Both logo and name start hidden because the logo request completes asynchronously; the
        // listener below reveals one of them.
        binding.ivLpCardMainShoplogo.visibility = View.GONE
        binding.tvLpCardMainShopname.visibility = View.GONE
        // The URL may be null or empty; the isEmpty check guards the later !! and sends those
        // items straight to the text fallback.
        val logoShopUrl =
            AppRefresher.getInstance(mPresenter.activity).getShopLogoUrl(mVo.strShopCode)
        if (!AppUtils.isEmpty(logoShopUrl)) {
            AppLog.log("LpCarPlnoHolder onBind ", logoShopUrl)
            GlideImageLoader.loadWithListener(mPresenter.activity,
                logoShopUrl!!,
                binding.ivLpCardMainShoplogo,
                object : RequestListener<Drawable> {
                    // Keeps the logo's aspect ratio at a fixed 16dp height. For example, a 120x40
                    // bitmap at 48px height gives a width of 48*120/40 = 144px, using integer
                    // division. A drawable that is not a BitmapDrawable leaves both logo and name
                    // hidden. Returning false lets the loader still put the drawable into the
                    // view.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource is BitmapDrawable) {
                        val bitmap: Bitmap = resource.getBitmap()
                        binding.ivLpCardMainShoplogo.layoutParams.height =
                            AppUtils.dpToPx(mPresenter.activity, 16)
                        binding.ivLpCardMainShoplogo.layoutParams.width =
                            binding.ivLpCardMainShoplogo.layoutParams.height * bitmap.getWidth() / bitmap.getHeight()
                        binding.ivLpCardMainShoplogo.visibility = View.VISIBLE
                        binding.tvLpCardMainShopname.visibility = View.GONE
                        }
                        return false
                    }

                    // Falls back to the shop name as text when the logo cannot be loaded.
                    // Returning false leaves the loader's own failure handling in place.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.ivLpCardMainShoplogo.visibility = View.GONE
                        binding.tvLpCardMainShopname.visibility = View.VISIBLE
                        binding.tvLpCardMainShopname.text = mVo.strShopName
                        return false
                    }
                })
        } else {
            binding.ivLpCardMainShoplogo.visibility = View.GONE
            binding.tvLpCardMainShopname.visibility = View.VISIBLE
            binding.tvLpCardMainShopname.text = mVo.strShopName
        }

        // 상품명 앞의 "@#%" 자리를 검색 태그 배지 이미지로 바꾼다
        try {
            // Built only when a search tag exists or the first branch below applies; otherwise the
            // plain model name is set directly.
            var spanName: Spannable? = null
            // This condition needs the presenter on its first page with urlType 0, limit 1 and no
            // selected filters, plus a total rank below maxPageSize. pos must also be under
            // optionSelects minus 5; with optionSelects = 20, positions 0 to 14 qualify. Any
            // exception thrown while checking these falls to the catch below.
            if (mPresenter.urlType == 0 &&
                mPresenter.limit == 1 &&
                mPresenter.page == 0 &&
                mVo.strTotRank.isNotEmpty() && // totrank 값
                mPresenter.selects.isEmpty() && // selects 값이 없을때.
                mVo.getTotRankValue() < mPresenter.maxPageSize &&
                pos < mPresenter.optionSelects - 5
            ) {
                if (mVo.strSrchTg.isNotEmpty()) {
                    // The three-character placeholder plus a space is prepended so an image span
                    // can replace the placeholder while the space separates the icon from the
                    // name.
                    spanName = SpannableString("@#% " + mVo.strModelName)
                } else {
                    spanName = SpannableString(mVo.strModelName)
                }
                if (mVo.strSrchTg.isNotEmpty()) {
                    var drawable: Drawable? = null
                    val modelTag = "@#%"
                    val modelTagIndex: Int = spanName.toString().indexOf(modelTag)
                    // The end index is exclusive and covers the three placeholder characters;
                    // since the prefix is at the start, the span runs from 0 to 3.
                    val modelTagLastIndex = modelTagIndex + 3
                    // Keywords are tested in this order and the first one contained in the tag
                    // wins. A tag matching none of them gets the same drawable as the first
                    // keyword.
                    if (mVo.strSrchTg.contains("공식")) {
                        drawable =
                            ContextCompat.getDrawable(itemView.context, R.drawable.run_hotices_icon_img)
                    } else if (mVo.strSrchTg.contains("보증")) {
                        drawable =
                            ContextCompat.getDrawable(itemView.context, R.drawable.brand_ber_icon_img)
                    } else if (mVo.strSrchTg.contains("인증")) {
                        drawable =
                            ContextCompat.getDrawable(itemView.context, R.drawable.copy_reg_icon_img)
                    } else {
                        drawable =
                            ContextCompat.getDrawable(itemView.context, R.drawable.run_hotices_icon_img)
                    }
                    // If the drawable cannot be resolved, no span is set and the placeholder
                    // characters stay visible as literal text.
                    if (drawable != null) {
                        // ImageSpan draws using the drawable's bounds; without setBounds the
                        // drawable has empty bounds and the icon would not appear.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        val spanImg: ImageSpan
                        // DynamicDrawableSpan.ALIGN_CENTER exists only from API 29 (Q); older
                        // versions fall back to bottom alignment.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            spanImg = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
                        } else {
                            spanImg = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
                        }
                        // Replaces exactly the placeholder range with the icon; the space and the
                        // model name after it remain as text.
                        spanName.setSpan(
                            spanImg,
                            modelTagIndex,
                            modelTagLastIndex,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.tvLpCardMainName.text = spanName
            } else {
                // Outside the first-page condition the same tag-icon logic is applied whenever a
                // search tag exists.
                if (mVo.strSrchTg.isNotEmpty()) {
                    spanName = SpannableString("@#% " + mVo.strModelName)
                    var drawable: Drawable? = null
                    val modelTag = "@#%"
                    val modelTagIndex: Int = spanName.toString().indexOf(modelTag)
                    val modelTagLastIndex = modelTagIndex + 3
                    if (mVo.strSrchTg.contains("공식")) {
                        drawable =
                            ContextCompat.getDrawable(itemView.context, R.drawable.run_hotices_icon_img)
                    } else if (mVo.strSrchTg.contains("보증")) {
                        drawable =
                            ContextCompat.getDrawable(itemView.context, R.drawable.brand_ber_icon_img)
                    } else if (mVo.strSrchTg.contains("인증")) {
                        drawable =
                            ContextCompat.getDrawable(itemView.context, R.drawable.copy_reg_icon_img)
                    } else {
                        drawable =
                            ContextCompat.getDrawable(itemView.context, R.drawable.run_hotices_icon_img)
                    }
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        val spanImg: ImageSpan
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            spanImg = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
                        } else {
                            spanImg = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
                        }
                        spanName.setSpan(
                            spanImg,
                            modelTagIndex,
                            modelTagLastIndex,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    binding.tvLpCardMainName.text = spanName
                } else {
                    binding.tvLpCardMainName.text = mVo.strModelName
                }
            }
        } catch (e: Exception) {
            // Any failure while building the span leaves the card showing the plain model name.
            binding.tvLpCardMainName.text = mVo.strModelName
        }
        // 즉시도착 배지
        binding.tvFastPrice.setCompoundDrawables(null, null, null, null)
        // Clears compound drawables and padding a previous bind may have left on the badge text;
        // the badge icon is drawn by the separate ivFastPrice view.
        binding.tvFastPrice.compoundDrawablePadding = 0

        // The badge shows only when a delivery type exists and DefineVo has image data for it. The
        // item is stored as the view tag because onClick reads it back for the ll_fast_price
        // branch.
        if (mVo.deliveryObj.type.length > 0) {
            binding.tvFastPrice.text = mVo.deliveryObj.option
            binding.llFastPrice.visibility = View.VISIBLE
            binding.llFastPrice.tag = mVo
            binding.llFastPrice.setOnClickListener(this)

            val specImgResData: DefineVo.SpecImgsVo? = DefineVo.getInstance().getSpecImgsByBadge(mVo.deliveryObj.type)
            if(specImgResData != null){
                // The icon height equals the 16dp size and its width scales by lpModelRate. For
                // example, a rate of 2.5 at 48px gives a 120x48 icon.
                val iconTextSize = AppUtils.dpToPx(mPresenter.activity, 16).toFloat()
                val iconWidth = (specImgResData!!.lpModelRate * iconTextSize).toInt()
                val strColor = specImgResData!!.getBadgeNameColor()
                binding.tvFastPrice.setTextColor(Color.parseColor(strColor))
                val iconLogo = specImgResData!!.getLpModelImg()
                GlideImageLoader.loadConditional(
                    mPresenter.activity,
                    iconLogo,
                    binding.ivFastPrice,
                    -1,
                    iconWidth,
                    iconTextSize.toInt()
                )

                binding.llFastPrice.visibility = View.VISIBLE
                // Deferred to after the next layout pass so that updateBadgeOrientation sees
                // measured widths instead of zeros.
                binding.llFastPrice.post {
                    updateBadgeOrientation(this)
                }
            }else{
                binding.llFastPrice.visibility = View.GONE
            }

        } else {
            binding.llFastPrice.visibility = View.GONE
        }

        // 별점 텍스트
        if (AppUtils.isEmptyNumber(mVo.strBbsNum)) {
            binding.includeStarOne.ivItemStar1.visibility = View.GONE
            binding.includeStarOne.tvFitbbsDetail.visibility = View.GONE
            binding.includeStarOne.tvBbsnum.visibility = View.GONE
        } else {
            binding.includeStarOne.tvFitbbsDetail.visibility = View.VISIBLE
            binding.includeStarOne.tvBbsnum.visibility = View.VISIBLE
            val score: Float = mVo.strBbsPoint.toFloat()
            if (score > 0.0f) {
                binding.includeStarOne.ivItemStar1.visibility = View.VISIBLE
                binding.includeStarOne.tvFitbbsDetail.setTypeface(null, Typeface.BOLD)
                // Rounds to one decimal: 4.26 becomes round(42.6) = 43, then 4.3, then "4.3".
                // Formatting uses the default locale, so its decimal separator applies.
                val scoreString = (Math.round(score * 10) / 10.0f).toDouble()
                binding.includeStarOne.tvFitbbsDetail.text = "%.1f".format(Locale.getDefault(), scoreString)
            } else {
                // A score of zero or less shows the fixed label text in normal weight instead of a
                // number.
                binding.includeStarOne.ivItemStar1.visibility = View.GONE
                binding.includeStarOne.tvFitbbsDetail.setTypeface(null, Typeface.NORMAL)
                binding.includeStarOne.tvFitbbsDetail.text = "상품평"
            }
            // The review count is shown after the score, formatted and wrapped in parentheses.
            binding.includeStarOne.tvBbsnum.text = String.format(
                "(%s)",
                AppUtils.formatNumber(mVo.strBbsNum)
            )
        }
        // 배송텍스트
        if (mVo.deliveryObj.info.isEmpty()) {
            binding.tvTruckPay.text = ""
            binding.tvWall.visibility = View.GONE
        } else {
            binding.tvTruckPay.text = mVo.deliveryObj.info
            if (AppUtils.isEmptyNumber(mVo.strBbsNum))
                binding.tvWall.visibility = View.GONE
            else
                binding.tvWall.visibility = View.VISIBLE
        }

        // A price containing "$" is shown as is without the won unit. Otherwise a non-empty status
        // text replaces the price. Only when neither applies is the number formatted and the unit
        // shown.
        if (mVo.strMinPrice.contains("$")) {
            binding.tvLpCardMainPriceWon.visibility = View.GONE
            binding.tvLpCardMainPrice.text = mVo.strMinPrice
        } else {
            if (mVo.strProdStatusTxt.isNotEmpty()) {
                binding.tvLpCardMainPrice.text = mVo.strProdStatusTxt
                binding.tvLpCardMainPriceWon.visibility = View.GONE
            } else {
                binding.tvLpCardMainPriceWon.visibility = View.VISIBLE
                binding.tvLpCardMainPrice.text = AppUtils.formatNumber(mVo.strMinPrice)
            }
        }

        // 찜
        if (mVo.fZzim) {
            // The card color reflects zzim state. toggleLike applies the same two colors when its
            // animation ends, so both places must stay in sync.
            binding.mcFrameZzim.setCardBackgroundColor(Color.parseColor("#cc1a70dd"))
        } else {
            binding.mcFrameZzim.setCardBackgroundColor(Color.parseColor("#33000000"))
        }
        // Reset before the check so a recycled holder does not keep the tag from a previous item.
        binding.ivLpCardMainNpaytag.visibility = View.GONE
        if (mVo.attrVo.iconAttr.isNaverPayTag) {
            binding.ivLpCardMainNpaytag.visibility = View.VISIBLE
        }
        showMemberIcon(mVo.attrVo.adAttr.isHitbrandTag)
        // Visibility of this tag also matters in onClick, where its id opens the item and adds a
        // log entry.
        binding.mcMonthTag.visibility = if (mVo.isMonthMinPriceYN) View.VISIBLE else View.GONE

        // Both related-product rows start hidden; at most one of them is shown below.
        binding.llLpCardProdModelMore.visibility = View.GONE
        binding.llLpCardProdModel.visibility = View.GONE

        // 연관상품 표시
        if (!AppUtils.isEmptyNumber(mVo.strProdModelNo) && !AppUtils.isEmptyNumber(mVo.strProdModelPrice) && mVo.getProdModelCntValue() > 1) {
            // The model-more row needs a model number, a model price and a model count above 1,
            // and it takes precedence over relProdObj. A resource integer chooses which string
            // template receives the formatted price. Html.fromHtml with flag 0 is the legacy mode
            // available from API 24.
            var prodMoreHtmlText: String?
            if (mPresenter.activity.resources.getInteger(R.integer.config_lp_product_more_card_count) == 2) {
                prodMoreHtmlText = String.format(
                    mPresenter.activity.resources.getString(R.string.prodmore_lppage_button2),
                    AppUtils.formatNumber(mVo.strProdModelPrice)
                )
                binding.tvLpProdmoreTitle.text = Html.fromHtml(prodMoreHtmlText, 0)
            } else {
                prodMoreHtmlText = String.format(
                    mPresenter.activity.resources.getString(R.string.prodmore_lppage_button),
                    AppUtils.formatNumber(mVo.strProdModelPrice)
                )
                binding.tvLpProdmoreTitle.text = Html.fromHtml(prodMoreHtmlText, 0)
            }
            binding.llLpCardProdModelMore.visibility = View.VISIBLE
            binding.llLpCardProdModelMore.tag = mVo
            binding.llLpCardProdModelMore.setOnClickListener(this)
        } else if (mVo.relProdObj != null
            && !AppUtils.isEmpty(mVo.relProdObj?.btnText)
        ) {
            binding.tvLpProdTitle.text = mVo.relProdObj?.btnText
            // The count is capped at 99 and a null count becomes 0. For example, 250 becomes 99
            // and shows "99+"; a count of exactly 99 also shows "99+".
            val prodCount = Math.min(
                mVo.relProdObj?.count ?: 0,
                100 - 1
            )
            if (prodCount == 99) {
                binding.tvLpProdCount.text = "$prodCount+"
            } else {
                binding.tvLpProdCount.text = "" + prodCount
            }
            binding.llLpCardProdModel.visibility = View.VISIBLE
            binding.llLpCardProdModel.tag = mVo
            binding.llLpCardProdModel.setOnClickListener(this)
        }

        // Hidden here; the check after the price rows decides whether the container reappears.
        binding.llCardEvent.visibility = View.GONE

        //첫번째 노출 이벤트
        val contents: PelvaTorListVo.EvtContents? =
            mVo.findFirstViewableEvent()
        // Zero means no usable price and hides that price row.
        var wowPrice = 0
        var cardPrice = 0
        // Prices arrive with thousands separators, so "12,300" becomes 12300. Each price is parsed
        // in its own try; one that fails to parse stays 0, which hides its price row below.
        try {
            wowPrice = mVo.wowObj.price.replace(",", "").toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            cardPrice = mVo.cardObj.price.replace(",", "").toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Scans the presenter's selected filters. A benefit filter whose objValue is "4" sets
        // benefitFlag, and any CardValue filter sets cardFlag.
        var cardFlag = 0
        var benefitFlag = 0
        for (i in mPresenter.selects.indices) {
            var select = mPresenter.selects[i]
            if (select.obj is ListSpecVo.BenefitsValue) {
                if(select.objValue == "4") { //카드혜택
                    benefitFlag = 1
                }
            } else if (select.obj is ListSpecVo.CardValue) { //카드가
                cardFlag = 1
            }
        }
        binding.llCardPrice.visibility = View.GONE
        binding.llWowPrice.visibility = View.GONE


        // Event text is reset and then shown only when the item has a first viewable event; the
        // presenter fills its text and icon.
        binding.tvEventText.visibility = View.GONE

        if (contents != null) {
            binding.tvEventText.visibility = View.VISIBLE
            mPresenter.setBadgeText(contents.evnt_view_cts, contents.icn_nm, binding.tvEventText)
        }

        //텍스트 표시 구분을 위한 if문
        var setTextFlag = -1
        // With no filters and no event, the lower non-zero price wins: card 12000 against wow
        // 11000 gives 3 (wow); card 10000 against wow 11000 gives 2; a tie gives 2. When both
        // prices are 0, or an event exists without filters, the flag stays -1 and no price row
        // shows. Both filters give 4, benefit alone gives 3, and card alone gives 2.
        if (cardFlag == 0 && benefitFlag == 0 && contents == null) {
            if (cardPrice != 0 && wowPrice == 0) {
                setTextFlag = 2
            } else if(cardPrice == 0 && wowPrice != 0) {
                setTextFlag = 3
            } else if (cardPrice != 0 && wowPrice != 0 && cardPrice > wowPrice) {
                setTextFlag = 3
            } else if (cardPrice != 0 && wowPrice != 0 && cardPrice <= wowPrice) {
                setTextFlag = 2
            }

        } else if(cardFlag != 0 && benefitFlag != 0){
            setTextFlag = 4
        } else {
            if(cardFlag == 0) {
                if (benefitFlag !=0) {
                    setTextFlag = 3
                }
            } else {
                setTextFlag = 2
            }
        }

        //텍스트 표시 문구 셋팅
        when (setTextFlag) {
            // Each row is revealed only if its price parsed to non-zero, so a chosen flag can
            // still show nothing.
            2 -> { //카드할인가
                if (cardPrice != 0) {
                    binding.llCardPrice.visibility = View.VISIBLE
                    binding.llWowPrice.visibility = View.GONE
                    binding.tvCardPrice.text = mVo.cardObj.price
                    binding.tvCardName.text = mVo.cardObj.card_name
                }
            }
            3 -> { //와우할인가
                if (wowPrice != 0) {
                    binding.llCardPrice.visibility = View.GONE
                    binding.llWowPrice.visibility = View.VISIBLE
                    binding.tvWowPrice.text = mVo.wowObj.price
                }
            }
            4 -> { //카드 와우 현재가 모두 표시

                if (cardPrice != 0) {
                    binding.llCardPrice.visibility = View.VISIBLE
                    binding.tvCardPrice.text = mVo.cardObj.price
                    binding.tvCardName.text = mVo.cardObj.card_name
                }
                if(wowPrice != 0){
                    binding.llWowPrice.visibility = View.VISIBLE
                    binding.tvWowPrice.text = mVo.wowObj.price
                }
            }
        }

        // The container shows when any price row, the delivery badge or the event text is visible.
        if (binding.llCardPrice.visibility == View.VISIBLE || binding.llWowPrice.visibility == View.VISIBLE || binding.llFastPrice.visibility == View.VISIBLE) {
            binding.llCardEvent.visibility = View.VISIBLE
        } else {
            if (binding.tvEventText.visibility == View.VISIBLE)
                binding.llCardEvent.visibility = View.VISIBLE
        }

        // The logo is found by id on every bind and toggled only by an exact match of the spec
        // tag.
        if (mVo.strSpecTag == "health") {
            itemView.findViewById<View>(R.id.iv_specheal_logo).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.iv_specheal_logo).visibility = View.GONE
        }

        // 노출 옵션
        // 모든 아이템에 노출 옵션이 있는것은 아니다.
        if(mVo.sbTagData.toString() != ""){
            // The spec area shows only when the tag data has text. The detail line starts hidden
            // and is revealed by the expanded state.
            binding.frameLpCardMainNewsShoptag.visibility = View.VISIBLE
            binding.tvLpCardCellTag.visibility = View.VISIBLE
            binding.tvLpCardCellTagDetail.visibility = View.GONE
            // Slashes in both the full and summary spec text are wrapped in grey HTML font tags
            // before rendering.
            val strSpec = AppUtils.replaceText(
                mVo.sbTagData.toString(), "/", "<font color='#cccccc'> / </font>"
            )
            val strSummarySpec = AppUtils.replaceText(
                mVo.strspecSummaryData.toString(), "/", "<font color='#cccccc'> / </font>"
            )

            // The detail text is set even while collapsed so that expanding can show it without
            // rebuilding.
            if(!AppUtils.isEmpty(mVo.getSpec2Text())){
                binding.tvLpCardCellTagDetail.text = Html.fromHtml(mVo.getSpec2Text(), 0)
            } else {
                binding.tvLpCardCellTagDetail.text = ""
            }

            // showType 0 is the collapsed state: summary text, two lines and the close icon. The
            // expand control hides only when the text is not ellipsized and there is no detail
            // text. Utilk reports ellipsizing through a callback.
            if (mVo.showType == 0) {
                binding.tvLpCardCellTag.text = Html.fromHtml(strSummarySpec, 0)
                binding.tvLpCardCellTagDetail.visibility = View.GONE
                binding.tvLpCardCellTag.maxLines = 2
                binding.ivCardSpecExpand.setImageResource(R.drawable.list_generaloptionbutton_close)
                Utilk.checkEllipsized(binding.tvLpCardCellTag, object: ResultCallback<Boolean> {
                    override fun onResult(flag: Boolean) {
                        if (!flag && AppUtils.isEmpty(mVo.getSpec2Text())) {
                            binding.clCardSpecExpand.visibility = View.GONE
                        } else {
                            binding.clCardSpecExpand.visibility = View.VISIBLE
                        }
                    }
                })

            } else {
                // showType 1 is the expanded state: full spec text with up to 30 lines. The expand
                // control always stays visible so it can collapse again.
                binding.tvLpCardCellTag.text = Html.fromHtml(strSpec, 0)
                binding.tvLpCardCellTag.maxLines = 30
                // Checks the text set just above, so the detail line shows only when it has
                // content.
                if(AppUtils.isEmpty(binding.tvLpCardCellTagDetail.text.toString())){
                    binding.tvLpCardCellTagDetail.visibility = View.GONE
                } else {
                    binding.tvLpCardCellTagDetail.visibility = View.VISIBLE
                }
                binding.ivCardSpecExpand.setImageResource(R.drawable.list_generaloptionbutton_open)
                binding.clCardSpecExpand.visibility = View.VISIBLE
            }

        } else {
            binding.frameLpCardMainNewsShoptag.visibility = View.GONE
        }

    }

    /**
     * A null item returns early, leaving the previously bound item and views in place.
     */
    fun onBind(vo: PelvaTorListVo?, pos: Int) {
        AppUtils.log("LpCarPlnoHolder onBind")
        if (vo == null) {
            return
        }
        mVo = vo
        bindContent(pos)
    }

    /**
     * Flips the zzim flag at once, while the card color changes only when the animation ends.
     * Calling it twice restores the original state, which the error path in onClick relies on.
     */
    fun toggleLike() {
        mVo.fZzim = !mVo.fZzim
        val anim: Animation
        if (mVo.fZzim) {
            anim = AnimationUtils.loadAnimation(itemView.context, R.anim.anim_zzim_man)
        } else {
            anim = AnimationUtils.loadAnimation(itemView.context, R.anim.anim_zzim6)
        }

        // The listener is attached right after starting; it still receives the end callback
        // because the animation runs on later frames.
        binding.ivZzim.startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Skips the color update when the activity is gone or finishing.
                if (mPresenter.activity == null || mPresenter.activity.isFinishing) return
                if (mVo.fZzim) {
                    binding.mcFrameZzim.setCardBackgroundColor(Color.parseColor("#cc1a70dd"))
                } else {
                    binding.mcFrameZzim.setCardBackgroundColor(Color.parseColor("#33000000"))
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Dispatches on the tapped view's id. Every branch reads mVo, so the holder must already be
     * bound.
     */
    override fun onClick(v: View) {
        // Opening the item always logs first. Extra log entries follow for a delivery badge, a
        // visible card price row and the month tag flag.
        if (v.id == R.id.frame_lp_card_main || v.id == R.id.tv_lp_card_main_name || v.id == R.id.mcMonthTag) {
            mPresenter.sendLog("list_product_shop")
            mPresenter.openItemUrl(
                mVo.strPlNo,
                mVo.strModelName,
                mVo.strImageUrl,
                mVo.isAdult, mVo.getTotRankValue()
            )
            if (mVo.deliveryObj.type.length > 0)
                mPresenter.sendLog("todayDeparture_goods")
            //할인혜택가 추가
            if(binding.llCardPrice.visibility == View.VISIBLE){
                mPresenter.sendLog("cardDiscount_goods")
            }
            if (mVo.isMonthMinPriceYN)
                mPresenter.sendLog("list_product_vip_lowest_30days")


        } else if (v.id == R.id.ll_fast_price) {
            // Opens the bottom sheet with the item stored in the badge's tag during bindContent; a
            // missing tag passes null.
            mPresenter.activity.setBottomViewVisible(
                true,
                v.tag as? PelvaTorListVo,
                PelvaTorBaseActivity.BOTTOM_TYPE_SHOP_LIST,
                null
            )
        } else if (v.id == R.id.frame_zzim) {
            mPresenter.sendLog("list_zzim")
            // Checks login on the IO dispatcher, then switches to the main thread for the UI.
            // Without login it shows the login sheet and leaves zzim unchanged.
            mPresenter.activity.lifecycleScope.launch(Dispatchers.IO) {
                val isLogin = mPresenter.activity.loginGate.isLogin()
                withContext(Dispatchers.Main) {
                    if (!isLogin) {
                        mPresenter.activity.showLoginSheet()
                        return@withContext
                    }
                    // The UI flips before the server request; the listener below undoes it if the
                    // request fails.
                    toggleLike()
                    // By the time this request is made, mVo.fZzim already holds the new state.
                    // So the success dialog appears only when an item has just been added, not
                    // when it is removed.
                    mPresenter.activity.toggleSubscription(mVo, object : ZzimManager.ZzimListener {
                        // Reverts the optimistic toggle by flipping a second time, which restores
                        // both the flag and the card color.
                        override fun onError() {
                            toggleLike()
                        }

                        override fun onSuccess() {
                            if (mVo.fZzim) {
                                ZzimMinPriceDialog(mPresenter.activity).show()
                            }
                        }

                        override fun onData(obj: JSONObject) {}
                    })
                }
            }
        } else if (v.id == R.id.ll_lp_card_prod_model_more) {
            mPresenter.sendLog("list_product_shop_model")
            // Navigates by the bound item's model data.
            mPresenter.goVipFromModelNo(mVo)
        } else if (v.id == R.id.ll_card_json) {
            // The safe cast yields null for a missing or foreign tag, and the branch then does
            // nothing; an empty link URL is also ignored.
            val item = v.tag as? PelvaTorListVo.EvtContents
            if (item != null && item.evnt_lnk_url.isNotEmpty()) {
                mPresenter.sendLog("special_price")
                mPresenter.openLink(item.evnt_lnk_url)
            }
        } else if (v.getId() == R.id.iv_card_spec_expand || v.getId() ==  R.id.cl_card_spec_expand){
            // 노출옵션 펼치기/접기
            val cardSpec = mVo.sbTagData.toString().replace(
                "/", "<font color='#cccccc'> / </font>"
            )
            val cardSummarySpec = mVo.strspecSummaryData.toString().replace(
                "/", "<font color='#cccccc'> / </font>"
            )
            // Toggles showType on the item, not the holder, so a later rebind restores the same
            // expanded or collapsed state. Expanding shows the full text with up to 30 lines;
            // collapsing returns to the two-line summary. A different log entry is sent for each
            // direction.
            if(mVo.showType == 0){
                mVo.showType = 1
                binding.tvLpCardCellTag.maxLines = 30
                binding.ivCardSpecExpand.setImageResource(R.drawable.list_generaloptionbutton_open)
                binding.tvLpCardCellTag.text = Html.fromHtml(cardSpec, 0)
                if(AppUtils.isEmpty(mVo.getSpec2Text())) {
                    binding.tvLpCardCellTagDetail.visibility = View.GONE
                }else{
                    binding.tvLpCardCellTagDetail.visibility = View.VISIBLE
                }
                mPresenter.sendLog("list_generaloption_show")
            } else {
                mVo.showType = 0
                binding.tvLpCardCellTag.maxLines = 2
                binding.tvLpCardCellTag.text = Html.fromHtml(cardSummarySpec, 0)
                binding.ivCardSpecExpand.setImageResource(R.drawable.list_generaloptionbutton_close)
                binding.tvLpCardCellTagDetail.visibility = View.GONE
                mPresenter.sendLog("list_generaloption_hide")
            }
        }

    }
}

/*
 * Renders one small product card in a RecyclerView list, for two kinds of list. bindLpContent and
 * bindSrpContent each fill the name, price, seller and extra-price views from a PelvaTorListVo,
 * and both end by calling bindDetails for the image, reviews, delivery, card and wow prices, and
 * tags. The bound item is kept in vo, which onClick and toggleZzim read later, so a bind must run
 * before any click. Every clickable view reports to the one onClick, which logs through the
 * presenter and then opens the detail page, a favorite toggle or a bottom sheet. Two orientation
 * choices wait for View.post because they need measured widths.
 */
package com.minovo.android.views.holder.pelvator

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import callback.ResultCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.util.AppRefresher
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import com.minovo.android.util.ZzimManager
import com.minovo.android.views.AdViewHelper
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.GroupModelListNewVo
import com.minovo.android.vo.pelvator.InfoADListVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.PelvaTorListVo
import app.binding.ProductCardBinding2
import app.main.activity.PelvaTorBaseActivity
import elbelia.dialog.ZzimMinPriceDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listing2.LpListPresenter
import org.json.JSONObject
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The presenter supplies the activity, the selection list, paging state and logging.
 * binding.rootLayout becomes itemView, and the holder itself is the click listener for each view
 * it wires up.
 */
class LpCardSmallHolder(
    mPresenter: LpListPresenter,
    val binding: ProductCardBinding2
) : RecyclerView.ViewHolder(binding.rootLayout), View.OnClickListener {
    /**
     * Set only by bindLpContent and bindSrpContent. onClick, toggleZzim and the animation callback
     * read it later, so a click that arrives before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var vo: PelvaTorListVo
    var itemPosition = 0
    var presenter: LpListPresenter
    /**
     * Built once from itemView. Its bind result decides whether the favorite frame is hidden for
     * ad cards.
     */
    var adHelper: AdViewHelper
    /**
     * When true, both binds write an "N위 " prefix straight into the item's strModelName, so the
     * change stays in the list data and does not live only in the view.
     */
    var showRank = false
        private set
    var bounds: Rect

    /**
     * Hides the optional rows up front so a new holder starts without them. Each bind turns them
     * back on only when the item has data for them.
     */
    init {
        presenter = mPresenter
        binding.lpCardSmallOptionLayout.visibility = View.GONE
        binding.lpCardSmallGroupsLayout.visibility = View.GONE
        binding.lpCardSmallModelNoLayout.visibility = View.GONE
        binding.lpCardStarLayout.visibility = View.GONE

        // The favorite frame starts visible. bindLpContent hides it only when adHelper reports an
        // ad card.
        binding.zzimFrame.setOnClickListener(this)
        binding.zzimFrame.visibility = View.VISIBLE
        adHelper = AdViewHelper(itemView)
        binding.lpCardSmallFrame.setOnClickListener(this)
        binding.lpCardSmallNameText.setOnClickListener(this)
        binding.attGoodsImageFrame.setOnClickListener(this)
        binding.lpCardSmallPriceFrame.setOnClickListener(this)

        bounds = Rect()
        binding.lpCardMainNpayTagIcon.visibility = View.GONE
        // Makes the image frame a fixed 156dp square, computed once per holder from the activity's
        // density. For example, at density 3 this gives 468px per side.
        val imageSize = AppUtils.dpToPx(presenter.activity, 156)
        binding.attGoodsImageFrame.layoutParams.width = imageSize
        binding.attGoodsImageFrame.layoutParams.height = imageSize
    }

    // 가격비교 문구가 한 줄에 들어가면 가로, 아니면 세로 배치
    private fun updatePriceLayout(holder: LpCardSmallHolder) {
        // Measures the label "가격비교 최저가" plus the current model text, then adds 22dp of padding.
        // For example, text of 220px plus 66px (22dp at density 3) gives 286px, so a 300px row
        // goes horizontal and a 280px row goes vertical. This runs from a post, so the row has a
        // width by then; a width of 0 would always pick vertical. Any exception is only printed.
        try {
            if (holder.binding.lpCardSmallModelNoLayout.width > holder.binding.lpCardSmallModelNoText.paint.measureText("가격비교 최저가" + holder.binding.lpCardSmallModelNoText.text) + AppUtils.dpToPx(
                    presenter.activity,
                    22
                )
            ) {
                holder.binding.lpCardSmallModelNoLayout.orientation = LinearLayout.HORIZONTAL
            } else {
                holder.binding.lpCardSmallModelNoLayout.orientation = LinearLayout.VERTICAL
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the icon and loads the raw hitbrand_tag resource into it through Glide on every bind,
     * or hides it. The Glide request is not cleared when the icon is hidden.
     */
    private fun updateBadge(visible: Boolean) {
        if (visible) {
            binding.hitbrandTagNewIcon.visibility = View.VISIBLE
            Glide.with(presenter.activity)
                .load(R.raw.hitbrand_tag)
                .into(binding.hitbrandTagNewIcon)
        } else {
            binding.hitbrandTagNewIcon.visibility = View.GONE
        }
    }

    // 배송 배지가 한 줄에 들어가지 않으면 세로 배치
    private fun updateDeliveryLayout(holder: LpCardSmallHolder) {

        // Adds the measured widths of the badge text and the icon plus a 2dp margin. If the total
        // reaches the row width or more, the row stacks vertically. For example, 120 + 48 + 6 =
        // 174px in a 174px row goes vertical, and in a 200px row it stays horizontal. This is
        // posted, so the widths come from a finished layout.
        val fastPriceTextWidth = holder.binding.fastPriceText.width
        val fastPriceIconWidth = holder.binding.fastPriceIcon.width
        val fastPriceWidth = fastPriceTextWidth + fastPriceIconWidth
        val marginWidth = 2
        if (fastPriceWidth + AppUtils.dpToPx(
                holder.presenter.activity,
                marginWidth
            ) >= holder.binding.fastPriceLayout.width
        ) {
            holder.binding.fastPriceLayout.orientation = LinearLayout.VERTICAL
        } else {
            holder.binding.fastPriceLayout.orientation = LinearLayout.HORIZONTAL
        }
    }

    /**
     * Writes the visibility only when it differs from the current value, so a view that is already
     * right is left alone.
     */
    fun setVisibilityIfChanged(item: View, visibility: Int) {
        val current = item.visibility
        if (current != visibility) {
            item.visibility = visibility
        }
    }

    /**
     * Common tail of both binds, working on this.vo. It must run after vo is assigned. Because
     * holders are recycled, each section sets both its visible and hidden state. The review
     * section must run before the delivery section, because the divider logic there reads the star
     * layout's visibility.
     */
    fun bindDetails() {

        // The real image loads for any item that is not adult, or for an adult item once
        // presenter.isLoaded is true. Otherwise the img_adult drawable is shown.
        if ((presenter.isLoaded && vo.isAdult) || vo.isAdult.not()) {
            GlideImageLoader.loadSwappable(
                presenter.activity,
                vo.strImageUrl,
                binding.goodsImageNewIcon,
                R.drawable.img_no_image
            )
        } else {
            GlideImageLoader.loadResourceWithFallback(
                presenter.activity,
                R.drawable.img_adult,
                binding.goodsImageNewIcon
            )
        }

        //상품평 - 평점 + 개수
        if (AppUtils.isEmptyOrZero(vo.strBbsNum)) {
            // An empty or zero review count hides both the stars and the vertical divider.
            binding.lpCardStarLayout.visibility = View.GONE
            binding.lpCardMainCntWallView.visibility = View.GONE
        } else {
            binding.lpCardStarLayout.visibility = View.VISIBLE
            val starItemView = binding.lpCardStars
            // strBbsPoint must parse as a float whenever the count is non-zero. Nothing in this
            // method catches a NumberFormatException, so a bad value fails the whole bind.
            if (vo.strBbsPoint.toFloat() > 0.0f) {
                //평점
                starItemView.ivItemStar.visibility = View.VISIBLE
                starItemView.tvBbsDetail.setTypeface(null, Typeface.BOLD)

                // Rounds to one decimal before formatting. For example, 4.26 becomes 42.6, then
                // 43, then 4.3, which shows as "4.3". Locale.getDefault() decides the decimal
                // separator.
                starItemView.setBbsTitle(
                    String.format(
                        Locale.getDefault(),
                        "%.1f",
                        (vo.strBbsPoint.toFloat() * 10F).roundToInt() / 10F
                    )
                )
            } else {
                //평점없음
                starItemView.ivItemStar.visibility = View.GONE
                starItemView.tvBbsDetail.setTypeface(null, Typeface.NORMAL)
                starItemView.setBbsTitle("상품평")
            }

            starItemView.setBbsDate(AppUtils.getStrMoney(vo.strBbsNum))
        }
        // Both mall-count views are reset to hidden here. Only the model-item branch below can
        // show them again.
        binding.lpCardMainPriceCntText.visibility = View.GONE
        binding.lpCardMainPriceText.visibility = View.GONE
        //배송비 정보
        if (AppUtils.isEmptyOrZero(vo.strModelNo)) {
            // A non-model item, meaning strModelNo is empty or zero, shows the delivery info text.
            // The divider appears only when a review count exists.
            binding.truckPayText.text = vo.deliveryObj.info
            binding.truckPayText.visibility = View.VISIBLE
            // 평점값이 있으면 세로 구분선 표시
            if (!AppUtils.isEmptyOrZero(vo.strBbsNum)) {
                binding.lpCardMainCntWallView.visibility = View.VISIBLE
            }

        } else {
            // A model item hides the delivery text and shows the mall count in brackets instead. A
            // value that already contains a comma is used as it is; any other value goes through
            // AppUtils.getStrMoney first.
            binding.truckPayText.visibility = View.GONE
            binding.lpCardMainCntWallView.visibility = View.GONE
            //mallCnt3 표시
            if (!AppUtils.isEmptyOrZero(vo.strMallCnt3)) {
                var price = vo.strMallCnt3
                if (!vo.strMallCnt3.contains(",")) {
                    price = AppUtils.getStrMoney(vo.strMallCnt3).toString()
                }
                if (!AppUtils.isEmpty(price)) {
                    binding.lpCardMainPriceCntText.visibility = View.VISIBLE
                    binding.lpCardMainPriceText.visibility = View.VISIBLE
                    binding.lpCardMainPriceText.text = "($price)"
                }
                // 평점값이 있으면 세로 구분선 표시
                if (binding.lpCardStarLayout.visibility == View.VISIBLE) {
                    binding.lpCardMainCntWallView.visibility = View.VISIBLE
                }
            } else {
                binding.lpCardMainPriceCntText.visibility = View.GONE
                binding.lpCardMainPriceText.visibility = View.GONE
            }
        }

        // 카드 / 와우 / 배송 배지
        binding.cardEventLayout.visibility = View.GONE

        //배송 배지
        if (vo != null && vo?.deliveryObj != null && !vo?.deliveryObj?.type.isNullOrEmpty() && vo?.deliveryObj?.type!!.length > 0) {
            // The badge shows only when deliveryObj.type is non-empty. Its text comes from option,
            // and the layout is tagged with vo so onClick can read the item back from the view.
            binding.fastPriceText.text = vo.deliveryObj.option
            binding.fastPriceLayout.visibility = View.VISIBLE
            binding.fastPriceLayout.tag = vo
            binding.fastPriceLayout.setOnClickListener(this)

            // The spec images are looked up by badge type. If none are found, the whole badge is
            // hidden even though its text was already set.
            val specImgs: DefineVo.SpecImgsVo? = DefineVo.getInstance()
                .getSpecImgsByBadge(if (vo == null || vo?.deliveryObj == null) null else vo?.deliveryObj?.type)
            if (specImgs != null) {
                val deliveryIconHeight = AppUtils.dpToPx(presenter.activity, 16)
                // The icon is 16dp high, and its width is the height times lpModelRate. For
                // example, 32px (16dp at density 2) with a rate of 2.5 gives 80px.
                val deliveryIconWidth = (deliveryIconHeight * specImgs.lpModelRate).toInt()
                // Color.parseColor throws IllegalArgumentException if getBadgeNameColor returns a
                // malformed color string, and nothing catches it here.
                binding.fastPriceText.setTextColor(Color.parseColor(specImgs.getBadgeNameColor()))
                GlideImageLoader.loadConditional(
                    presenter.activity,
                    specImgs.lpModelImg, binding.fastPriceIcon,
                    -1,
                    deliveryIconWidth,
                    deliveryIconHeight.toInt()
                )
                binding.fastPriceLayout.visibility = View.VISIBLE
                // Deferred to after the next layout pass, so updateDeliveryLayout reads real
                // widths instead of zeros.
                binding.fastPriceLayout.post {
                    updateDeliveryLayout(this)
                }
            } else {
                binding.fastPriceLayout.visibility = View.GONE
            }
        } else {
            binding.fastPriceLayout.visibility = View.GONE
        }

        // 카드 / 와우 최저가 비교
        var nWowPrice = 0
        var nCardPrice = 0

        // Each price is parsed in its own try. A price that fails to parse stays 0, and a 0
        // means "not shown" below. For example, "12,300" becomes 12300.
        try {
            nWowPrice = vo.wowObj.price.replace(",", "").toInt()
        } catch (e: Exception) {
        }
        try {
            nCardPrice = vo.cardObj.price.replace(",", "").toInt()
        } catch (e: Exception) {
        }

        // Wow counts as selected only when a BenefitsValue filter with objValue "4" is in the
        // selection list. Card counts as selected when any CardValue filter is present.
        var isGoldSelected = false // 와우
        var isRedSelected = false // 카드
        for (select in presenter.getSelectList()) {
            if (select.obj is ListSpecVo.BenefitsValue) {
                if (select.objValue == "4") {
                    isGoldSelected = true // 와우
                }
            } else if (select.obj is ListSpecVo.CardValue) {
                isRedSelected = true // 카드
            }
        }

        // 카드 = 1 / 와우 = 2 / 없음 = 3 / 둘 다 = 4
        var thisType = 1

        // Both price rows start hidden. The when below shows at most the ones that match the
        // chosen type and have a non-zero price.
        binding.cardPriceLayout.visibility = View.GONE
        binding.wowPriceLayout.visibility = View.GONE

        // With no card or wow filter, the choice depends on which prices parsed. When both exist,
        // card stays unless it costs more. For example, card 12000 and wow 11000 gives type 2
        // (wow), while card 10000 and wow 11000, or equal prices, keep type 1 (card).
        if (isRedSelected == false && isGoldSelected == false) {

            if (nWowPrice == 0 && nCardPrice == 0) {
                thisType = 3
            } else if (nWowPrice == 0 && nCardPrice != 0) {
                thisType = 1
            } else if (nWowPrice != 0 && nCardPrice == 0) {
                thisType = 2
            } else if (nWowPrice != 0 && nCardPrice != 0) {
                if (nCardPrice > nWowPrice) {
                    thisType = 2
                }
            }
        } else {
            // With a filter active, the filter alone picks the type, whatever the prices are. Both
            // filters give type 4, which can show both rows.
            if (isRedSelected && isGoldSelected) {
                thisType = 4
            } else if (isRedSelected) { // 카드
                thisType = 1
            } else if (isGoldSelected) { // 와우
                thisType = 2
            } else {
                thisType = 3
            }
        }

        // Type 3 has no branch, so both rows stay hidden. Each branch also needs a non-zero parsed
        // price, so a selected filter with a missing price shows nothing.
        when (thisType) {
            1 -> {
                // 카드
                if (nCardPrice != 0) {
                    binding.cardPriceLayout.visibility = View.VISIBLE
                    binding.wowPriceLayout.visibility = View.GONE

                    // Shows the original price string, commas included, not the number parsed
                    // above.
                    binding.cardPriceText.text = vo.cardObj.price
                    binding.cardNameText.text = vo.cardObj.card_name
                }
            }
            2 -> {
                if (nWowPrice != 0) {
                    // 와우 클럽
                    binding.cardPriceLayout.visibility = View.GONE
                    binding.wowPriceLayout.visibility = View.VISIBLE

                    binding.wowPriceText.text = vo.wowObj.price
                }
            }
            4 -> {
                if (nCardPrice != 0) {
                    // 카드
                    binding.cardPriceLayout.visibility = View.VISIBLE
                    binding.cardPriceText.text = vo.cardObj.price
                    binding.cardNameText.text = vo.cardObj.card_name
                }

                if (nWowPrice != 0) {
                    // 와우 클럽
                    binding.wowPriceLayout.visibility = View.VISIBLE
                    binding.wowPriceText.text = vo.wowObj.price
                }
            }
        }


        // The listener is attached on every bind, even when the row is hidden.
        binding.cardPriceLayout.setOnClickListener(this)

        // 카드 / 와우 / 배송 배지 중에 하나라도 보일 때만 layout 보이게
        if (binding.cardPriceLayout.visibility == View.VISIBLE
            || binding.wowPriceLayout.visibility == View.VISIBLE
            || binding.fastPriceLayout.visibility == View.VISIBLE
        ) {
            // cardEventLayout was hidden at the start of this section. It comes back only if the
            // card, wow or delivery row ended up visible.
            binding.cardEventLayout.visibility = View.VISIBLE
        }

        if (vo.strSpecTag == "health") {
            // The health tag is found by findViewById on each bind instead of through the binding,
            // and it is shown only when strSpecTag equals "health".
            itemView.findViewById<View>(R.id.health_tag).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.health_tag).visibility = View.GONE
        }

        if (vo.fZzim) {
            // The favorite background uses two fixed ARGB strings chosen by fZzim. The end
            // callback in toggleZzim uses the same pair, so the two places must stay in step.
            binding.zzimFrameCard.setCardBackgroundColor(Color.parseColor("#cc1a70dd"))
        } else {
            binding.zzimFrameCard.setCardBackgroundColor(Color.parseColor("#33000000"))
        }

        // Npay 태그
        if (vo.attrVo.iconAttr.isNaverPayTag) {
            // Follows iconAttr.isNaverPayTag on every bind, since init only hid the icon once.
            binding.lpCardMainNpayTagIcon.visibility = View.VISIBLE
        } else {
            binding.lpCardMainNpayTagIcon.visibility = View.GONE
        }

        //hitbrandTag
        updateBadge(vo.attrVo.adAttr.isHitbrandTag)

        //역대 최저가 표시
        binding.monthTagCard.visibility = if (vo.isMonthMinPriceYN) View.VISIBLE else View.GONE

        // Forces a redraw and a new measure after the many visibility changes above.
        binding.lpCardSmallFrame.invalidate()
        binding.lpCardSmallFrame.requestLayout()
    }

    // 관심상품 추가 및 삭제
    fun toggleZzim() {
        // Flips the flag first, so the item data changes at once. The background color changes
        // only when the animation ends. onClick calls this before the server replies and calls it
        // again on error to undo it.
        vo.fZzim = !vo.fZzim

        var zzimImageAnim: Animation?
        if (vo.fZzim) {
            zzimImageAnim = AnimationUtils.loadAnimation(
                itemView.context,
                R.anim.action_zzim_on
            )
        } else {
            zzimImageAnim = AnimationUtils.loadAnimation(
                itemView.context,
                R.anim.action_zzim_off
            )
        }

        binding.zzimIcon.visibility = View.VISIBLE
        // The chosen animation is started on the icon. The listener below is attached straight
        // after and reacts only to the end event.
        binding.zzimIcon.startAnimation(zzimImageAnim)

        zzimImageAnim!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Skips the view update once the activity is finishing. The callback reads this.vo
                // when the animation ends, so if the holder was rebound in the meantime, the color
                // follows the new item.
                if (presenter.activity == null || presenter.activity.isFinishing) return
                if (vo != null && binding.zzimIcon != null) {
                    if (vo.fZzim) {
                        binding.zzimFrameCard.setCardBackgroundColor(Color.parseColor("#cc1a70dd"))
                    } else {
                        binding.zzimFrameCard.setCardBackgroundColor(Color.parseColor("#33000000"))
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * A null argument is ignored. The ad info is attached only when model_number, as a string,
     * equals strModelNo and adLinkUrl is non-empty. Otherwise infoVo stays null from the bind, and
     * onClick then skips the ad click URLs.
     */
    fun applyInfoAd(infoVo: InfoADListVo?) {
        if (infoVo == null) {
            return
        }
        if (infoVo.model_number.toString() == vo.strModelNo && !AppUtils.isEmpty(infoVo.adLinkUrl)) {
            vo.infoVo = infoVo
        }
    }

    /**
     * Thin entry point that only forwards to bindLpContent.
     */
    fun bindLpItem(vo: PelvaTorListVo, position: Int) {
        bindLpContent(vo, position)
    }

    /**
     * Order matters here: vo is stored and its old ad info is cleared before the ad step, so
     * applyInfoAd decides afresh for each bind.
     */
    fun bindLpContent(vo: PelvaTorListVo, position: Int) {
        this.vo = vo
        this.vo.infoVo = null
        if (showRank) {
            // Example: a rank value of 3 and the name "ABC" give "3위 ABC".
            vo.strModelName = "${vo.getTotRankValue()}위 ${vo.strModelName}"
        }
        binding.zzimFrame.visibility = View.VISIBLE

        // For LP items, adHelper.bind always runs, and a true result hides the favorite frame.
        // When both sponsors exist, a model number longer than one character picks sponsorA, and
        // anything else picks sponsorB. For example, "123456" picks A and "0" picks B.
        if (vo.dataType == Constants2.LP_TYPE) {
            if (adHelper.bind(vo)) {
                binding.zzimFrame.visibility = View.GONE
            }

            if (vo.sponsorA != null && vo.sponsorB != null) {
                if (vo.strModelNo.length > 1) {
                    applyInfoAd(vo.sponsorA)
                } else {
                    applyInfoAd(vo.sponsorB)
                }
            }
        } else if (vo.dataType == Constants2.SRP_TYPE) {
            // SRP items with neither sponsor hide the ad views. Otherwise they follow the same
            // steps as LP. Items of any other dataType leave adHelper as it is.
            if (vo.sponsorA == null && vo.sponsorB == null) {
                adHelper.hide()
            } else {
                if (adHelper.bind(vo)) {
                    binding.zzimFrame.visibility = View.GONE
                }

                if (vo.sponsorA != null && vo.sponsorB != null) {
                    if (vo.strModelNo.length > 1) {
                        applyInfoAd(vo.sponsorA)
                    } else {
                        applyInfoAd(vo.sponsorB)
                    }
                }
            }
        }


        // Price order: event price first, when both the event text and a non-zero event price
        // exist. Then, if there is no status text, the min price rules below apply. A non-empty
        // strProdStatusTxt is shown in place of any price.
        if (!AppUtils.isEmpty(vo.strEventTxt) && !AppUtils.isEmptyOrZero(vo.strEventPrice)) {
            binding.lpCardSmallPriceText.text = AppUtils.getStrMoney(vo.strEventPrice)
            binding.lpCardSmallPriceWonText.visibility = View.VISIBLE
        } else {
            //얼리버드 상태
            if (vo.strProdStatusTxt.isEmpty()) {
                // $표시 최저가 처리
                if (vo?.strMinPrice?.contains("$")!!) {
                    // A min price containing "$" is shown exactly as given, with the won suffix
                    // hidden.
                    binding.lpCardSmallPriceWonText.visibility = View.GONE
                    binding.lpCardSmallPriceText.text = vo?.strMinPrice

                    // 최저가 없지만 중고 최저가가 있을때 처리
                } else {
                    // The cash price is used only when the min price is empty or zero and
                    // iconAttr.isCashTag is set.
                    if (AppUtils.isEmptyOrZero(vo.strMinPrice) && vo.attrVo.iconAttr.isCashTag) {
                        binding.lpCardSmallPriceText.text =
                            AppUtils.getStrMoney(vo.attrVo.iconAttr.cashPrice)
                    } else{
                        // 최저가가 없을때
                        if (AppUtils.isEmptyOrZero(vo.strMinPrice)) {
                            binding.lpCardSmallPriceText.text = "일시품절"
                        } else {
                            binding.lpCardSmallPriceText.text =
                                AppUtils.getStrMoney(vo.strMinPrice)
                        }

                    }
                    binding.lpCardSmallPriceWonText.visibility = View.VISIBLE
                }

            } else {
                // 얼리버드
                binding.lpCardSmallPriceText.text = vo.strProdStatusTxt
                binding.lpCardSmallPriceWonText.visibility = View.GONE
            }
        }


        // The selector section runs only when arrGroupModelList is non-empty and optionViewType is
        // "model" or "shop".
        var bExistSelector = false
        bExistSelector = if (vo.optionViewType == "model" && vo.arrGroupModelList.isNotEmpty()) {
            true
        } else vo.optionViewType == "shop" && vo.arrGroupModelList.isNotEmpty()

        binding.lpCardSmallOptionLayout.visibility = View.GONE
        binding.lpCardSmallGroupsLayout.visibility = View.GONE
        if (bExistSelector) {
            val nCount = vo.arrGroupModelList.size
            // Looks for the entry whose modelNo equals strModelNo. A match with no unit text or
            // unit price lets the search go on. The first complete match shows, for example,
            // "100g" and "350" as "100g당 350원".
            for (j in 0 until nCount) {
                // Every list element must be a GroupModelListNewVo, or the cast throws
                // ClassCastException.
                val modelnoVo = vo.arrGroupModelList[j] as GroupModelListNewVo

                if (modelnoVo.modelNo != vo.strModelNo) {
                    continue
                }

                if (AppUtils.isEmptyOrZero(modelnoVo.unitText) || AppUtils.isEmptyOrZero(modelnoVo.unitPrice)) {
                    binding.lpCardSmallOptionLayout.visibility = View.GONE
                    continue
                }

                binding.lpCardSmallOptionText.text =
                    modelnoVo.unitText + "당 " + modelnoVo.unitPrice + "원"
                binding.lpCardSmallOptionLayout.visibility = View.VISIBLE
                break
            }
            // The groups row appears only for "model". It fills the moreMallCount format with the
            // list size and tags itself with vo for onClick.
            if (vo.optionViewType == "model" && vo.arrGroupModelList.size > 0) {
                binding.lpCardSmallGroupsLayout.visibility = View.VISIBLE
                binding.lpCardSmallGroupsLayout.tag = vo
                binding.lpCardSmallGroupsText.text =
                    Html.fromHtml(
                        String.format(
                            presenter.activity.resources.getString(R.string.moreMallCount),
                            vo.arrGroupModelList.size
                        )
                    )

                binding.lpCardSmallGroupsLayout.setOnClickListener(this)
            } else {
                binding.lpCardSmallGroupsLayout.visibility = View.GONE
            }
        }

        // Sets the name decoded from HTML. The rank branch below may replace it with the raw,
        // undecoded strModelName.
        binding.lpCardSmallNameText.text = AppUtils.decodeHtml(vo.strModelName)

        // The raw name applies only when urlType is 0, the page is 0, the rank text is non-empty
        // and no filters are selected. The rank must also be below maxPageSize and the position
        // below optionSelects − 5; for example, with optionSelects 20, positions 0 to 14 qualify.
        // Errors are printed and the decoded name stays.
        try {
            // 검색 키워드 랭킹 표현
            if (presenter.urlType == 0 && presenter.page == 0 && vo.strTotRank.isEmpty() == false && presenter.getSelectList().size == 0) {
                val nRank = vo.getTotRankValue()
                if (nRank < presenter.maxPageSize && position < presenter.optionSelects - 5) {
                    val spModelStr = SpannableString(vo.strModelName)
                    binding.lpCardSmallNameText.setText(spModelStr)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 업체명 설정
        if (!AppUtils.isNotZero(vo.strModelNo)) {
            // Non-model items hide the whole seller row, then show the frame and the shop name
            // text when strShopName is non-empty. The logo stays hidden. Model items hide the
            // frame.
            binding.lpCardSmallTruckFrame.visibility = View.GONE
            binding.lpCardSmallShopLogoIcon.visibility = View.GONE
            binding.lpCardSmallShopNameText.visibility = View.GONE
            if (vo.strShopName.isNotEmpty()) {
                binding.lpCardSmallTruckFrame.visibility = View.VISIBLE

                binding.lpCardSmallShopLogoIcon.visibility = View.GONE

                binding.lpCardSmallShopNameText.visibility = View.VISIBLE
                binding.lpCardSmallShopNameText.text = vo.strShopName
            }
        } else {
            binding.lpCardSmallTruckFrame.visibility = View.GONE
        }

        // 상품평 설정
        binding.lpCardStarLayout.visibility = View.VISIBLE

        // 추가 가격 설정
        binding.lpCardMainFirstPriceText.visibility = View.GONE
        binding.lpCardMainDiscountRateText.visibility = View.GONE
        // With an extra price, the frame is made visible and the text reads "title price원". If
        // there is no title, it falls back to "출시가 price원". A discount rate such as "15" becomes a
        // bold "(15%↓)".
        if (!AppUtils.isEmpty(vo.strExtraPrice)) {
            val firstVisible =
                if (!AppUtils.isEmpty(vo.strExtraPrice))
                    View.VISIBLE
                else
                    View.GONE

            setVisibilityIfChanged(binding.lpCardMainFirstPriceFrame, firstVisible)

            if (!AppUtils.isEmpty(vo.strExtraPriceTitle)) {
                binding.lpCardMainFirstPriceText.text =
                    vo.strExtraPriceTitle + " " + AppUtils.getStrMoney(vo.strExtraPrice) + "원"
            } else {
                binding.lpCardMainFirstPriceText.text =
                    "출시가 " + AppUtils.getStrMoney(vo.strExtraPrice) + "원"
            }
            binding.lpCardMainFirstPriceText.visibility = View.VISIBLE

            val secondVisible =
            if (!AppUtils.isEmpty(vo.strDiscountRate))
                View.VISIBLE
            else
                View.GONE

            if (secondVisible == View.VISIBLE) {
                binding.lpCardMainDiscountRateText.text =
                    Html.fromHtml("<b>(" + vo.strDiscountRate + "%↓)</b> ")
                binding.lpCardMainDiscountRateText.visibility = View.VISIBLE
            }

        }

        //ai 리뷰 분석
        if (!vo.aiReviewTagObj.list.isNullOrEmpty()) {
            // The AI review row and its click listener are set up only when the tag list has
            // entries.
            binding.aiReviewLayout.visibility = View.VISIBLE
            binding.aiReviewLayout.setOnClickListener(this)
        } else {
            binding.aiReviewLayout.visibility = View.GONE
        }

        // Runs last, so it can override the star layout visibility set above and read the final
        // state of this bind.
        bindDetails()
    }

    /**
     * Thin entry point that only forwards to bindSrpContent.
     */
    fun bindSrpItem(vo: PelvaTorListVo, position: Int) {
        bindSrpContent(vo, position)
    }

    /**
     * Unlike the LP bind, this bind does not clear infoVo and always hides the ad views.
     */
    fun bindSrpContent(vo: PelvaTorListVo, position: Int) {
        this.vo = vo
        adHelper.hide()
        if (showRank) {
            vo.strModelName = "${vo.getTotRankValue()}위 ${vo.strModelName}"
        }
        // Assumes a logo will show. The Glide callbacks or the else branch swap it for the shop
        // name text when needed.
        binding.lpCardSmallShopLogoIcon.visibility = View.VISIBLE
        binding.lpCardSmallShopNameText.visibility = View.GONE
        binding.lpCardMainCntWallView.visibility = View.GONE

        // 업체 로고가 있으면 로고, 없으면 업체명 표시
        var strMalName = AppRefresher.getInstance(presenter.activity).getShopLogoUrl(vo.strShopCode)
        if (!AppUtils.isEmpty(strMalName)) {
            GlideImageLoader.loadBitmapListener(presenter.activity,strMalName,binding.lpCardSmallShopLogoIcon, object :
                RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.lpCardSmallShopLogoIcon.visibility = View.GONE
                    binding.lpCardSmallShopNameText.visibility = View.VISIBLE
                    binding.lpCardSmallShopNameText.text = this@LpCardSmallHolder.vo.strShopName
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (binding.lpCardSmallShopLogoIcon != null) {
                        // Uses cachedScreenWidth when the activity is present, and 360 otherwise.
                        val deviceWidth: Int = if (presenter != null && presenter.activity != null) {
                            presenter.activity.cachedScreenWidth // 실제 디바이스 너비
                        } else {
                            360
                        }
                        // Logo height is SCREEN_WIDTH × 16 / deviceWidth, and width keeps the
                        // bitmap's aspect ratio, all in integer math. For example, 1080 × 16 / 360
                        // = 48px, and a 200×50 bitmap gets a width of 192px. A bitmap with height
                        // 0 would throw ArithmeticException.
                        binding.lpCardSmallShopLogoIcon.layoutParams.height = Constants2.SCREEN_WIDTH * 16 / deviceWidth
                        val layoutParams = binding.lpCardSmallShopLogoIcon.layoutParams
                        val logoHeight = Constants2.SCREEN_WIDTH * 16 / deviceWidth
                        layoutParams.width = resource.width * logoHeight / resource.height
                        binding.lpCardSmallShopLogoIcon.visibility = View.VISIBLE
                    }
                    binding.lpCardSmallShopNameText.visibility = View.GONE
                    // Returning false lets Glide go on and set the bitmap on the target itself.
                    return false
                }

            })

        } else {
            binding.lpCardSmallShopLogoIcon.visibility = View.GONE
            binding.lpCardSmallShopNameText.visibility = View.VISIBLE
            binding.lpCardSmallShopNameText.text = vo.strShopName
        }
        // SRP cards always show the seller row.
        binding.lpCardSmallTruckFrame.visibility = View.VISIBLE

        // 상품명 설정 (srchTg 아이콘 포함)
        try {
            if (presenter.urlType == 0 && presenter.page == 0) {
                if (vo.strTotRank.isEmpty() == false && presenter.getSelectList().size == 0) {
                    var nRank = vo.getTotRankValue()
                    if (nRank < presenter.maxPageSize) {
                        var spModelStr: SpannableString? = null

                        if (position < presenter.optionSelects - 5) {
                            if (vo.strSrchTg.isEmpty()) {
                                // The one path that sets the raw, undecoded name: top-ranked items
                                // with no search tag.
                                spModelStr = SpannableString(vo.strModelName)
                                binding.lpCardSmallNameText.setText(spModelStr)
                            } else {
                                spModelStr = SpannableString("@#% " + vo.strModelName)

                                var d = ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.ic_chart_back_chart
                                )
                                val imoge: String = spModelStr.toString()
                                // emojiStart is always 0, because the placeholder is put at the
                                // very start of the string.
                                val emojiStart: Int = imoge.indexOf("@#%")
                                val emojiEnd: Int = emojiStart + "@#%".length

                                if (vo.strSrchTg.contains("공식")) {
                                    d = ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.ic_chart_back_chart
                                    )
                                } else if (vo.strSrchTg.contains("보증")) {
                                    d = ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.ic_chart_back_chart_2
                                    )
                                } else if (vo.strSrchTg.contains("인증")) {
                                    d = ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.ic_chart_back_chart_3
                                    )
                                }

                                if (d != null) {
                                    // The bounds must be set from the intrinsic size, or the
                                    // ImageSpan would draw an empty drawable. ALIGN_CENTER is used
                                    // only on Android Q and later; older versions use the default
                                    // alignment.
                                    d!!.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                                    spModelStr!!.setSpan(
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan(
                                            d!!,
                                            ImageSpan.ALIGN_CENTER
                                        ) else ImageSpan(d),
                                        emojiStart,
                                        emojiEnd,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    binding.lpCardSmallNameText.setText(spModelStr)
                                }
                            }
                        } else {
                            if (vo.strSrchTg.isEmpty()) {
                                binding.lpCardSmallNameText.setText(AppUtils.decodeHtml(vo.strModelName!!))
                            } else {
                                var spModelStr = SpannableString("@#% " + vo.strModelName)
                                var d = ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.ic_chart_back_chart
                                )
                                val imoge: String = spModelStr.toString()
                                val emojiStart: Int = imoge.indexOf("@#%")
                                val emojiEnd: Int = emojiStart + "@#%".length

                                if (vo.strSrchTg.contains("공식")) {
                                    d = ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.ic_chart_back_chart
                                    )
                                } else if (vo.strSrchTg.contains("보증")) {
                                    d = ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.ic_chart_back_chart_2
                                    )
                                } else if (vo.strSrchTg.contains("인증")) {
                                    d = ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.ic_chart_back_chart_3
                                    )
                                }

                                if (d != null) {
                                    d!!.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                                    spModelStr!!.setSpan(
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan(
                                            d!!,
                                            ImageSpan.ALIGN_CENTER
                                        ) else ImageSpan(d),
                                        emojiStart,
                                        emojiEnd,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    binding.lpCardSmallNameText.setText(spModelStr)
                                }
                            }
                        }
                    } else {
                        if (vo.strSrchTg.isEmpty()) {
                            binding.lpCardSmallNameText.setText(AppUtils.decodeHtml(vo.strModelName!!))
                        } else {
                            var spModelStr = SpannableString("@#% " + vo.strModelName)
                            var d = ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.ic_chart_back_chart
                            )
                            val imoge: String = spModelStr.toString()
                            val emojiStart: Int = imoge.indexOf("@#%")
                            val emojiEnd: Int = emojiStart + "@#%".length

                            if (vo.strSrchTg.contains("공식")) {
                                d = ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.ic_chart_back_chart
                                )
                            } else if (vo.strSrchTg.contains("보증")) {
                                d = ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.ic_chart_back_chart_2
                                )
                            } else if (vo.strSrchTg.contains("인증")) {
                                d = ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.ic_chart_back_chart_3
                                )
                            }

                            if (d != null) {
                                d!!.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                                spModelStr!!.setSpan(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan(
                                        d!!,
                                        ImageSpan.ALIGN_CENTER
                                    ) else ImageSpan(d),
                                    emojiStart,
                                    emojiEnd,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                binding.lpCardSmallNameText.setText(spModelStr)
                            }
                        }
                    }
                } else {
                    if (vo.strSrchTg.isEmpty()) {
                        binding.lpCardSmallNameText.setText(AppUtils.decodeHtml(vo.strModelName))
                    } else {
                        var spModelStr = SpannableString("@#% " + vo.strModelName)
                        var d = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_chart_back_chart
                        )
                        val imoge: String = spModelStr.toString()
                        val emojiStart: Int = imoge.indexOf("@#%")
                        val emojiEnd: Int = emojiStart + "@#%".length

                        if (vo.strSrchTg.contains("공식")) {
                            d = ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.ic_chart_back_chart
                            )
                        } else if (vo.strSrchTg.contains("보증")) {
                            d = ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.ic_chart_back_chart_2
                            )
                        } else if (vo.strSrchTg.contains("인증")) {
                            d = ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.ic_chart_back_chart_3
                            )
                        }

                        if (d != null) {
                            d!!.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                            spModelStr!!.setSpan(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan(
                                    d!!,
                                    ImageSpan.ALIGN_CENTER
                                ) else ImageSpan(d),
                                emojiStart,
                                emojiEnd,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            binding.lpCardSmallNameText.setText(spModelStr)
                        }
                    }
                }
            } else {
                if (vo.strSrchTg.isEmpty()) {
                    binding.lpCardSmallNameText.setText(AppUtils.decodeHtml(vo.strModelName!!))
                } else {
                    var spModelStr = SpannableString("@#% " + vo.strModelName)
                    var d = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_chart_back_chart
                    )
                    val imoge: String = spModelStr.toString()
                    val emojiStart: Int = imoge.indexOf("@#%")
                    val emojiEnd: Int = emojiStart + "@#%".length

                    if (vo.strSrchTg.contains("공식")) {
                        d = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_chart_back_chart
                        )
                    } else if (vo.strSrchTg.contains("보증")) {
                        d = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_chart_back_chart_2
                        )
                    } else if (vo.strSrchTg.contains("인증")) {
                        d = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_chart_back_chart_3
                        )
                    }

                    if (d != null) {
                        d!!.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                        spModelStr!!.setSpan(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan(d!!, ImageSpan.ALIGN_CENTER) else ImageSpan(
                                d
                            ),
                            emojiStart,
                            emojiEnd,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        binding.lpCardSmallNameText.setText(spModelStr)
                    }
                }
            }
        } catch (e: Exception) {
            binding.lpCardSmallNameText.setText(AppUtils.decodeHtml(vo.strModelName!!))
        }
        // The divider is hidden and the star layout shown here. bindDetails then decides their
        // final state from the review and model data.
        binding.lpCardMainCntWallView.visibility = View.GONE
        binding.lpCardStarLayout.visibility = View.VISIBLE

        // 최저가 / 얼리버드 상태 표시
        if (vo.strMinPrice.contains("$")) {
            binding.lpCardSmallPriceWonText.visibility = View.GONE
            binding.lpCardSmallPriceText.text = vo.strMinPrice
        } else {
            if (AppUtils.isEmptyOrZero(vo.strMinPrice) == false && vo.strProdStatusTxt.isEmpty()) {
                binding.lpCardSmallPriceWonText.visibility = View.VISIBLE
                binding.lpCardSmallPriceText.text = AppUtils.getStrMoney(vo.strMinPrice)
            } else {
                // 얼리버드 status
                binding.lpCardSmallPriceText.text = vo.strProdStatusTxt
                binding.lpCardSmallPriceWonText.visibility = View.GONE
            }
        }

        // 가격비교 모델 최저가
        if (!AppUtils.isEmptyOrZero(vo.strProdModelNo)
            && !AppUtils.isEmptyOrZero(vo.strProdModelPrice)
            && vo.getProdModelCntValue() > 1
        ) {
            // Needs a model number, a non-zero model price and a prodModelCnt above 1. The
            // formatted price fills the moreProductCount string, and the row's orientation is
            // chosen after layout.
            binding.lpCardSmallModelNoLayout.visibility = View.VISIBLE
            binding.lpCardSmallModelNoLayout.tag = vo
            binding.lpCardSmallModelNoLayout.setOnClickListener(this)

            var strModelPrice = AppUtils.getStrMoney(vo.strProdModelPrice)
            binding.lpCardSmallModelNoText.text = Html.fromHtml(
                String.format(
                    presenter.activity.resources.getString(R.string.moreProductCount),
                    strModelPrice
                )
            )
            binding.lpCardSmallModelNoLayout.post {
                updatePriceLayout(this)
            }
        } else {
            binding.lpCardSmallModelNoLayout.visibility = View.GONE
        }

        // 추가 가격 설정
        binding.lpCardMainFirstPriceText.visibility = View.GONE
        binding.lpCardMainDiscountRateText.visibility = View.GONE
        // In SRP cards, the extra-price text reads "title: price원" and appears only when a title
        // exists. Unlike the LP bind, there is no default label.
        if (!AppUtils.isEmpty(vo.strExtraPrice)) {
            val firstVisible =  if (!AppUtils.isEmpty(vo.strExtraPrice))
                                    View.VISIBLE
                                else
                                    View.GONE

            setVisibilityIfChanged(binding.lpCardMainFirstPriceFrame, firstVisible)

            if (!AppUtils.isEmpty(vo.strExtraPriceTitle)) {
                binding.lpCardMainFirstPriceText.text = vo.strExtraPriceTitle + ": " + AppUtils.getStrMoney(vo.strExtraPrice) + "원"
                binding.lpCardMainFirstPriceText.visibility = View.VISIBLE
            }

            val secondVisible =
            if (!AppUtils.isEmpty(vo.strDiscountRate))
                View.VISIBLE
            else
                View.GONE

            if (secondVisible == View.VISIBLE) {
                binding.lpCardMainDiscountRateText.text = Html.fromHtml("<b>(" + vo.strDiscountRate + "%↓)</b> ")
                binding.lpCardMainDiscountRateText.visibility = View.VISIBLE
            }
        }

        // Shared tail, as in the LP bind. It needs vo to be assigned above.
        bindDetails()
    }

    /**
     * The blocks are separate ifs, not else-ifs. A tagged fast_price_layout click therefore opens
     * the detail page and also runs the delivery badge block further down.
     */
    override fun onClick(v: View) {
        // 상품 상세 이동
        if (v.id == R.id.lp_card_small_frame || v.id == R.id.att_goods_image_frame
            || v.id == R.id.lp_card_small_name_text || v.id == R.id.lp_card_small_price_frame
            || v.id == R.id.fast_price_layout || v.id == R.id.card_price_layout
        ) {
            // clickEvent is stored on the item before onItemClick: 1 for the card row, 2 for the
            // delivery badge, 0 for the other detail targets.
            if (v.id == R.id.card_price_layout) {
                vo.clickEvent = 1
                presenter.sendLog("cardDiscount_model")
            } else if (v.id == R.id.fast_price_layout) {
                vo.clickEvent = 2
            } else {
                vo.clickEvent = 0
            }
            // Model items log the product page view, and also todayDeparture_model when the click
            // came from the badge. Shop items log cardDiscount_goods when the card row is visible
            // and todayDeparture_goods whenever a delivery type exists.
            if (!AppUtils.isEmptyOrZero(vo.strModelNo)) {
                presenter.sendLog("gallery_product_vip")
                if (vo.deliveryObj.type.length != 0 && vo.clickEvent == 2) {
                    presenter.sendLog("todayDeparture_model")
                }
            } else {
                presenter.sendLog("list_product_shop")
                if (binding.cardPriceLayout.visibility == View.VISIBLE) {
                    presenter.sendLog("cardDiscount_goods")
                }
                if (vo.deliveryObj.type.length != 0) {
                    presenter.sendLog("todayDeparture_goods")
                }
            }
            if (vo.isMonthMinPriceYN) {
                presenter.sendLog("list_product_vip_lowest_30days")
            }
            // 광고 클릭 정보 전달
            if (vo.infoVo != null) {
                when (v.id) {
                    R.id.att_goods_image_frame -> AppUtils.callClickUrl(vo.infoVo?.thumbnailLogUrl)
                    R.id.lp_card_small_name_text -> AppUtils.callClickUrl(vo.infoVo?.titleLogUrl)
                    R.id.lp_card_small_price_frame -> AppUtils.callClickUrl(vo.infoVo?.infoLogUrl)
                    else -> AppUtils.callClickUrl(vo.infoVo?.titleLogUrl)
                }
            }
            presenter.onItemClick(vo)
        }

        // 관심상품
        if (v.id == R.id.zzim_frame) {
            presenter.sendLog("gallery_zzim")
            // Login is checked off the main thread, and the result is handled back on Main, where
            // the UI and toggleZzim must run.
            presenter.activity.lifecycleScope.launch(Dispatchers.IO) {
                val isLogin = presenter.activity.loginGate.isLogin()
                withContext(Dispatchers.Main) {
                    if (!isLogin) {
                        presenter.activity.showLoginSheet()
                    } else {
                        // Keeps the item in zzimVo before the optimistic toggle, because the
                        // holder may be rebound before the server replies.
                        val zzimVo = vo
                        toggleZzim()
                        presenter.activity.toggleSubscription(zzimVo, object : ZzimManager.ZzimListener {
                            override fun onError() {
                                // If the holder still shows the same item, toggleZzim runs again
                                // to undo both the flag and the animation. Otherwise only the flag
                                // on the saved item is flipped back.
                                if (vo === zzimVo) toggleZzim() else zzimVo.fZzim = !zzimVo.fZzim
                            }

                            override fun onData(obj: JSONObject) {
                            }

                            // After success, the dialog opens only when the item is now a
                            // favorite. The first group entry with the same model number gets
                            // zzimYn "Y" or "N" and isZzim, and the loop then stops.
                            override fun onSuccess() {
                                AppUtils.log("zzim onSuccess $zzimVo")
                                if (zzimVo.fZzim) {
                                    ZzimMinPriceDialog(presenter.activity).show()
                                }
                                if (zzimVo.arrGroupModelList.isNotEmpty()) {
                                    for (i in 0 until zzimVo.arrGroupModelList.size) {
                                        val modelnoVo = zzimVo.arrGroupModelList[i] as GroupModelListNewVo
                                        if (modelnoVo.modelNo == zzimVo.strModelNo) {
                                            modelnoVo.zzimYn = if (zzimVo.fZzim) "Y" else "N"
                                            modelnoVo.isZzim = zzimVo.fZzim
                                            return
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }

        // 그룹 옵션 선택
        if (v.id == R.id.lp_card_small_groups_layout && v.tag != null) {
            // The item comes from the view tag set during the bind. A selected model that matches
            // the card copies its favorite state. The row is then refreshed by its index in
            // presenter.getObjects(), and an index of -1 is skipped.
            val pelvaTorListVo = v.tag as PelvaTorListVo
            presenter.activity.setBottomViewVisible(true, pelvaTorListVo, PelvaTorBaseActivity.BOTTOM_TYPE_MODEL_LIST, object : ResultCallback<Any> {
                override fun onResult(selectmodelVo: Any) {
                    AppLog.debug("OnComplete selectmodelVo : $selectmodelVo")
                    if (selectmodelVo is GroupModelListNewVo) {
                        if (pelvaTorListVo.strModelNo == selectmodelVo.modelNo) {
                            pelvaTorListVo.fZzim = selectmodelVo.isZzim
                        }
                        val index = presenter.getObjects().indexOf(pelvaTorListVo)
                        if (index > -1) {
                            presenter.notifyItemChanged(index)
                        }
                    }
                }
            })
            presenter.sendLog("gallery_option_show")
        }

        // 가격비교 모델
        if (v.id == R.id.lp_card_small_model_no_layout && v.tag != null) {
            // Opens the model list for the tagged item and logs the action before doing so.
            val pelvaTorListVo = v.tag as PelvaTorListVo
            presenter.sendLog("list_product_shop_model")
            presenter.onModelListClick(pelvaTorListVo)
        }

        // 배송 배지
        if (v.id == R.id.fast_price_layout && v.tag != null) {
            // Acts only when rocket_plno is non-empty. It passes the name, image, adult flag and
            // rank along with it.
            val pelvaTorListVo = v.tag as PelvaTorListVo
            if (pelvaTorListVo.rocket_plno.length != 0) {
                presenter.sendLog("coupang_price_model")
                presenter.onRocketPriceClick(
                    pelvaTorListVo.rocket_plno,
                    pelvaTorListVo.strModelName,
                    pelvaTorListVo.strImageUrl,
                    pelvaTorListVo.isAdult,
                    pelvaTorListVo.getTotRankValue()
                )
            }
        }

        //ai 리뷰 분석
        if (v.id == R.id.ai_review_layout) {
            // Does nothing when the list is empty. Otherwise it fills aiBottomView and shows it,
            // and the log suffix is lp_gallery or srp_gallery depending on presenter.isLpMode().
            val reviewList = vo.aiReviewTagObj.list
            if (!reviewList.isNullOrEmpty()) {
                presenter.activity.aiBottomView.bindAiItems(reviewList, vo)
                presenter.activity.aiBottomView.showAnimated()
                val type = if (presenter.isLpMode()) "lp_gallery" else "srp_gallery"
                presenter.sendLog("ai_review_$type")
            }
        }
    }
}

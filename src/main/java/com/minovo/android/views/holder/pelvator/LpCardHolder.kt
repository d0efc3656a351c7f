/*
 * Binds one product card in the listing: the title with an optional rank, the rating and review
 * count, the price and unit price, the related-product count, AI review tags or up to two event
 * tips, and the delivery, card and wow benefit rows. bindData is the entry point. It calls
 * bindPriceInfo, the inherited spec and attribute binders and showTypeViewSetting, and it stores
 * tags on views that onClick later reads to decide what a tap opens. The expand control flips
 * mVo.showType and re-runs showTypeViewSetting. In expanded mode that method may fetch a shop
 * list, or it may enrich an existing list through loadListContent. The zzim tap toggles mVo.isZzim
 * before the server answers, undoes the toggle on error and syncs group models on success. Every
 * method except the constructor reads mVo, so bindData must run first.
 */
package com.minovo.android.views.holder.pelvator

import callback.ResultCallback
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding.FilterCardBinding
import app.binding.LpCardBinding3
import app.listing2.LpListPresenter
import app.main.activity.PelvaTorBaseActivity
import app.network.ApiCallback
import viewlistener.ThrottleClickListener
import com.minovo.android.AppLog
import com.minovo.android.R

import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.UrlSigner
import com.minovo.android.util.Utilk
import com.minovo.android.util.ZzimManager
import com.minovo.android.views.ItemViewHolder
import com.minovo.android.views.LpAiBottomView
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.GroupModelListNewVo
import com.minovo.android.vo.pelvator.ListContentVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.PelvaTorListVo
import com.minovo.android.vo.pelvator.RelatedData
import elbelia.dialog.ZzimMinPriceDialog
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * LP 상품 카드를 렌더링하는 ViewHolder.
 *
 * 요약 영역, 배송/이벤트 정보, 상품 이미지, 옵션 토글 상태 등을 표시한다.
 */
open class LpCardHolder(
    presenter: LpListPresenter?,
    val binding: LpCardBinding3
) :
    PelvaTorSummaryHolder(presenter, binding.root) {

    /**
     * Set by bindData. Because it is lateinit, reading it from a click or animation callback
     * before the first bindData throws UninitializedPropertyAccessException.
     */
    lateinit var mVo: PelvaTorListVo
    /**
     * Parent of the group-model rows whose tags are GroupModelListNewVo. updateGroupModelState
     * dereferences it with !!, so it must be assigned before that method runs.
     */
    var groupLayout: LinearLayout? = null
    /**
     * Written only by showTypeViewSetting in expanded mode. It is true when the option view type
     * is "model" and group models exist, and that same case ends the method before any shop-list
     * request.
     */
    var hasGroupModels = false // 그룹 모델 존재 여부
    var optionState = 0
        private set
    /**
     * When true, bindData prefixes the title with the total rank, for example rank 3 gives "3위 "
     * followed by the model name.
     */
    var showRank: Boolean = false
        private set
    val maxVisibleItems = 5
    val isViewType = 1
    /**
     * bindData switches it to "상품정보 더보기" for PL products.
     */
    var moreText: String = "쇼핑몰별 최저가 더보기"
    /**
     * Looked up once from the root view's context in init.
     */
    var inflater: LayoutInflater
    /**
     * Wraps the same root view as this holder. Its thumbnail view receives the product image in
     * bindPriceInfo and is one of the click targets registered in init.
     */
    var goodsImage: ItemViewHolder
    /**
     * Nullable because it comes from findViewById. Every use below is a safe call.
     */
    var deliveryRow: LinearLayout? = null
    var eventText: TextView? = null

    /**
     * Registers this holder as the click listener for the zzim frame, the spec expand icon and
     * container, and the thumbnail. It hides the product-model row and the extend-all block until
     * bindData and showTypeViewSetting decide their visibility.
     */
    init {
        inflater =
            binding.root.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Visible by default. bindPriceInfo hides it again when the card is bound as a shop row.
        binding.cellLpCardBasic.viewPelvaTorImage.zzimFrame.setOnClickListener(this)
        binding.cellLpCardBasic.viewPelvaTorImage.zzimFrame.setVisibility(View.VISIBLE)

        goodsImage = ItemViewHolder(binding.root, presenter)
        binding.ivCardSpecExpand.setOnClickListener(this)
        binding.clCardSpecExpand.setOnClickListener(this)

        // thumbnailImage and specSummaryText are fields declared outside this class and are filled
        // here by id lookup.
        thumbnailImage = binding.root.findViewById<View?>(R.id.thumbnailImage) as ImageView?
        goodsImage.getThumbnailView().setOnClickListener(this)
        binding.cellLpCardBasic.llLpCardProdModel.setVisibility(View.GONE)
        binding.llLpcardExtendAll.setVisibility(View.GONE)
        specSummaryText = binding.root.findViewById<View?>(R.id.specSummaryText) as TextView?

        deliveryRow = binding.root.findViewById<View?>(R.id.deliveryRow) as LinearLayout?
        eventText = binding.root.findViewById<View?>(R.id.eventText) as TextView?
    }


    /**
     * Rebinds a possibly recycled holder. Most conditionally shown views get both a shown and a
     * hidden branch so that the previous item's state is not left behind. y0 is stored as
     * selectedPosition. The order matters: the price block first, then the spec text, then the
     * unit price, the related products, the AI tags or event tips, and last the benefit rows,
     * whose combined visibility decides whether deliveryRow shows.
     */
    open fun bindData(vo: PelvaTorListVo, y0: Int) {
        this.mVo = vo
        this.selectedPosition = y0
        // Cleared before itemExtraHolder.bind so the previous item's value does not carry over.
        // onClick sends tracking URLs only while infoVo is non-null.
        this.mVo.infoVo = null

        // Passed to bindPriceInfo as its isShop flag. It stays false for data types other than LP
        // and SRP, which keeps the zzim frame visible.
        var showPriceInfo = false

        setCountVisibility(View.VISIBLE)

        // Both LP and SRP items bind the extra holder and use its result. SRP then hides that
        // holder, but its return value still decides whether the zzim frame is hidden.
        if (this.mVo.dataType == Constants2.LP_TYPE) {
            showPriceInfo = itemExtraHolder.bind(vo)
        } else if (this.mVo.dataType == Constants2.SRP_TYPE) {
            showPriceInfo = itemExtraHolder.bind(vo)
            itemExtraHolder.hide()
        }
        bindPriceInfo(showPriceInfo)

        if (!AppUtils.isEmpty(vo.strTip)) {
            setVisibilityIfChanged(binding.tvLpCardMainNewsTitle, View.VISIBLE)
            binding.tvLpCardMainNewsTitle.setText(vo.strTip)
        } else {
            setVisibilityIfChanged(binding.tvLpCardMainNewsTitle, View.GONE)
        }

        // The builder is handed to setText directly. TextView accepts any CharSequence, so no
        // toString call is needed.
        val strModelNameBuilder = StringBuilder()
        if (this.showRank) {
            strModelNameBuilder.append("${this.mVo.getTotRankValue()}위")
            strModelNameBuilder.append(" ")
        }
        strModelNameBuilder.append(this.mVo.strModelName)
        this.titleText.setText(strModelNameBuilder)
        // When the review count is blank or zero, the dividers, badge, rating and count texts are
        // hidden.
        if (AppUtils.isBlankOrZero(this.mVo.strBbsNum)) {
            this.secondDividerView.setVisibility(View.GONE)
            this.dividerView.setVisibility(View.GONE)
            this.badgeImage.setVisibility(View.GONE)
            this.ratingText.setVisibility(View.GONE)
            this.reviewCountText.setVisibility(View.GONE)
        } else {
            this.ratingText.setVisibility(View.VISIBLE)
            this.reviewCountText.setVisibility(View.VISIBLE)
            // The rating is rounded to one decimal. For example 4.26 becomes round(42.6) = 43,
            // divided by 10 gives 4.3, shown as "4.3". The default locale controls the decimal
            // separator.
            if (this.mVo.strBbsPoint.toFloat() > 0f) {
                this.secondDividerView.setVisibility(View.VISIBLE)
                this.dividerView.setVisibility(View.VISIBLE)
                this.badgeImage.setVisibility(View.VISIBLE)
                this.ratingText.setText(
                    String.format(
                        java.util.Locale.getDefault(),
                        "%.1f",
                        (Math.round(this.mVo.strBbsPoint.toFloat() * 10) / 10.0f).toDouble()
                    )
                )
                this.ratingText.setTypeface(null, Typeface.BOLD)
            } else {
                // A review count with a zero rating still shows the count, but replaces the score
                // with the plain label "상품평" and hides the badge.
                this.ratingText.setTypeface(null, Typeface.NORMAL)
                this.badgeImage.setVisibility(View.GONE)
                this.ratingText.setText("상품평")
            }

            // 후기 수는 (xx)개 가 아닌 (xx) 로 표시한다.
            this.reviewCountText.setText(
                String.format(
                    "(%s)",
                    AppUtils.getStrMoney(this.mVo.strBbsNum)
                )
            )
        }

        // Both binders are inherited and run after the title and rating so they work on the
        // freshly assigned mVo.
        bindSpec(this.mVo)
        bindAttributes(this.mVo)

        // The unit price starts hidden and is shown only if a usable group entry is found. Entries
        // with a blank or zero unitText or unitPrice are skipped. For example, groups [A with a
        // blank unit, B "100g"/500, C matching strModelNo "100g"/450] skip A, remember "100g당
        // 500원" from B, then show "100g당 450원" from C.
        priceText.setVisibility(View.GONE)
        if ((this.mVo.optionViewType == "model" && !vo.arrGroupModelList.isEmpty()) ||
            (this.mVo.optionViewType == "shop" && !vo.arrGroupModelList.isEmpty())
        ) {
            var tempPriceString: CharSequence = ""
            var isCurrentModelFound = false
            for (i in 0 until vo.arrGroupModelList.size) {
                val groupObj: GroupModelListNewVo = vo.arrGroupModelList.get(i)
                if (AppUtils.isBlankOrZero(groupObj.unitText) || AppUtils.isBlankOrZero(groupObj.unitPrice)) {
                    continue
                }
                // 1. 첫 번째 유효한 그룹을 임시 저장
                if (tempPriceString.length == 0) {
                    tempPriceString = groupObj.unitText + "당 " + groupObj.unitPrice + "원"
                }
                // 2. 현재 모델(strModelNo)과 일치하는 그룹을 찾으면 즉시 표시하고 루프 종료
                if (groupObj.modelNo == this.mVo.strModelNo) {
                    priceText.setVisibility(View.VISIBLE)
                    priceText.setText(groupObj.unitText + "당 " + groupObj.unitPrice + "원")
                    isCurrentModelFound = true
                    break
                }
            }

            // 3. 현재 모델을 찾지 못했다면, 임시 저장된 첫 번째 유효 그룹 정보를 표시
            if (!isCurrentModelFound && tempPriceString.length > 0) {
                priceText.setVisibility(View.VISIBLE)
                priceText.setText(tempPriceString)
            }
        }

        // Hidden first so a recycled card without a related product, or with empty button text,
        // shows no row.
        binding.cellLpCardBasic.llLpCardProdModel.setVisibility(View.GONE)
        if (vo.relProdObj != null) {
            if (vo.relProdObj!!.btnText.length > 0) {
                (itemView.findViewById<View?>(R.id.relProductBtnText) as TextView).setText(
                    vo.relProdObj!!.btnText
                )
                val tvCont = itemView.findViewById<TextView?>(R.id.relProductCount)
                // The count is capped for display. 150 becomes 99 and shows "99+", exactly 99 also
                // shows "99+", and 42 shows "42".
                var intTmpCnt = vo.relProdObj!!.count
                if (intTmpCnt > 99) {
                    intTmpCnt = 99
                }
                if (intTmpCnt == 99) {
                    tvCont.setText(intTmpCnt.toString() + "+")
                } else {
                    tvCont.setText("" + intTmpCnt)
                }
                binding.cellLpCardBasic.llLpCardProdModel.setVisibility(View.VISIBLE)
                // The tagged row is clickable, and the tag lets the click handler reach this item.
                binding.cellLpCardBasic.llLpCardProdModel.setTag(vo)
                binding.cellLpCardBasic.llLpCardProdModel.setOnClickListener(this)
            }
        }

        // Must run before showTypeViewSetting so that the expanded view can read the updated
        // label.
        if (this.mVo.isPlProduct()) {
            this.moreText = "상품정보 더보기"
        }
        // Uses the default typeAni = true, so a collapsed card runs the ellipsis check that
        // decides whether the expand control is visible.
        showTypeViewSetting(vo)

        // AI 리뷰 태그 표시 (클릭 리스너는 ThrottleClickListener 하나로 공유)
        if (vo.aiReviewTagObj.top3?.isNotEmpty() == true) {
            val currentAiReview = binding.includeAi
            setVisibilityIfChanged(currentAiReview.aiReview, View.VISIBLE)

            // The full list is preferred over top3 as the bottom sheet's content. If both are null
            // or empty, the tap does nothing and no log is sent. The log key is
            // "ai_review_lp_list" in LP mode and "ai_review_srp_list" otherwise.
            val throttledAiClickListener = ThrottleClickListener(600L) { viewInstance: View ->
                val sourceList = vo.aiReviewTagObj.list?.takeIf { it.isNotEmpty() }
                    ?: vo.aiReviewTagObj.top3?.takeIf { it.isNotEmpty() }
                sourceList?.let {
                    val bottom: LpAiBottomView = presenter.getmAct().aiBottomView
                    bottom.bindAiItems(it, mVo)
                    bottom.showAnimated()

                    val pageType = if (presenter.isLpMode()) "lp_list" else "srp_list"
                    presenter.sendLog("ai_review_$pageType")
                }
            }

            currentAiReview.aiIcon.setOnClickListener(throttledAiClickListener)
            currentAiReview.bottomCard.setOnClickListener(throttledAiClickListener)
            currentAiReview.aiTitle.setOnClickListener(throttledAiClickListener)
            currentAiReview.aiItemLayout.setOnClickListener(throttledAiClickListener)


            // Tag chips are reused in place. For example, with 5 existing children and 3 tags,
            // children 0 to 2 are rebound and removeViews(3, 2) drops the other two. With 1 child
            // and 3 tags, child 0 is reused and two chips are inflated and appended.
            val container = currentAiReview.aiItemLayout
            val mergedTags = vo.aiReviewTagObj.top3 ?: emptyList()

            // This local inflater shadows the field of the same name and uses the AI view's own
            // context.
            val inflater = LayoutInflater.from(currentAiReview.root.context)

            // 기존에 생성된 ViewBinding 재사용
            val existingCount = container.childCount

            mergedTags.forEachIndexed { index, tag ->
                val b: FilterCardBinding
                // 이미 생성된 뷰가 있으면 재사용 (Rebinding)
                if (index < existingCount) {
                    val childView = container.getChildAt(index)
                    // Chips inflated below keep their binding in root.tag. A child without that
                    // tag is bound afresh.
                    b = (childView.tag as? FilterCardBinding) ?: FilterCardBinding.bind(childView)
                } else {
                    // 없으면 새로 생성
                    b = FilterCardBinding.inflate(inflater, container, true)
                    // Stored so the next rebind can find this binding without calling bind again.
                    b.root.tag = b
                }

                b.nickName = tag?.tgNm
                // A chip is drawn checked only for tag type "P".
                b.checked = tag?.tgTp == "P"

                // Only tags with a non-null tgNo respond to taps. The log key carries the 1-based
                // position, for example "ai_review_lp_list_tag1" for the first chip in LP mode.
                b.root.setOnClickListener {
                    tag?.tgNo?.let { idVal ->
                        val nextQueryId = idVal.toInt()
                        val pageType = if (presenter.isLpMode()) "lp" else "srp"
                        presenter.sendLog("ai_review_${pageType}_list_tag${index + 1}")
                        presenter.openVipPageByTag(vo, nextQueryId.toString())
                    }
                }
            }

            // 불필요한 뷰 제거 (태그 개수가 줄어든 경우)
            if (existingCount > mergedTags.size) {
                container.removeViews(mergedTags.size, existingCount - mergedTags.size)
            }

            setVisibilityIfChanged(binding.llFrameLpCardMainTip, View.GONE)
        } else {
            // Only event icon types "2", "5" and "7" become tips, at most the first two in list
            // order. Type "3" and any other type are ignored. For example, types [3, 5, 2, 7] fill
            // slot 1 with the "5" event and slot 2 with the "2" event.
            var arEvtViewType: MutableList<PelvaTorListVo.EvtContents> = ArrayList()

            setVisibilityIfChanged(binding.includeAi.aiReview, View.GONE)

            if (!vo.evtStrArr.isEmpty()) {
                // Both slots are hidden before filling, so a list that yields one tip leaves slot
                // 2 hidden.
                setVisibilityIfChanged(binding.frameLpCardMainTip1, View.GONE)
                setVisibilityIfChanged(binding.frameLpCardMainTip2, View.GONE)
                for (evntObj in vo.evtStrArr) {
                    when (evntObj.icn_tp) {
                        "2", "5", "7" -> {
                            if (arEvtViewType.size < 2) {
                                arEvtViewType.add(evntObj)
                            }
                        }

                        "3" -> {}
                    }
                }

                var eventIdx = 0
                for (evntObj in arEvtViewType) {
                    if (eventIdx == 0) {
                        binding.tvLpCardMainTipTitleTag1.setText(evntObj.icn_nm)
                        // HTML tags are stripped with a regex, so "<b>10%</b> 할인" is shown as "10%
                        // 할인".
                        binding.tvLpCardMainTipTitle1.setText(
                            evntObj.evnt_view_cts.replace(
                                "<[^>]*>".toRegex(), ""
                            )
                        )
                        setVisibilityIfChanged(binding.frameLpCardMainTip1, View.VISIBLE)
                        // The tagged event is what the event click branches read back to open its
                        // link.
                        binding.frameLpCardMainTip1.setTag(evntObj)
                        binding.frameLpCardMainTip1.setOnClickListener(this)
                    } else {
                        binding.tvLpCardMainTipTitleTag2.setText(evntObj.icn_nm)
                        binding.tvLpCardMainTipTitle2.setText(
                            evntObj.evnt_view_cts.replace(
                                "<[^>]*>".toRegex(), ""
                            )
                        )
                        setVisibilityIfChanged(binding.frameLpCardMainTip2, View.VISIBLE)
                        binding.frameLpCardMainTip2.setTag(evntObj)
                        binding.frameLpCardMainTip2.setOnClickListener(this)
                    }
                    eventIdx++
                }
            } else {
                setVisibilityIfChanged(binding.frameLpCardMainTip1, View.GONE)
                setVisibilityIfChanged(binding.frameLpCardMainTip2, View.GONE)
            }

            // The container follows its slots. It also ends up hidden when evtStrArr has entries
            // but none of type 2, 5 or 7.
            if (binding.frameLpCardMainTip1.getVisibility() == View.GONE && binding.frameLpCardMainTip2.getVisibility() == View.GONE) {
                setVisibilityIfChanged(binding.llFrameLpCardMainTip, View.GONE)
            } else {
                setVisibilityIfChanged(binding.llFrameLpCardMainTip, View.VISIBLE)
            }
        }

        // When this is non-null it fills the event text below, and it also stops the automatic
        // card or wow choice when no benefit filter is selected.
        val selectedEventView = vo.findFirstViewableEvent()
        // A price of 0 means "no such price" in the benefit decision. "12,300" parses to 12300
        // once the commas are removed.
        var wowFinalPrice = 0
        var cardFinalPrice: Int
        // Each price is parsed in its own try, and a price that fails to parse becomes 0.
        try {
            wowFinalPrice = vo.wowObj.price.replace(",", "").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            cardFinalPrice = vo.cardObj.price.replace(",", "").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            cardFinalPrice = 0
        }

        var myCardBenefit = false
        var myWowBenefit = false

        // The user's selected filters decide the benefits. A BenefitsValue with objValue "4"
        // selects wow, and any CardValue selects card.
        for (lpdata in presenter.getSelectList()) {
            if (lpdata.obj is ListSpecVo.BenefitsValue) {
                if (lpdata.objValue == "4") {
                    myWowBenefit = true
                }
            } else if (lpdata.obj is ListSpecVo.CardValue) {
                myCardBenefit = true
            }
        }
        // Hidden first and shown again if the delivery badge applies, or at the end if any row
        // inside it is visible.
        deliveryRow?.setVisibility(View.GONE)

        if (vo.deliveryObj.type.length > 0) {
            deliveryRow?.setVisibility(View.VISIBLE)
            binding.cellLpCardBasic.tvFastPrice.setText(vo.deliveryObj.option)
            binding.cellLpCardBasic.llFastPrice.setVisibility(View.VISIBLE)
            binding.cellLpCardBasic.llFastPrice.setTag(this.mVo)
            binding.cellLpCardBasic.llFastPrice.setOnClickListener(this)

            // The badge definition for the delivery type sets the icon and the text color. The
            // icon height is 16dp in pixels and its width is lpModelRate times that height. For
            // example, at a density of 3 with a rate of 2.5 the icon is 120 by 48 pixels. Without
            // a definition the delivery block stays hidden.
            val data3 = DefineVo.getInstance().getSpecImgsByBadge(vo.deliveryObj.type)
            if (data3 != null) {
                val iconUrl: String = data3.lpModelImg
                val iconSize = AppUtils.dpToPx(presenter.getmAct(), 16).toFloat()
                val widthRatio: Double = data3.lpModelRate
                binding.cellLpCardBasic.tvFastPrice.setTextColor(Color.parseColor(data3.badgeNameColor))
                GlideImageLoader.loadConditional(
                    presenter.getmAct(),
                    iconUrl,
                    binding.cellLpCardBasic.ivFastPrice,
                    -1,
                    (widthRatio * iconSize).toInt(),
                    iconSize.toInt()
                )
                binding.cellLpCardBasic.llFastPrice.setVisibility(View.VISIBLE)
                // Posted so it runs after layout, when the text, icon and container widths have
                // been measured.
                binding.cellLpCardBasic.llFastPrice.post {
                    updateDeliveryOrientation()
                }
            } else {
                binding.cellLpCardBasic.llFastPrice.setVisibility(View.GONE)
            }
        } else {
            binding.cellLpCardBasic.llFastPrice.setVisibility(View.GONE)
        }

        // The card, wow and event rows are reset before the decision below so that a recycled card
        // doesn't keep the previous item's rows.
        binding.cellLpCardBasic.llCardPrice.setVisibility(View.GONE)
        binding.cellLpCardBasic.llWowPrice.setVisibility(View.GONE)
        eventText?.setVisibility(View.GONE)

        if (selectedEventView != null) {
            eventText?.let {
                presenter.setBadgeText(
                    selectedEventView.evnt_view_cts,
                    selectedEventView.icn_nm,
                    it
                )
            }
            eventText?.setVisibility(View.VISIBLE)
        }

        // 2: 카드 혜택, 3: 와우 혜택, 4: 카드와 와우 혜택 모두 표시
        var benefitMode = -1

        if (!myCardBenefit && !myWowBenefit && selectedEventView == null) {
            if (cardFinalPrice != 0 || wowFinalPrice != 0) {
                if (cardFinalPrice == 0 || wowFinalPrice != 0) {
                    if (wowFinalPrice != 0 && cardFinalPrice == 0) {
                        benefitMode = 3
                    } else if (cardFinalPrice > wowFinalPrice) {
                        benefitMode = 3
                    } else {
                        benefitMode = 2
                    }
                } else {
                    benefitMode = 2
                }
            }
        } else if (myCardBenefit && myWowBenefit) {
            benefitMode = 4
        } else if (myCardBenefit) {
            benefitMode = 2
        } else if (myWowBenefit) {
            benefitMode = 3
        }

        when (benefitMode) {
            2 -> {
                // Modes 2 and 3 show their row only when that price is non-zero. A selected filter
                // with no matching price shows neither row.
                if (cardFinalPrice != 0) {
                    binding.cellLpCardBasic.llCardPrice.setVisibility(View.VISIBLE)
                    binding.cellLpCardBasic.llWowPrice.setVisibility(View.GONE)
                    binding.cellLpCardBasic.tvCardPrice.setText(vo.cardObj.price)
                    binding.cellLpCardBasic.tvCardName.setText(vo.cardObj.card_name)
                }
            }

            3 -> {
                if (wowFinalPrice != 0) {
                    binding.cellLpCardBasic.llCardPrice.setVisibility(View.GONE)
                    binding.cellLpCardBasic.llWowPrice.setVisibility(View.VISIBLE)
                    binding.cellLpCardBasic.tvWowPrice.setText(vo.wowObj.price)
                }
            }

            4 -> {
                if (cardFinalPrice != 0) {
                    binding.cellLpCardBasic.llCardPrice.setVisibility(View.VISIBLE)
                    binding.cellLpCardBasic.tvCardPrice.setText(vo.cardObj.price)
                    binding.cellLpCardBasic.tvCardName.setText(vo.cardObj.card_name)
                }
                if (wowFinalPrice != 0) {
                    binding.cellLpCardBasic.llWowPrice.setVisibility(View.VISIBLE)
                    binding.cellLpCardBasic.tvWowPrice.setText(vo.wowObj.price)
                }
            }
        }

        // Registered on every bind, whether or not the row is visible.
        binding.cellLpCardBasic.llCardPrice.setOnClickListener(this)

        // deliveryRow is only ever raised here, never lowered, so a row already shown for the
        // delivery type stays visible.
        if (binding.cellLpCardBasic.llCardPrice.getVisibility() == View.VISIBLE
            || binding.cellLpCardBasic.llWowPrice.getVisibility() == View.VISIBLE
            || binding.cellLpCardBasic.llFastPrice.getVisibility() == View.VISIBLE
            || eventText?.getVisibility() == View.VISIBLE
        ) {
            deliveryRow?.setVisibility(View.VISIBLE)
        }
        // The health icon is tied to the spec tag value "health".
        if (vo.strSpecTag == "health") {
            (this.itemView.findViewById<View?>(R.id.healthIcon) as ImageView).setVisibility(View.VISIBLE)
        } else {
            (this.itemView.findViewById<View?>(R.id.healthIcon) as ImageView).setVisibility(View.GONE)
        }
    }

    /**
     * Flips isZzim before the server responds, and onError calls it again to undo the flip. The
     * new state picks the slide-up or slide-down animation, and the background color follows the
     * state only when the animation ends.
     */
    fun animateCardToggle() {
        mVo.isZzim = !this.mVo.isZzim

        val selectAnimation: Animation

        if (this.mVo.isZzim) {
            // 선택 상태
            selectAnimation =
                AnimationUtils.loadAnimation(itemView.context, R.anim.animSlideUp)
        } else {
            // 미선택 상태
            selectAnimation =
                AnimationUtils.loadAnimation(itemView.context, R.anim.animSlideDown)
        }
        binding.cellLpCardBasic.viewPelvaTorImage.zzimIcon.startAnimation(selectAnimation)
        selectAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Skips the color change when the presenter is null or its activity is gone by the
                // time the animation finishes.
                if (presenter == null || presenter.isActivityGone() || mVo == null) return
                if (binding.cellLpCardBasic.viewPelvaTorImage.zzimIcon != null) {
                    if (mVo.isZzim) {
                        binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(
                            Color.parseColor(
                                "#cc1a70dd"
                            )
                        )
                    } else {
                        binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(
                            Color.parseColor(
                                "#33000000"
                            )
                        )
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * Updates zzim on the first group-model row under groupLayout whose tag is a
     * GroupModelListNewVo with the given modelNo. If the row is found, isShop is false and the row
     * is this card's own model, it also updates mVo.isZzim and the background. If no row matches,
     * only the first matching entry in vo.arrGroupModelList is updated, with no view change, and a
     * null vo makes that a no-op.
     */
    fun updateGroupModelState(
        isShop: Boolean,
        modelNo: String?,
        state: Boolean,
        vo: PelvaTorListVo?
    ) {
        var findIdx = 0
        var isEdit = false
        while (findIdx < groupLayout!!.childCount) {
            if (groupLayout!!.getChildAt(findIdx).tag != null) {
                val obj = groupLayout!!.getChildAt(findIdx).tag
                if (obj is GroupModelListNewVo) {
                    val groupVo: GroupModelListNewVo = obj
                    if (groupVo.modelNo == modelNo) {
                        // Both fields are set together: the "Y"/"N" string and the boolean.
                        groupVo.setZzimYn(if (state) "Y" else "N")
                        groupVo.setZzim(state)
                        AppLog.debug("[FIND] " + findIdx + " : " + obj)
                        isEdit = true
                        break
                    }
                }
            }
            findIdx++
        }
        if (isEdit) {
            // onClick passes isShop = true after a successful toggle, so this card's own color,
            // which animateCardToggle already set, is left as it is there.
            if (!isShop) {
                if (this.mVo.strModelNo == modelNo) {
                    this.mVo.isZzim = state
                    if (this.mVo.isZzim) {
                        binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(
                            Color.parseColor(
                                "#cc1a70dd"
                            )
                        )
                    } else {
                        binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(
                            Color.parseColor(
                                "#33000000"
                            )
                        )
                    }
                }
            }
        } else {
            var idx = 0
            while (vo != null && idx < vo.arrGroupModelList.size) {
                val groupVo: GroupModelListNewVo = vo.arrGroupModelList.get(idx)
                if (groupVo.modelNo == modelNo) {
                    groupVo.setZzimYn(if (state) "Y" else "N")
                    groupVo.setZzim(state)
                    break
                }
                idx++
            }
        }
    }

    /**
     * showType 0 is collapsed and any other value is expanded. typeAni = false skips the ellipsis
     * check, which onClick does when expanding. vo must be non-null because of the later vo!!.
     * Expanded mode binds related options, then either stops for group models or loads or enriches
     * the shop list.
     */
    fun showTypeViewSetting(vo: PelvaTorListVo?, typeAni: Boolean = true) {
        if (this.mVo != null && this.mVo.showType == 0 && typeAni) {
            val mUtilk = Utilk
            // The check reports asynchronously. If the spec text is not ellipsized and there is no
            // second spec text, the expand control shows only when related data exists. In every
            // other case it shows.
            mUtilk.checkEllipsized(specText, object : ResultCallback<Boolean> {
                override fun onResult(endlineTrue: Boolean) {
                    if (!endlineTrue && AppUtils.isEmpty(this@LpCardHolder.mVo.getSpec2Text())) {
                        if (vo != null) {
                            if (!vo.relatedData.arr.isEmpty()) {
                                binding.clCardSpecExpand.setVisibility(View.VISIBLE)
                            } else {
                                binding.clCardSpecExpand.setVisibility(View.GONE)
                            }
                        }
                    } else {
                        binding.clCardSpecExpand.setVisibility(View.VISIBLE)
                    }
                } })
        }
        if (vo!!.showType == 0) {
            setVisibilityIfChanged(specText, View.VISIBLE)

            binding.llLpcardExtendAll.setVisibility(View.GONE)
            bindSummary(this.mVo)
            // Collapsed specs are limited to 2 lines and expanded ones to 30 lines.
            specText.setMaxLines(2)

        } else {
            binding.llLpcardExtendAll.setVisibility(View.VISIBLE)
            specText.setMaxLines(30)

            bindSummary(this.mVo)
            if (!AppUtils.isEmpty(this.mVo.getSpec2Text())) {
                setVisibilityIfChanged(specSummaryText, View.VISIBLE)
                // Flags 0 means Html.FROM_HTML_MODE_LEGACY.
                specSummaryText.setText(Html.fromHtml(this.mVo.getSpec2Text(), 0))

            } else {
                setVisibilityIfChanged(specText, View.VISIBLE)
                setVisibilityIfChanged(specSummaryText, View.GONE)
            }

            val strMcode: String? = this.mVo.strCate
            if (!AppUtils.isEmpty(strMcode)) {
                try {
                    if (strMcode!!.length >= 6) {
                        if (strMcode.get(4).code == 48) {
                            strMcode.substring(2, 4)
                            strMcode.get(5)
                        } else {
                            strMcode.substring(2, 4)
                            strMcode.substring(4, 6)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (!vo.relatedData.arr.isEmpty()) {
                // Only the first related entry is shown, and it is cast to RelatedModelList.
                binding.lpcardOptionSpecView.bind(
                    vo.relatedData.arr.get(0) as RelatedData.RelatedModelList,
                    presenter
                )

                binding.lpcardOptionSpecView.setVisibility(View.VISIBLE)
            } else {
                binding.lpcardOptionSpecView.setVisibility(View.GONE)
            }
            // Model-type cards with group models stop here, before any shop list request.
            if ((this.mVo.optionViewType == "model") && (this.mVo.arrGroupModelList?.isNotEmpty() == true)) {
                hasGroupModels = true
                return
            }
            hasGroupModels = false

            // Guarantees a non-null list so that the fetch below has something to append to.
            this.mVo.also {
                if (it.arrListMarketVo == null) {
                    it.arrListMarketVo = ArrayList<ListContentVo>()
                }
            }
            // An empty list triggers a request for up to 5 shops. A list that already has entries
            // is enriched by loadListContent instead.
            if (this.mVo.arrListMarketVo.isNullOrEmpty()) {

                var strUrl = Constants2.HTTPS_HOST_URL +
                    "/m/api/vip/detailShoplist_ajax.jsp?modelno=" +
                    this.mVo.strModelNo +
                    "&list_type=1&list_cnt=5"

                // The response is added to the item that was bound when the request went out, even
                // if the holder has since been rebound to another item.
                val requestVo = this.mVo
                presenter.requestUrl(strUrl, false, object : ApiCallback<String> {
                    override fun onFail(throwable: Throwable) {
                    }

                    override fun onSuccess(strResult: String) {
                        try {
                            val jobj = JSONObject(strResult)
                            val jarr = jobj.getJSONArray("price_list")
                            val jSize = jarr.length()
                            for (i in 0 until jSize) {
                                // At most 5 entries are added, matching list_cnt=5. A failed
                                // request or a parse error leaves whatever has been added so far.
                                if (i >= 5) break

                                val job = jarr.getJSONObject(i)
                                val data = ListContentVo(job)

                                requestVo.arrListMarketVo?.add(data)
                            }


                        } catch (e: Exception) {
                        }
                    }
                })
            } else {
                loadListContent()
            }
        }
    }

    /**
     * Stacks the delivery icon and text vertically when they don't fit on one line. For example, a
     * 200px text plus a 48px icon plus 2dp (6px at density 3) gives 254, which is at least the
     * 250px container width, so the layout turns vertical.
     */
    private fun updateDeliveryOrientation() {
        val deliveryTextWidth = binding.cellLpCardBasic.tvFastPrice.getWidth()
        val the_view_width =
            deliveryTextWidth + binding.cellLpCardBasic.ivFastPrice.getWidth()

        val type_com_width = AppUtils.dpToPx(presenter.getmAct(), 2)

        if (type_com_width + the_view_width >= binding.cellLpCardBasic.llFastPrice.getWidth()) {
            binding.cellLpCardBasic.llFastPrice.setOrientation(LinearLayout.VERTICAL)
        } else {
            binding.cellLpCardBasic.llFastPrice.setOrientation(LinearLayout.HORIZONTAL)
        }
    }


    /**
     * isShop hides the zzim frame. Adult items get their real image only when the presenter allows
     * restricted images, and otherwise the error drawable. The price text follows this order: a
     * nonzero event price, then the status text, then a "$" price shown raw without the won unit,
     * then the cash price for a blank min price with a cash tag, then "일시품절", and finally the
     * formatted min price.
     */
    fun bindPriceInfo(isShop: Boolean) {
        if ((presenter.canShowRestrictedImage() && mVo.isAdult) || !mVo.isAdult) {
            GlideImageLoader.loadPlaceholder(
                presenter.getmAct(), mVo.strImageUrl,
                goodsImage.getThumbnailView(), R.drawable.placeholderImage
            )
        } else {
            GlideImageLoader.loadResourceId(
                presenter.getmAct(),
                R.drawable.errorImage, goodsImage.getThumbnailView()
            )
        }


        // A count that already contains a comma is used as is, and any other count is passed
        // through getStrMoney. An empty result hides both the count and its label.
        var countString = mVo.strMallCnt3
        if (!countString.contains(",")) {
            countString = AppUtils.getStrMoney(mVo.strMallCnt3)
        }
        if (countString.length > 0) {
            countText.setVisibility(View.VISIBLE)
            countLabelText.setVisibility(View.VISIBLE)
            countText.setText("(" + countString + ")")
        } else {
            countText.setVisibility(View.GONE)
            countLabelText.setVisibility(View.GONE)
        }

        if (AppUtils.isEmpty(mVo.strEventTxt) || AppUtils.isBlankOrZero(mVo.strEventPrice)) {
            if (mVo.strProdStatusTxt.length == 0) {
                if (mVo.strMinPrice.contains("$")) {
                    setVisibilityIfChanged(binding.cellLpCardBasic.tvLpCardMainPriceWon, View.GONE)
                    originalPriceText.setText(mVo.strMinPrice)
                } else {
                    setVisibilityIfChanged(binding.cellLpCardBasic.tvLpCardMainPriceWon, View.VISIBLE)
                    if (AppUtils.isBlankOrZero(mVo.strMinPrice) && mVo.attrVo.iconAttr.isCashTag) {
                        originalPriceText.setText(AppUtils.getStrMoney(mVo.attrVo.iconAttr.cashPrice))
                    } else if (AppUtils.isBlankOrZero(mVo.strMinPrice)) {
                        originalPriceText.setText("일시품절")
                    } else {
                        originalPriceText.setText(AppUtils.getStrMoney(mVo.strMinPrice))
                    }
                }
            } else {
                // When the product status text is present, the count is hidden even if it was just
                // made visible above.
                setVisibilityIfChanged(countLayout, View.GONE)
                originalPriceText.setText(mVo.strProdStatusTxt)
                setVisibilityIfChanged(binding.cellLpCardBasic.tvLpCardMainPriceWon, View.GONE)
                setVisibilityIfChanged(countText, View.GONE)
                setVisibilityIfChanged(countLabelText, View.GONE)
            }
        } else {
            originalPriceText.setText(AppUtils.getStrMoney(mVo.strEventPrice))
            setVisibilityIfChanged(binding.cellLpCardBasic.tvLpCardMainPriceWon, View.VISIBLE)
        }

        if (!isShop) {
            setVisibilityIfChanged(binding.cellLpCardBasic.viewPelvaTorImage.zzimFrame, View.VISIBLE)
            if (mVo.isZzim) {
                binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(Color.parseColor("#cc1a70dd"))
            } else {
                binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(Color.parseColor("#33000000"))
            }
        } else {
            setVisibilityIfChanged(binding.cellLpCardBasic.viewPelvaTorImage.zzimFrame, View.GONE)
        }

        // The inherited thumbnail badge follows the ad attribute's hitbrand tag.
        setThumbnailVisible(mVo.attrVo.adAttr.isHitbrandTag)

        binding.cellLpCardBasic.viewPelvaTorImage.monthTag.setVisibility(if (!mVo.isMonthMinPriceYN) View.GONE else View.VISIBLE)
    }

    /**
     * Handles every click target this holder registered. ignoreView is dropped first. Any view
     * tagged with a ListContentVo opens that shop's page before any id is checked. The expand
     * toggle and the chain of product, zzim, event and close branches are separate checks, but the
     * expand ids appear in none of the later branches.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.ignoreView) return

        if (v.getTag() != null && v.getTag() is ListContentVo) {
            presenter.sendLog("list_shop_click")
            val data = v.getTag() as ListContentVo
            presenter.openVipPage(mVo, data)
            return
        }

        if (v.getId() == R.id.iv_card_spec_expand || v.getId() == R.id
                .cl_card_spec_expand
        ) {
            // Expanding passes typeAni = false, so the ellipsis check is skipped. Collapsing
            // re-runs it so that the expand control's visibility is recalculated.
            if (mVo.showType == 0) {
                binding.ivCardSpecExpand.setImageResource(R.drawable.optionOpenIcon)
                mVo.showType = 1
                presenter.sendLog("list_option_show")
                showTypeViewSetting(mVo, false)
            } else {
                binding.ivCardSpecExpand.setImageResource(R.drawable.optionCloseIcon)
                presenter.sendLog("list_option_hide")
                mVo.showType = 0
                showTypeViewSetting(mVo)
            }
        }

        if (v.getId() == R.id.X3 || v.getId() == R.id
                .iv_thumbnail || v.getId() == R.id.aq || v.getId() == R.id
                .b4 || v.getId() == R.id.ll_fast_price || v.getId() == R.id
                .ll_card_price
        ) {
            presenter.sendLog("list_product_vip")
            // clickEvent records where the tap came from before onItemClick reads mVo: 1 for the
            // card price, 2 for fast delivery, 0 for every other product target.
            if (v.getId() == R.id.ll_card_price) {
                mVo.clickEvent = 1
                presenter.sendLog("cardDiscount_model")
            } else if (v.getId() == R.id.ll_fast_price) {
                mVo.clickEvent = 2
                presenter.sendLog("todayDeparture_model")
            } else {
                mVo.clickEvent = 0
            }
            if (mVo.isMonthMinPriceYN) {
                presenter.sendLog("list_product_vip_lowest_30days")
            }
            presenter.onItemClick(mVo)
            // The thumbnail, the title and the price block send their own click URL. Every other
            // product click sends the title's.
            if (mVo.infoVo != null) {
                if (v.getId() == R.id.iv_thumbnail) {
                    AppUtils.sendTracking(mVo.infoVo?.thumbnailLogUrl)
                } else if (v.getId() == R.id.aq) {
                    AppUtils.sendTracking(mVo.infoVo?.titleLogUrl)
                } else if (v.getId() == R.id.b4) {
                    AppUtils.sendTracking(mVo.infoVo?.infoLogUrl)
                } else {
                    AppUtils.sendTracking(mVo.infoVo?.titleLogUrl)
                }
            }
        } else if (v.getId() == R.id.exhibitionButton) {
            if (mVo.infoVo != null) {
                AppUtils.sendTracking(mVo.infoVo?.adLogUrl)
                presenter.openLink(mVo.infoVo?.adLinkUrl)
                presenter.sendLog("list_exhibition")
            }
        } else if (v.getId() == R.id.relatedButton) {
            val act = presenter.getmAct()
            act.setBottomViewVisible(
                true,
                v.getTag() as PelvaTorListVo,
                PelvaTorBaseActivity.BOTTOM_TYPE_RELATION,
                null
            )
        } else if (v.getId() == R.id.a5) {
            presenter.sendLog("list_zzim")
            // The login check runs on the IO dispatcher and the UI work on Main, both tied to the
            // activity's lifecycle scope. A logged-out user gets the login sheet and the zzim
            // state is left unchanged.
            val activity = presenter.getmAct()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val isLogin = activity.loginGate.isLogin()
                withContext(Dispatchers.Main) {
                    if (!isLogin) {
                        activity.showLoginSheet()
                    } else {
                        // Toggles first, so the request starts from the already flipped
                        // mVo.isZzim.
                        animateCardToggle()
                        activity.toggleSubscription(mVo, object : ZzimManager.ZzimListener {
                            override fun onData(obj: JSONObject) {

                            }

                            override fun onSuccess() {
                                // The dialog is shown only when the item has just been added.
                                // Either way the group models are synced with isShop = true.
                                if (mVo.isZzim) {
                                    AppUtils.log("zzim onSuccess  " + mVo)
                                    val zzimMinPriceDialog = ZzimMinPriceDialog(
                                        presenter.getmAct()
                                    )
                                    zzimMinPriceDialog.show()
                                }
                                updateGroupModelState(true, mVo.strModelNo, mVo.isZzim, mVo)
                            }

                            override fun onError() {
                                animateCardToggle()
                            }
                        })
                    }
                }
            }

        } else if (v.getId() == R.id.eventIconOne) {
            // Both event branches open the tagged event's link only when it is non-empty, and both
            // log the same key.
            val evnt: PelvaTorListVo.EvtContents? =
                v.getTag() as? PelvaTorListVo.EvtContents
            if (evnt != null && evnt.evnt_lnk_url.length > 0) {
                presenter.sendLog("model_event_exh_tip")
                presenter.openLink(evnt.evnt_lnk_url)
            }
        } else if (v.getId() == R.id.eventIconTwo) {
            val evnt: PelvaTorListVo.EvtContents? =
                v.getTag() as? PelvaTorListVo.EvtContents
            if (evnt != null && evnt.evnt_lnk_url.length > 0) {
                presenter.sendLog("model_event_exh_tip")
                presenter.openLink(evnt.evnt_lnk_url)
            }
        } else if (v.getId() == R.id.aiBottomCloseButton) {
            presenter.getmAct().aiBottomView.hide()
        }
    }


    /**
     * Signs and requests page 1 of up to 10 list entries for the current model. For each entry,
     * the first shop in arrListMarketVo with the same mobileurl gets that entry's cash flag,
     * overseas flag and delivery text. Entries with no matching shop are ignored. A failed request
     * or a parse error leaves the list as it was.
     */
    fun loadListContent() {
        var strUrl = Constants2.HTTPS_HOST_URL +
            "/m/api/vip/get_list.jsp?page=1&tabinfoyn=Y&pagesize=10&modelno=" +
            mVo.strModelNo

        AppLog.log("get_list >> ", strUrl)
        presenter.requestUrl(
            UrlSigner.signUrl(strUrl),
            false, object : ApiCallback<String> {
                override fun onFail(throwable: Throwable) {
                }

                override fun onSuccess(strResult: String) {
                    try {
                        val jobj = JSONObject(strResult)
                        val jarr = jobj.getJSONArray("listContent")
                        val jSize = jarr.length()
                        for (i in 0 until jSize) {
                            val jCont = jarr.getJSONObject(i)
                            val orgUrl = AppUtils.getJsonString(jCont, "mobileurl")

                            val isCash = AppUtils.getJsonString(jCont, "cashflag")
                            val isApply = AppUtils.getJsonString(jCont, "ovsflag")
                            val strTime: String = AppUtils.getJsonString(jCont, "displaydelivery")


                            // When the shop list is null, every entry is skipped through continue
                            // rather than ending the loop.
                            val shopList = mVo.arrListMarketVo ?: continue

                            for (j in 0 until shopList.size) {
                                var data: ListContentVo = shopList.get(j)
                                if (data.mobileurl == orgUrl) {
                                    data.setCashflag(isCash)
                                    data.setOvsflag(isApply)
                                    data.setDelivery_text(strTime)
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            })
    }
}

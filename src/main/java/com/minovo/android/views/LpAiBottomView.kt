/*
 * Shows a slide-up sheet of AI review tags for one listing item and sends its taps to an
 * LpListPresenter. The host calls setPresenter and bindClickListeners, then bindAiItems with the
 * tags and the item. bindAiItems fills the tag cards and keeps the item in modelVo for the more
 * button. Tag, close and more taps log an event name built from the presenter's isLevelZero and
 * limit. Tag and more taps then open the VIP page for the stored item, and close or background
 * taps animate the sheet away with a 300 ms delay.
 */
package com.minovo.android.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.pelvator.PelvaTorListVo
import app.binding.FilterCardBinding
import app.binding.ItemSheetBinding
import app.listing2.LpListPresenter

class LpAiBottomView : BottomSlideLayout, View.OnClickListener {
    private var presenter: LpListPresenter? = null
    private var modelVo: PelvaTorListVo? = null
    var binding: ItemSheetBinding? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }
    override fun showAnimated() {
        // The backdrop is made visible before the base animation starts, so it appears together
        // with the sheet.
        backgroundFrame.visibility = VISIBLE
        super.showAnimated()
    }


    fun init(context: Context) {
        binding = ItemSheetBinding.inflateWithRoot(
            LayoutInflater.from(context),
            this,
            true
        )
    }


    fun dismissAfter(delayMs: Long) {
        animateHide(delayMs)
    }


    /**
     * 클릭 리스너 등록 및 공통 초기화
     */
    fun bindClickListeners() {
        // Every listener is this view itself, so onClick tells the targets apart only by view id.
        binding?.frameBottomBackground?.setOnClickListener(this)
        binding?.btnClose?.setOnClickListener(this)
        binding?.clContent?.setOnClickListener(this)
        binding?.mcBtnMore?.setOnClickListener(this)
        binding?.frameTitle?.setOnClickListener(this)
        // contentLayout is pointed at the background frame before initAnimations runs, the same
        // order LpBottomView.initView uses.
        contentLayout = binding?.frameBottomBackground
        initAnimations()
    }

    /**
     * AI 아이템 리스트를 FlexboxLayout(flItemList)에 동적으로 채운다.
     * - 기존 자식 뷰와 tag 에 저장된 바인딩을 재사용
     * - 아이템 클릭 시 로그 전송 후 VIP 페이지 열기
     * - 체크 상태 및 닉네임 설정
     */
    fun bindAiItems(
        items: List<PelvaTorListVo.AiReviewTagObj.AiItem>?,
        modelVo: PelvaTorListVo
    ) {
        this.modelVo = modelVo
        // Cards are reused by position: child idx keeps its view and takes the binding from its
        // tag, or binds the existing view if the tag holds none; only positions past the current
        // child count inflate new cards.
        binding?.flItemList?.let { flItems ->
            val itemList = items?.toMutableList() ?: emptyList()

            val nCount = flItems.childCount

            val inflater = LayoutInflater.from(flItems.context)

            itemList.forEachIndexed { idx, item ->
                val viewBinding: FilterCardBinding = if (idx < nCount) {
                    val v = flItems.getChildAt(idx)
                    (v.tag as? FilterCardBinding) ?: FilterCardBinding.bind(v)
                } else {
                    // Inflating with attach true appends the card to the end of flItems, and
                    // storing the binding in the tag lets the next call reuse it without binding
                    // again.
                    val newBinding = FilterCardBinding.inflate(
                        inflater,
                        flItems,
                        true
                    )
                    newBinding.root.tag = newBinding
                    newBinding
                }

                viewBinding.nickName = item.tgNm

                // A tag shows as checked only when its tgTp is exactly "P".
                viewBinding.checked = item.tgTp == "P"

                // The listener is replaced on every bind, so it carries this call's item, modelVo
                // and position; with isLevelZero true and limit 1, the first card logs
                // ai_review_lp_list_layer_tag1 and then opens the VIP page with that tag's tgNo.
                viewBinding.root.setThrottleClickListener {
                    val clientPage = when {
                        presenter?.isLevelZero == true -> {
                            "lp"
                        }

                        else -> {
                            "srp"
                        }
                    }
                    val clientType = when {
                        presenter?.limit == 1 -> {
                            "list"
                        }

                        else -> {
                            "gallery"
                        }
                    }

                    presenter?.sendLog("ai_review_${clientPage}_${clientType}_layer_tag${idx + 1}")
                    presenter?.openVipPage(
                        modelVo,
                        item.tgNo.toString()
                    )

                }
            }

            // With 5 existing cards and 3 items, 2 views are removed starting at index 3; null
            // items become an empty list, so every card is removed.
            if (nCount > itemList.size) {
                flItems.removeViews(itemList.size, nCount - itemList.size)
            }
        }

        binding?.tvSubText?.let {
            // The unmarked text is saved in the tag on first use, so later calls rebuild from it
            // instead of stacking markers.
            if (it.tag == null) {
                it.tag = it.text.toString()
            }
            val marker = "x"
            val markerText = "$marker ${it.tag.toString()}"
            val spannable = SpannableStringBuilder(markerText)
            // On text such as "x Summary", the one-character marker range 0 to 1 is passed to
            // Utilk.appendIcon together with the marker drawable and a 2 dp value.
            Utilk.appendIcon(
                context,
                spannable, R.drawable.ic_ai_review_marker, 0, marker.length, 0, AppUtils.dpToPx(getContext(), 2)
            )
            it.text = spannable
        }
    }


    // OnClickListener 구현
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.frame_bottom_background -> {
                    animateHide(300)
                }

                R.id.btn_close -> {
                    val clientPage = when {
                        presenter?.isLevelZero == true -> {
                            "lp"
                        }

                        else -> {
                            "srp"
                        }
                    }
                    val clientType = when {
                        presenter?.limit == 1 -> {
                            "list"
                        }

                        else -> {
                            "gallery"
                        }
                    }
                    presenter?.sendLog("ai_review_${clientPage}_${clientType}_layer_close")

                    animateHide(300)
                }

                // These empty cases still take the tap, because a view with a click listener
                // consumes it, so taps on the title or content do not reach a view behind them.
                R.id.frame_title -> {
                }

                R.id.cl_content -> {
                }

                R.id.cl_ai_review -> {
                }

                // Uses the modelVo stored by an earlier bindAiItems call: it opens the VIP page
                // with "review" and then logs, for example, ai_review_srp_gallery_layer_more when
                // isLevelZero is false and limit is 2.
                R.id.mc_btn_more -> {
                    presenter?.apply {
                        openVipPage(modelVo!!, "review")
                        sendLog("ai_review_${if (presenter?.isLevelZero == true)"lp_"  else "srp_"}${if (presenter?.limit == 1)"list"  else "gallery"}_layer_more")
                    }
                }
            }
        }
    }

    fun setPresenter(presenter: LpListPresenter) {
        this.presenter = presenter
    }
}

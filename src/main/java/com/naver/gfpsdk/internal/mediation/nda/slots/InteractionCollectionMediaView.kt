/*
 * Shows a slot collection ad through RichMediaSlotsAd, together with a title view that follows
 * whichever slot is scrolled into view. bind resolves the theme, shows slot 0's title and renders
 * the slots into this view's media view. After that, the slots view's scroll listener calls
 * selectSlot and then applyTransition on every scroll. selectSlot swaps the title text, color and
 * click action. applyTransition fades and slides the title. The title gets one fixed height for
 * all slots, taken from the largest measured title and held to one or two item heights, so
 * switching slots never changes the layout.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import adutil.ErrorInfo
import ads.util.measureExactly
import app.ads.ThemeMode
import admodel.isDark
import ad.view.SlotsType
import ad.view.ViewExtensions
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.DrawableHolder
import com.naver.gfpsdk.internal.mediation.nda.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd2
import com.naver.gfpsdk.internal.mediation.nda.isInvalidLink
import com.naver.gfpsdk.mediation.nda.R

/**
 * 제목과 이미지 등 인터랙션 컬렉션 광고 미디어를 표시하는 뷰입니다.
 */
@SuppressLint("ViewConstructor")
internal class InteractionCollectionMediaView(
    context: Context,
    private val resolvedAd: ResolvedAd2,
    nativeAdOptions: GfpNativeAdOptions,
    slotsType: SlotsType,
    private val clickHandler: AdRenderer.LinkClickHandler
) : LinearLayout(context, null, 0), ViewExtensions, DrawableHolder {

    /**
     * An inner class, so every slots view it creates reports its scrolling back to this view's
     * selectSlot and applyTransition.
     */
    private val slotsViewFactory = SlotsViewFactory()
    private val slotsAd = RichMediaSlotsAd(
        resolvedAd = resolvedAd,
        nativeAdOptions = nativeAdOptions,
        slotsType = slotsType,
        slotsViewFactory = slotsViewFactory
    )

    /**
     * Lazy because property initializers run before the init block; an eager findViewById would
     * run before the layout is inflated.
     */
    private val title: NasTextView by lazy { findViewById<NasTextView>(R.id.title) }

    private val media: GfpMediaView by lazy { findViewById<GfpMediaView>(R.id.media) }

    /**
     * Set in bind and read by selectSlot; until bind runs, titles use the light text color.
     */
    private var darkTheme = false

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.gfp__ad__interaction_collection_media_view, this)
    }

    fun bind(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.RenderListener
    ) {
        // Resolved before selectSlot(0, 0f) so that the first title already gets the theme's
        // color.
        darkTheme = isDark(renderingOptions.resolvedTheme, context)

        selectSlot(0, 0f)

        // The options are copied with this view's inflated GfpMediaView, so the slots are rendered
        // into it.
        slotsAd.render(
            context,
            renderingOptions.copy(
                mediaView = media
            ),
            callback
        )
    }

    fun destroy() {
        slotsAd.destroy()
    }

    fun selectSlot(position: Int, @FloatRange(from = 0.0, to = 1.0) offset: Float) {
        // Negative positions are ignored, such as -1 from findFirstVisibleItemPosition when no
        // item is visible.
        if (position < 0) return

        // Past the halfway point, the next slot takes over: position 2 with offset 0.6 targets 3,
        // while offset 0.5 stays on 2.
        val targetPosition = if (offset <= 0.5f) position else position + 1

        // Clamps to the last slot, so with 3 slots a target of 3 becomes 2; extraAssets must not
        // be empty, since coerceIn(0, -1) throws.
        val coercedIndex = resolvedAd.extraAssets.lastIndex.let {
            targetPosition.coerceIn(0, it)
        }

        val slot = resolvedAd.extraAssets[coercedIndex]

        // The title is hidden first and bindTitle shows it again only if the slot has a title
        // label; INVISIBLE keeps its space in the layout.
        title.visibility = INVISIBLE
        // The theme color is set on every call, so a label that sets no text color doesn't keep
        // the previous slot's color.
        title.setTextColor(
            ContextCompat.getColor(context,
                if (darkTheme) {
                    R.color.gfp__ad__bon_ui_text_color_dark
                } else {
                    R.color.gfp__ad__bon_ui_text_color_light
                }
            )
        )
        slot.getLabel("title")?.let {
            title.bindTitle(it)
        }

        // This clears the previous slot's listener, so a slot without a matching state, or whose
        // link is invalid, has no click action.
        title.setOnClickListener(null)
        slot.getKeyedState("title")?.state?.let {
            if (!it.isInvalidLink()) {
                // The listener captures this call's coercedIndex and sends it as slot_index with
                // the link.
                title.setOnClickListener { _ ->
                    clickHandler.handleLink(
                        context,
                        it,
                        mapOf("slot_index" to coercedIndex)
                    )
                }
            }
        }
    }

    /**
     * The first half of a page scroll fades the title out and moves it left; the second half fades
     * it in from the right. For example, 0.25 gives alpha 0.5 at -distance/2, and 0.75 gives alpha
     * 0.5 at +distance/2. At 0.5 the alpha is 0, which is the same point where selectSlot switches
     * the title.
     */
    fun applyTransition(@FloatRange(from = 0.0, to = 1.0) offset: Float) {
        val distance = dpToPx(SLIDE_DISTANCE)

        if (offset <= 0.5f) {
            val opacity = (offset * 2).coerceIn(0f, 1f)
            title.alpha = 1 - opacity
            title.translationX = -distance * opacity
        } else {
            val opacity = ((offset - 0.5f) * 2f).coerceIn(0f, 1f)
            title.alpha = opacity
            title.translationX = (1 - opacity) * distance
        }
    }

    /**
     * [LabelResource]를 텍스트뷰에 렌더링합니다.
     */
    private fun NasTextView.bindTitle(labelResource: LabelResource) {
        // Colors from the option are applied only when present, so the label's text color
        // overrides the theme color set in selectSlot.
        val option = labelResource.toOption()

        val textStyle = option.isBold

        val textColor = option.getTextColor(context)
        val bgColor = option.getBgColor(context)
        val borderColor = option.getBorderColor(context)

        visibility = VISIBLE
        text = labelResource.textValue
        contentDescription = labelResource.textValue

        if (textStyle) {
            setTypeface(null, Typeface.BOLD)
        }

        textColor?.let {
            setTextColor(it.toInt())
        }

        bgColor?.let {
            setBackgroundColor(it.toInt())
        }

        borderColor?.let {
            setBorderColor(it.toInt())
        }
    }

    fun dpToPx(dp: Float): Float = dpToFloatPx(dp)

    override fun clear() {
    }

    override fun setDrawable(blurDrawable: Drawable) {
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        heightMeasureSpec: Int,
        heightUsed: Int
    ) {
        if (child == title) {
            // With an unspecified width, the title is measured with a zero width spec, which is
            // also unspecified, and exactly one item height.
            if (MeasureSpec.getMode(parentWidthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                title.measure(
                    0,
                    MeasureSpec.makeMeasureSpec(dpToPx(ITEM_HEIGHT).toInt(), MeasureSpec.EXACTLY)
                )
            } else {
                val parentWidth = MeasureSpec.getSize(parentWidthMeasureSpec)

                val horizontalPadding = paddingLeft + paddingRight
                val horizontalMargins = child.marginLeft + child.marginRight

                // The width is the parent's size minus this layout's padding and the title's own
                // margins; widthUsed is not subtracted.
                val availableWidth = parentWidth - (horizontalMargins + horizontalPadding)

                val spec = ErrorInfo.forView(title).copy(
                    widthPx = availableWidth,
                )

                val titles = resolvedAd.extraAssets
                    .mapNotNull {
                        it.getLabel("title")?.textValue
                    }

                // The height comes from the largest ErrorInfo.measure result over all slot titles,
                // clamped to 1..2 and multiplied by ITEM_HEIGHT. For example, a maximum of 3 gives
                // 2 × 23 = 46 dp, and no titles gives 23 dp.
                val height = dpToPx(
                    ITEM_HEIGHT * (titles
                        .maxOfOrNull {
                            ErrorInfo.measure(spec, it)
                        } ?: 1)
                        .coerceIn(1, 2)
                ).toInt()

                title.measureExactly(
                    width = availableWidth,
                    height = height,
                )
            }

            // Returning here skips the default measuring, which would otherwise replace the exact
            // size set above.
            return
        }

        super.measureChildWithMargins(
            child,
            parentWidthMeasureSpec,
            widthUsed,
            heightMeasureSpec,
            heightUsed
        )
    }

    /**
     * 컬렉션 형태의 슬롯들을 보여주고, 페이지 스크롤 트랜지션을 관리하는 클래스.
     */
    private inner class SlotsViewFactory : BaseSlotsView.SlotsViewFactory {

        override fun createView(
            context: Context,
            resolvedTheme: ThemeMode
        ): BaseSlotsView {
            val slotsView = SlotsView(context)

            // The offset is computed from the first visible item: the share of its width already
            // scrolled off the left edge.
            slotsView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager =
                        slotsView.recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val position = layoutManager.findFirstVisibleItemPosition()


                    val view = layoutManager.findViewByPosition(position) ?: return

                    // For example, a 300 px item with left -120 gives 0.4, which keeps that slot;
                    // left -180 gives 0.6, which selects the next slot.
                    val offsetRatio =
                        (view.left.toFloat() * -1) / (view.width.toFloat())


                    selectSlot(position, offsetRatio)
                    applyTransition(offsetRatio)
                }
            })

            return slotsView
        }
    }

    /**
     * Both values are in dp and are converted by dpToPx wherever they are used.
     */
    internal companion object {
        const val SLIDE_DISTANCE = 10f
        const val ITEM_HEIGHT = 23f
    }
}

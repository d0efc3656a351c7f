/*
 * A view laid over a native ad that runs the ad-mute flow as four states: the idle AdChoices icon,
 * a confirm panel, a feedback panel of mute reasons, and a blocked message. bindOptions wires the
 * AdChoices view, the icon and the buttons from an AdMuteOptions. Clicks then move the state
 * setter along IDLE, CONFIRM, FEEDBACK and BLOCKED. The state setter shows exactly one panel,
 * notifies StatusListeners and repaints the background. The theme setter recolours every child.
 * onMeasure sizes titles, spaces and button rows from the available height.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import annotations2.u_2
import app.ads.AdContainerView
import app.ads.AdContainerView.AdViewListener
import app.ads.AdFeedbackOption
import app.ads.AdItemProvider
import app.ads.ThemeMode
import app.ads.ThemeUtils
import ads.common.AdViewComponent
import ad.view.dpToFloatPx
import ad.view.getColor
import ad.view.getDimensionPixelSize
import ad.view.getDrawable
import ad.view.getString
import ads.util.ViewMeasureUtils
import com.naver.ads.ui.NasTextView
import com.naver.ads.ui.ResourceImageSpan
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.internal.mediation.nda.admute.AdMuteButtonsLayout
import com.naver.gfpsdk.mediation.nda.R

/**
 * Consumes touches outside IDLE and reports mute or privacy clicks through eventListener. Expects
 * bindOptions before its AdChoices icon can be clicked.
 */
@SuppressLint("ClickableViewAccessibility")
internal class NdaAdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdContainerView(context, attrs, defStyleAttr), AdViewComponent {
    /**
     * Kotlin runs initializers in declaration order, so the layout is inflated here before the
     * findViewById property initializers below run.
     */
    init {
        inflate(context, R.layout.gfp__ad__ad_mute, this)
    }

    private val confirmContainer: RelativeLayout = findViewById(R.id.gfp__ad__ad_mute_confirm_container)
    private val confirmBackButton: ImageView = findViewById(R.id.gfp__ad__ad_mute_confirm_back_btn)
    private val confirmTitle: TextView = findViewById(R.id.gfp__ad__ad_mute_confirm_title_view)
    private val confirmSpace: View = findViewById(R.id.gfp__ad__ad_mute_confirm_space_view)
    private val confirmButtons: AdMuteButtonsLayout = findViewById(R.id.gfp__ad__ad_mute_confirm_buttons_view)

    private val confirmPositiveButton: TextView = findViewById(R.id.gfp__ad__ad_mute_confirm_positive_btn)
    private val confirmNegativeButton: TextView = findViewById(R.id.gfp__ad__ad_mute_confirm_negative_btn)
    /**
     * Captures the confirm panel's inflated back-button visibility and button texts so that a
     * later bindOptions without OptOut data can restore them after an OptOut bind changed them.
     */
    private val defaultBackButtonVisibility = confirmBackButton.visibility
    private val defaultPositiveText: CharSequence = confirmPositiveButton.text
    private val defaultNegativeText: CharSequence = confirmNegativeButton.text
    private val defaultNegativeDescription: CharSequence? = confirmNegativeButton.contentDescription

    private val feedbackContainer: LinearLayout = findViewById(R.id.gfp__ad__ad_mute_feedback_container)
    private val feedbackTitle: TextView = findViewById(R.id.gfp__ad__ad_mute_feedback_title_view)
    private val feedbackSpace: View = findViewById(R.id.gfp__ad__ad_mute_feedback_space_view)
    private val feedbackButtons: AdMuteButtonsLayout = findViewById(R.id.gfp__ad__ad_mute_feedback_buttons_view)
    private val naverLogo: ImageView = findViewById(R.id.gfp__ad__ad_mute_naver_logo)
    private val blockTitle: TextView = findViewById(R.id.gfp__ad__ad_mute_block_title_view)
    /**
     * Height in pixels cut from the bottom of the measured height before the panels are sized. It
     * is set only for NativeSimpleAd options and otherwise stays at the last bound value, starting
     * at 0.
     */
    private var extendedBottomHeight = 0

    /**
     * Reason buttons built by bindOptions, kept so that updateTheme and onMeasure can restyle
     * them. The list is cleared together with feedbackButtons on each bind.
     */
    private val optionViews = mutableListOf<TextView>()

    /**
     * Image added to the AdChoices view on each bind. The previous image is detached first so one
     * view is never in two parents.
     */
    @VisibleForTesting
    var adIcon: ImageView? = null

    /**
     * Receives privacy-link clicks and the chosen mute reason. It is optional, and calls are
     * skipped while it is null.
     */
    var eventListener: AdViewListener? = null

    /**
     * Registered listeners, called in insertion order on every state assignment, including an
     * assignment of the current value.
     */
    private val statusListeners = mutableListOf<StatusListener>()

    fun addStatusListener(statusChangeCallback: StatusListener) {
        statusListeners += statusChangeCallback
    }

    fun removeStatusListener(statusChangeCallback: StatusListener) {
        statusListeners -= statusChangeCallback
    }

    /**
     * The setter always reruns updateTheme, even for an unchanged value, which is how bindOptions
     * recolours freshly created option buttons.
     */
    @VisibleForTesting
    var theme: ThemeMode = ThemeMode.LIGHT
        set(value) {
            field = value
            updateTheme()
        }

    /**
     * Each assignment first hides every panel, then shows only the views for the new value and
     * moves accessibility focus to that panel's title.
     */
    var state: ConfirmState = ConfirmState.IDLE
        set(value) {
            adChoicesContainer.visibility = View.GONE

            naverLogo.visibility = View.GONE
            confirmContainer.visibility = View.GONE
            feedbackContainer.visibility = View.GONE
            blockTitle.visibility = View.GONE

            when (value) {
                ConfirmState.IDLE -> {
                    adChoicesContainer.visibility = View.VISIBLE
                }

                ConfirmState.CONFIRM -> {
                    naverLogo.visibility = View.VISIBLE
                    confirmContainer.visibility = View.VISIBLE
                    confirmTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }

                ConfirmState.FEEDBACK -> {
                    naverLogo.visibility = View.VISIBLE
                    feedbackContainer.visibility = View.VISIBLE
                    feedbackTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }

                ConfirmState.BLOCKED -> {
                    naverLogo.visibility = View.VISIBLE
                    blockTitle.visibility = View.VISIBLE
                    blockTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                else -> {}
            }
            // Listeners run before the field is written, so reading state inside onStatusChanged
            // still returns the previous value.
            statusListeners.forEach {
                it.onStatusChanged(value)
            }
            // The field must be written before updateBackground, which reads state to choose
            // between transparent and the panel colour.
            field = value
            updateBackground()
        }

    /**
     * Runs after theme, state and optionViews are declared, so both setters can use the views and
     * the list.
     */
    init {
        // Swallow touches while a mute panel is shown over the ad
        setOnTouchListener { view, motionEvent -> return@setOnTouchListener state != ConfirmState.IDLE }

        // Plain property initializers skip setters. These assignments run the setters to apply the
        // light colours and hide every panel except the AdChoices container.
        theme = ThemeMode.LIGHT
        state = ConfirmState.IDLE
        importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    /**
     * Rebinds the view from scratch and may be called again. It resets the confirm buttons,
     * rebuilds the reason buttons, reapplies the theme and replaces the AdChoices icon and its
     * click handling.
     */
    @SuppressLint("RtlHardcoded")
    fun bindOptions(options: AdMuteOptions) {
        val adChoicesData = options.adChoicesData
        val previousIsAdFeedback = adChoicesData is AdFeedbackOption.OptOut

        // With OptOut data the confirm panel gets a back button to IDLE, and the negative button
        // opens the privacy URL instead of cancelling.
        if (previousIsAdFeedback) {
            confirmBackButton.visibility = View.VISIBLE
            confirmBackButton.setOnClickListener {
                state = ConfirmState.IDLE
            }

            val positiveString = getString(R.string.gfp__ad__ad_mute_positive_text_with_privacy)
            confirmPositiveButton.text = positiveString

            val negativeString = getString(R.string.gfp__ad__ad_mute_negative_text_with_privacy)
            val negativeHelper = SpannableString(negativeString)
            // Puts the privacy icon over the final character of the negative text, so the string
            // resource must end with a character meant to be replaced.
            negativeHelper.setSpan(
                ResourceImageSpan(context, R.drawable.gfp__ad__icon_privacy_beside_text),
                negativeHelper.length - 1,
                negativeHelper.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            confirmNegativeButton.text = negativeHelper
            confirmNegativeButton.contentDescription =
                getString(R.string.gfp__ad__ad_mute_negative_text_with_privacy_desc)
            confirmNegativeButton.setOnClickListener {
                eventListener?.onPrivacyClicked((adChoicesData as AdFeedbackOption.OptOut).privacyUrl)
            }
        } else {
            // Restores the inflated defaults so a view that was first bound with OptOut data does
            // not keep the privacy variant.
            confirmBackButton.visibility = defaultBackButtonVisibility
            confirmPositiveButton.text = defaultPositiveText
            confirmNegativeButton.text = defaultNegativeText
            confirmNegativeButton.contentDescription = defaultNegativeDescription
            confirmNegativeButton.setOnClickListener {
                state = ConfirmState.IDLE
            }
        }

        // Confirming always leads to the reason panel, whatever the feedback data is.
        confirmPositiveButton.setOnClickListener {
            state = ConfirmState.FEEDBACK
        }

        // Both are cleared before rebuilding so repeated binds do not stack duplicate reason
        // buttons.
        optionViews.clear()
        feedbackButtons.removeAllViews()

        // Reason buttons are only built when the data provides items. Otherwise the feedback panel
        // has no buttons.
        if (adChoicesData is AdItemProvider) {
            val provider = adChoicesData
            provider.items.forEach { item ->
                val optionButton = NasTextView(context)
                optionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                optionButton.setTextColor(
                    optionButton.getColor(R.color.gfp__ad__ad_mute_font_color_light)
                )
                optionButton.setText(item.iconRes)
                optionButton.gravity = Gravity.CENTER
                optionButton.background = optionButton.getDrawable(R.drawable.gfp__ad__ad_mute_negative_button_light)
                // Picking a reason switches to the blocked message before reporting the item, so a
                // listener already sees BLOCKED.
                optionButton.setOnClickListener {
                    state = ConfirmState.BLOCKED
                    eventListener?.onAdMuted(item)
                }
                optionButton.setPadding(buttonHorizontalSpace, 0, buttonHorizontalSpace, 0)
                optionViews.add(optionButton)
                feedbackButtons.addView(optionButton)
            }
        }

        // Assigned after the buttons exist so updateTheme recolours them. Their light colours
        // above are only a starting value.
        theme = options.resolvedTheme

        adIcon?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        val height = FrameLayout.LayoutParams.WRAP_CONTENT
        adIcon = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(height, height)
            contentDescription = resources.getString(R.string.gfp__ad__ad_mute_icon_desc)
        }

        val renderSingleIcon: Boolean
        val adChoicesView: GfpAdChoicesView
        // The sealed class makes this when exhaustive, so both vals below are assigned on every
        // path.
        when (options) {
            is AdMuteOptions.NativeSimpleAd -> {
                val adChoicePlacement = options.adChoicePlacement
                // Only the simple-ad variant changes extendedBottomHeight. A NativeAd bind keeps
                // whatever height an earlier bind set.
                extendedBottomHeight = options.extendedBottomBackgroundHeight
                val view = GfpAdChoicesView(context)
                val margin = FrameLayout.LayoutParams(height, height)
                val hv =
                    Pair(
                        view.getDimensionPixelSize(R.dimen.gfp__ad__ad_choice_right_margin),
                        view.getDimensionPixelSize(R.dimen.gfp__ad__ad_choice_top_margin)
                    )
                // The right-margin dimension is used for both sides and the top-margin dimension
                // for top and bottom, so the insets are symmetric.
                margin.setMargins(hv.first, hv.second, hv.first, hv.second)
                placeInAdViewCorner = options.placeInAdViewCorner
                // Placement 0 maps to top-left, 2 to bottom-left and 3 to bottom-right. Any other
                // value, such as 1 or 7, falls back to top-right.
                margin.gravity = when (adChoicePlacement) {
                    0 -> {
                        Gravity.TOP or Gravity.LEFT
                    }

                    2 -> {
                        Gravity.BOTTOM or Gravity.LEFT
                    }

                    3 -> {
                        Gravity.BOTTOM or Gravity.RIGHT
                    }

                    else -> {
                        Gravity.TOP or Gravity.RIGHT
                    }
                }
                view.layoutParams = margin
                // The container holds only the newly created AdChoices view, replacing any view
                // from an earlier bind.
                adChoicesContainer.removeAllViews()
                adChoicesContainer.addView(view)
                renderSingleIcon = false

                adChoicesView = view
            }

            is AdMuteOptions.NativeAd -> {
                // Native ads supply their own AdChoices view and single-icon flag. This view does
                // not place that AdChoices view in adChoicesContainer.
                adChoicesView = options.adChoicesView
                renderSingleIcon = options.renderAdChoicesSingleIcon
            }
        }
        // The image resource is chosen before the icon is added to the AdChoices view.
        applyAdIcon(adChoicesView, renderSingleIcon, adChoicesData)
        adChoicesView.addView(adIcon)

        // Privacy data opens its URL directly. Every other kind of data starts the mute flow in
        // the confirm panel.
        adChoicesView.setOnClickListener {
            if (adChoicesData is AdFeedbackOption.Privacy) {
                eventListener?.onPrivacyClicked(adChoicesData.privacyUrl)
            } else {
                state = ConfirmState.CONFIRM
            }
        }
    }

    /**
     * Chooses the icon image from the current theme. It runs only from bindOptions, and
     * updateTheme does not touch adIcon, so the image keeps the theme in effect at bind time.
     */
    private fun applyAdIcon(
        adChoicesView: GfpAdChoicesView,
        renderSingleIcon: Boolean,
        adChoicesData: AdFeedbackOption
    ) {
        adIcon?.let {
            val useDarkIcon = ThemeUtils.isDark(theme, adChoicesView.context)
            it.setImageResource(
                when (adChoicesData) {
                    is AdFeedbackOption.AdMute -> resolveIconRes(renderSingleIcon)
                    else -> privacyIconRes
                }
            )
        }
    }

    /**
     * The privacy icon in the dark or light variant, resolved from the current theme on every
     * read.
     */
    private val privacyIconRes: Int
        @u_2
        get() {
            return if (ThemeUtils.isDark(theme, context)) {
                R.drawable.gfp__ad__icon_privacy_dark
            } else {
                R.drawable.gfp__ad__icon_privacy_light
            }
        }

    @u_2
    private fun resolveIconRes(highlighted: Boolean): Int {
        return if (highlighted) {
            if (ThemeUtils.isDark(theme, context)) R.drawable.gfp__ad__icon_privacy_dark else R.drawable.gfp__ad__icon_privacy_light
        } else {
            if (ThemeUtils.isDark(theme, context)) R.drawable.gfp__ad__ad_mute_ad_dark else R.drawable.gfp__ad__ad_mute_ad_light
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val viewWidth = View.resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val viewHeight = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        // The extended bottom strip is excluded from the panels, and verticalSpace is then removed
        // once above and once below.
        val height = viewHeight - extendedBottomHeight
        val availableHeight = height - verticalSpace * 2
        var baseHeight: Float
        var baseTitleHeight: Float
        var baseTitleButtonHeight: Float
        var baseTitleTextSize: Float
        var baseButtonTextSize: Float
        // Below the small base height, title and button sizes scale with the available height
        if (availableHeight < smallBaseHeight - verticalSpace * 2) {
            // Proportional sizing, e.g. an availableHeight of 100px gives a 28px title, 56.6667px
            // buttons and 15.3333px of blank space, with text 2dp and 3dp below the title height.
            baseHeight = availableHeight.toFloat()
            baseTitleHeight = 0.28f * baseHeight
            baseTitleButtonHeight = 0.566667f * baseHeight
            baseTitleTextSize = baseTitleHeight - dpToFloatPx(2f)
            baseButtonTextSize = baseTitleTextSize - dpToFloatPx(1f)
        } else {
            // Between the small and full base heights the layout uses the small base height. From
            // the full base height upward it is capped at the full one, so extra height never
            // enlarges the panels.
            baseHeight =
                if (availableHeight >=
                    this.baseHeight - verticalSpace * 2
                ) {
                    (this.baseHeight - verticalSpace * 2).toFloat()
                } else {
                    (smallBaseHeight - verticalSpace * 2).toFloat()
                }
            baseTitleHeight = this.baseTitleHeight.toFloat()
            baseTitleButtonHeight = baseButtonHeight.toFloat()
            baseTitleTextSize = this.baseTitleTextSize.toFloat()
            baseButtonTextSize = this.baseButtonTextSize.toFloat()
        }

        // The leftover space between title and buttons. It is shared by the feedback and confirm
        // panels through their space views.
        val blankHeight = baseHeight - (baseTitleHeight + baseTitleButtonHeight)

        // The AdChoices container is measured at its own layout-params size, independent of this
        // view's size.
        ViewMeasureUtils.measureExactly(
            adChoicesContainer,
            adChoicesContainer.layoutParams.width,
            adChoicesContainer.layoutParams.height
        )

        measureChild(naverLogo, widthMeasureSpec, heightMeasureSpec)
        measureChild(blockTitle, widthMeasureSpec, heightMeasureSpec)

        val intTitleHeight = baseTitleHeight.toInt()

        feedbackTitle.layoutParams.height = intTitleHeight
        feedbackTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTitleTextSize)

        feedbackSpace.layoutParams.height = blankHeight.toInt()

        optionViews.forEach { optionView ->
            optionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseButtonTextSize)
        }

        // Uses one button row when it fits within viewHeight with at least the minimum margin
        // above and below, and two rows when those fit. Otherwise it uses -1, whose layout is left
        // to AdMuteButtonsLayout.
        feedbackButtons.childHeight = baseTitleButtonHeight
        feedbackButtons.columnSize = when {
            viewHeight - (baseTitleHeight + blankHeight + feedbackButtons.calculateRowsHeight(1)) > feedbackListMinVerticalMargin * 2 -> 1
            viewHeight - (baseTitleHeight + blankHeight + feedbackButtons.calculateRowsHeight(2)) > feedbackListMinVerticalMargin * 2 -> 2
            else -> -1
        }
        // viewHeight is compared with the full measured height, including the extended bottom
        // strip. The panel itself is then measured against the reduced height.
        ViewMeasureUtils.measureUnspecified(feedbackContainer, viewWidth, height)

        confirmSpace.layoutParams.height = blankHeight.toInt()
        confirmTitle.layoutParams.height = intTitleHeight
        confirmTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTitleTextSize)
        confirmPositiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseButtonTextSize)
        confirmNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseButtonTextSize)
        confirmButtons.childHeight = baseTitleButtonHeight
        // Copies the column choice made for the reason buttons so both panels lay out their
        // buttons alike.
        confirmButtons.columnSize = feedbackButtons.columnSize
        ViewMeasureUtils.measureExactly(confirmContainer, viewWidth, height)

        // Always reports the resolved size, so children never change this view's own size.
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * Dark and light branches set the same set of views. A child added to one branch needs the
     * matching line in the other to avoid mixed colours after a theme switch.
     */
    private fun updateTheme() {

        if (ThemeUtils.isDark(theme, context)) {
            naverLogo.setImageDrawable(getDrawable(R.drawable.gfp__ad__naver_text_logo_dark))

            confirmBackButton.setImageDrawable(getDrawable(R.drawable.gfp__ad__ad_mute_back_dark))
            confirmTitle.setTextColor(getColor(R.color.gfp__ad__ad_mute_font_color_dark))

            confirmPositiveButton.background =
                getDrawable(R.drawable.gfp__ad__ad_mute_positive_button_dark)
            confirmNegativeButton.background =
                getDrawable(R.drawable.gfp__ad__ad_mute_negative_button_dark)
            confirmNegativeButton.setTextColor(getColor(R.color.gfp__ad__ad_mute_font_color_dark))

            feedbackTitle.setTextColor(getColor(R.color.gfp__ad__ad_mute_font_color_dark))
            for (optionView in optionViews) {
                optionView.background = getDrawable(R.drawable.gfp__ad__ad_mute_negative_button_dark)
                optionView.setTextColor(getColor(R.color.gfp__ad__ad_mute_font_color_dark))
            }

            blockTitle.setTextColor(getColor(R.color.gfp__ad__ad_mute_block_title_color_dark))
        } else {
            naverLogo.setImageDrawable(getDrawable(R.drawable.gfp__ad__naver_text_logo_light))

            confirmBackButton.setImageDrawable(getDrawable(R.drawable.gfp__ad__ad_mute_back_light))
            confirmTitle.setTextColor(getColor(R.color.gfp__ad__ad_mute_font_color_light))

            confirmPositiveButton.background =
                getDrawable(R.drawable.gfp__ad__ad_mute_positive_button_light)
            confirmNegativeButton.background =
                getDrawable(R.drawable.gfp__ad__ad_mute_negative_button_light)
            confirmNegativeButton.setTextColor(getColor(R.color.gfp__ad__ad_mute_font_color_light))

            feedbackTitle.setTextColor(getColor(R.color.gfp__ad__ad_mute_font_color_light))
            for (optionView in optionViews) {
                optionView.background = getDrawable(R.drawable.gfp__ad__ad_mute_negative_button_light)
                optionView.setTextColor(getColor(R.color.gfp__ad__ad_mute_font_color_light))
            }

            blockTitle.setTextColor(getColor(R.color.gfp__ad__ad_mute_block_title_color_light))
        }

        updateBackground()
    }

    /**
     * IDLE stays transparent so the ad shows through. Every other state gets an opaque panel
     * colour for the theme.
     */
    private fun updateBackground() {
        val color = if (state == ConfirmState.IDLE) {
            Color.TRANSPARENT
        } else if (ThemeUtils.isDark(theme, context)) {
            getColor(R.color.gfp__ad__ad_mute_background_color_dark)
        } else {
            getColor(R.color.gfp__ad__ad_mute_background_color_light)
        }

        setBackgroundColor(color)
    }

    /**
     * These dimension getters read resources on each access, so onMeasure and bindOptions always
     * see the current configuration's values.
     */
    private val baseHeight
        get() = getDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_height)

    private val smallBaseHeight
        get() = getDimensionPixelSize(R.dimen.gfp__ad__ad_mute_small_base_height)

    private val feedbackListMinVerticalMargin
        get() = getDimensionPixelSize(R.dimen.gfp__ad__ad_mute_feedback_list_min_vertical_margin)

    private val verticalSpace
        get() = getDimensionPixelSize(R.dimen.gfp__ad__ad_mute_vertical_space)

    private val baseTitleHeight
        get() = getDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_title_height)

    private val baseButtonHeight
        get() = getDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_button_height)

    private val baseTitleTextSize
        get() = getDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_title_text_size)

    private val baseButtonTextSize
        get() = getDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_button_text_size)

    private val buttonHorizontalSpace
        get() = getDimensionPixelSize(R.dimen.gfp__ad__ad_mute_button_horizontal_space)

    /**
     * Called from the state setter on every assignment, before the new value is stored.
     */
    interface StatusListener {
        fun onStatusChanged(state: ConfirmState)
    }

    /**
     * Bind input common to both ad kinds: the feedback data that picks the icon and click
     * behaviour, and the theme applied by bindOptions.
     */
    sealed class AdMuteOptions(open val adChoicesData: AdFeedbackOption, open val resolvedTheme: ThemeMode) {
        /**
         * For ads that supply their own AdChoices view. The flag is passed to resolveIconRes when
         * the data is AdMute.
         */
        data class NativeAd(
            override val adChoicesData: AdFeedbackOption,
            override val resolvedTheme: ThemeMode,
            val adChoicesView: GfpAdChoicesView,
            val renderAdChoicesSingleIcon: Boolean
        ) : AdMuteOptions(adChoicesData, resolvedTheme)

        /**
         * For simple ads, where this view builds and positions its own AdChoices view. Placement
         * picks the corner, and the extended height is excluded from the panel layout.
         */
        data class NativeSimpleAd(
            override val adChoicesData: AdFeedbackOption,
            override val resolvedTheme: ThemeMode,
            val adChoicePlacement: Int,
            val placeInAdViewCorner: Boolean,
            val extendedBottomBackgroundHeight: Int = 0
        ) : AdMuteOptions(adChoicesData, resolvedTheme)
    }
}

/*
 * Shows a five-item bottom tab bar with a subscription count badge and a tooltip that can be
 * dismissed for the day. Every constructor inflates the same layout and routes all five menu
 * clicks to one TabClickListener. setActiveTab restyles the tabs from a selected index kept in the
 * companion object, so all instances share it. showTooltip positions an arrow under a given tab
 * and checks a date stored in MinovoPrefs, so a tooltip closed on one day stays hidden until the
 * formatted date changes.
 */
package com.minovo.android.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.google.gson.annotations.SerializedName
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.MinovoPrefs
import app.main.activity.MinovoBaseActivity
import java.util.Date
import java.util.Locale

class BottomTabView : LinearLayout, View.OnClickListener {
    /**
     * Gson fills the private fields by their JSON keys. Because every constructor parameter has a
     * default, Kotlin also generates a no-argument constructor, so keys missing from the JSON keep
     * an empty string or 0.
     */
    data class Bubble(
        @SerializedName("aos_display_yn") private var aos_display_yn: String = "",
        @SerializedName("display_end_date") private var display_end_date: String = "",
        @SerializedName("display_start_date") private var display_start_date: String = "",
        @SerializedName("display_yn") private var display_yn: String = "",
        @SerializedName("ios_display_yn") private var ios_display_yn: String = "",
        @SerializedName("mw_display_yn") private var mw_display_yn: String = "",
        @SerializedName("speech_bubble_context") private var speech_bubble_context: String = "",
        @SerializedName("speech_no") private var speech_no: Int = 0
    ) {
        fun getAosDisplayYn() = aos_display_yn
        fun getDisplayEndDate() = display_end_date
        fun getDisplayStartDate() = display_start_date
        fun getDisplayYn() = display_yn
        fun getIosDisplayYn() = ios_display_yn
        fun getMwDisplayYn() = mw_display_yn
        fun getSpeechBubbleContext() = speech_bubble_context
        fun getSpeechNo() = speech_no

        fun setAosDisplayYn(aosDisplayYn: String) {
            this.aos_display_yn = aosDisplayYn
        }

        fun setDisplayEndDate(displayEndDate: String) {
            this.display_end_date = displayEndDate
        }

        fun setDisplayStartDate(displayStartDate: String) {
            this.display_start_date = displayStartDate
        }

        fun setDisplayYn(displayYn: String) {
            this.display_yn = displayYn
        }

        fun setIosDisplayYn(iosDisplayYn: String) {
            this.ios_display_yn = iosDisplayYn
        }

        fun setMwDisplayYn(mwDisplayYn: String) {
            this.mw_display_yn = mwDisplayYn
        }

        fun setSpeechBubbleContext(speechBubbleContext: String) {
            this.speech_bubble_context = speechBubbleContext
        }

        fun setSpeechNo(speechNo: Int) {
            this.speech_no = speechNo
        }
    }

    /**
     * Found in initViews, or replaced through setTooltipview. showTooltip shows or hides whatever
     * view this holds, but it still looks up the text, arrow and close button from this view.
     */
    private var tooltipView: LinearLayout? = null
    private var layoutToolTip: RelativeLayout? = null
    /**
     * Both badge references are dereferenced with !! in updateSubsCount, so setting either to null
     * through its setter makes the next count update throw.
     */
    private var subsCountLayout: LinearLayout? = null
    private var subsCountText: TextView? = null


    /**
     * onClick asserts this is non-null, so a tab tapped before
     * setOnNavigationItemSelectedListener, or after it is given null, throws.
     */
    private var tabClickListener: TabClickListener? = null
    /**
     * This file only stores and returns this value, and it is normally one of the ANIMATION_*
     * constants.
     */
    private var animationStatus = ANIMATION_NONE

    interface TabClickListener {
        fun onTabClick(view: View?)
    }

    /**
     * All three constructors call initViews, so the view looks the same however it is inflated.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * Initialize
     *
     * @param ctx
     */
    private fun initViews(ctx: Context) {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(ctx).inflate(R.layout.cell_main_floating_menu_re, this, true)

        // All five containers share one listener, so TabClickListener must tell tabs apart by the
        // clicked view's id.
        findViewById<View>(R.id.ll_hometab_float_menu1).setOnClickListener(this)
        findViewById<View>(R.id.ll_hometab_float_menu2).setOnClickListener(this)
        findViewById<View>(R.id.ll_hometab_float_menu3).setOnClickListener(this)
        findViewById<View>(R.id.ll_hometab_float_menu4).setOnClickListener(this)
        findViewById<View>(R.id.ll_hometab_float_menu5).setOnClickListener(this)

        // The nullable casts accept a missing id as null but throw ClassCastException if an id
        // names a view of another type.
        tooltipView = findViewById(R.id.cl_subscript_tooltip) as LinearLayout?
        subsCountLayout = findViewById(R.id.ll_subs_count) as LinearLayout?
        subsCountText = findViewById(R.id.tv_subs_count) as TextView?
        try {
            // Any failure reading the stored count or updating the badge is caught and ignored,
            // and the badge keeps its inflated state.
            val value = (MinovoPrefs.getInstance(ctx).getInt("MY_SUBSCRIPT_COUNT"))
            updateSubsCount(value)
        } catch (ex: Exception) {
        }

        // The tooltip starts hidden, and only showTooltip can make it visible.
        tooltipView!!.setVisibility(GONE)
    }


    /**
     * Does nothing when data is empty or tooltipView is null. pos is a tab slot from 0 to 4 that
     * decides where the box and its arrow sit.
     */
    fun showTooltip(ctx: Context, data: String, pos: Int) {

        if (data.isNotEmpty()) {
            if (tooltipView != null) {
                val layoutTooltipView = findViewById(R.id.ll_tooltipview) as LinearLayout
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Tooltips for slots 2 to 4 are pushed to the end edge with a 68 dp end margin.
                // Slots 0 and 1 keep the default start alignment.
                if (pos == 2 || pos == 3 || pos == 4) {
                    params.gravity = Gravity.END
                    params.marginEnd = AppUtils.dpToPx(ctx, 68)
                }
                layoutTooltipView.setLayoutParams(params)

                val ivTriangle = findViewById(R.id.maintooltip_tiangle) as ImageView
                try {
                    // With integer division the screen is cut into tenths, and slot pos has its
                    // centre at (2*pos+1) tenths. For a 1080 px screen, itemWidth is 108, and pos
                    // 3 gets a left padding of 756 px minus 2 dp.
                    val itemWidth = Constants2.SCREEN_WIDTH / 10
                    if (pos == 0) {
                        val layoutParams =
                            ivTriangle.layoutParams as LinearLayout.LayoutParams
                        // Slot 0 moves the arrow with a start margin of one tenth, while other
                        // slots use left padding. Each call to setActiveTab or showTooltip only
                        // sets one of the two, so a value set by an earlier call stays in place.
                        layoutParams.marginStart = itemWidth
                    } else {
                        ivTriangle.setPadding((1 + pos * 2) * itemWidth - AppUtils.dpToPx(ctx, 2), 0, 0, 0)
                    }
                } catch (e: Exception) {
                    // A failed arrow layout is printed, and the tooltip is still shown at its
                    // default arrow position.
                    e.printStackTrace()
                }
                val tooltipMsg = data

                // Uses a yyyyMMdd string so that a plain string comparison with the stored close
                // date works as a same-day check.
                val today = AppUtils.getDateFormat(
                    "yyyyMMdd",
                    Locale.KOREA
                ).format(Date())
                val todaySubsView = MinovoPrefs.getInstance(ctx).getString("SUBSCRIPT_TOOLTIP_VIEW")

                // The tooltip is shown at most until it is closed on the same day
                if (todaySubsView == null || todaySubsView != today) {
                    // When the stored date equals today, visibility is left alone, so a tooltip
                    // hidden at init or closed earlier stays hidden.
                    tooltipView!!.setVisibility(VISIBLE)
                    val tvTooltip = findViewById(R.id.tv_main_tooltip) as TextView
                    tvTooltip.setText(tooltipMsg)

                    val ivClose = findViewById(R.id.iv_tooltip_close) as ImageView
                    // The context must be a MinovoBaseActivity whose application is ApplicationMinovo, or
                    // the cast here throws when the tooltip is closed.
                    ivClose.setOnClickListener {
                        tooltipView!!.setVisibility(GONE)
                        // Storing today's date is what makes the check above skip the tooltip for
                        // the rest of the day.
                        MinovoPrefs.getInstance(ctx)
                            .putStringSafe("SUBSCRIPT_TOOLTIP_VIEW", AppUtils.getDateFormat(
                                "yyyyMMdd",
                                Locale.KOREA
                            ).format(Date()))
                        ((ctx as MinovoBaseActivity).getApplication() as ApplicationMinovo).doEventTrackerFA(
                            ("common"),
                            "tooltip_exit"
                        )
                    }

                }


            }
        }
    }

    fun getAnimationStatus(): Int {
        return animationStatus
    }

    /**
     * initViews never assigns layoutToolTip, so this returns null until setLayoutToolTip is
     * called.
     */
    fun getLayoutToolTip(): RelativeLayout? {
        return layoutToolTip
    }

    fun getLl_subs_count(): LinearLayout? {
        return subsCountLayout
    }

    fun getTooltipview(): LinearLayout? {
        return tooltipView
    }

    fun getTv_subs_count(): TextView? {
        return subsCountText
    }

    /**
     * 구독 개수 업데이트
     *
     * @param subscriptCount
     */
    fun updateSubsCount(subscriptCount: Int) {
        // Visibility is set before the checks, so a non-zero count after a zero count shows the
        // badge again.
        subsCountLayout!!.setVisibility(VISIBLE)
        if (subscriptCount == 0) {
            subsCountLayout!!.setVisibility(GONE)
        } else if (subscriptCount > 99) {
            subsCountText!!.setText("99+")
        } else {
            subsCountText!!.setText(subscriptCount.toString())
        }
    }

    override fun onClick(v: View) {
        tabClickListener!!.onTabClick(v)
    }

    /**
     * Set active tab
     *
     * @param index
     */
    fun setActiveTab(index: Int) {
        // This writes the shared companion value, so it changes getSelectedTab for every instance.
        selectedTab = index
        // Every tab is reset to grey and regular first, so the previous highlight is cleared
        // before the new one is applied.
        findViewById<TextView>(R.id.tv_hometab_mene1).setTextColor(Color.parseColor("#444444"))
        findViewById<ImageView>(R.id.iv_hometab_mene1).setImageResource(R.drawable.icon_28_444_cate)
        findViewById<TextView>(R.id.tv_hometab_mene3).setTextColor(Color.parseColor("#444444"))
        findViewById<ImageView>(R.id.iv_hometab_mene3).setImageResource(R.drawable.icon_28_444_search)
        findViewById<TextView>(R.id.tv_hometab_mene2).setTextColor(Color.parseColor("#444444"))
        findViewById<ImageView>(R.id.iv_hometab_mene2).setImageResource(R.drawable.icon_28_444_home)
        findViewById<TextView>(R.id.tv_hometab_mene4).setTextColor(Color.parseColor("#444444"))
        findViewById<ImageView>(R.id.iv_hometab_mene4).setImageResource(R.drawable.icon_28_444_emoney)
        findViewById<TextView>(R.id.tv_hometab_mene5).setTextColor(Color.parseColor("#444444"))
        findViewById<ImageView>(R.id.iv_hometab_mene5).setImageResource(R.drawable.icon_32_444_symbol)
        findViewById<TextView>(R.id.tv_hometab_mene1).setTextAppearance(
            context,
            R.style.MinovoTextStyleRegular
        )
        findViewById<TextView>(R.id.tv_hometab_mene2).setTextAppearance(
            context,
            R.style.MinovoTextStyleRegular
        )
        findViewById<TextView>(R.id.tv_hometab_mene3).setTextAppearance(
            context,
            R.style.MinovoTextStyleRegular
        )
        findViewById<TextView>(R.id.tv_hometab_mene4).setTextAppearance(
            context,
            R.style.MinovoTextStyleRegular
        )
        findViewById<TextView>(R.id.tv_hometab_mene5).setTextAppearance(
            context,
            R.style.MinovoTextStyleRegular
        )

        // Only 2, 4 and 5 get the blue highlight and medium style. Any other index leaves every
        // tab grey.
        when (selectedTab) {
            2 -> {
                findViewById<TextView>(R.id.tv_hometab_mene2).setTextColor(Color.parseColor("#3588f3"))
                findViewById<ImageView>(R.id.iv_hometab_mene2).setImageResource(R.drawable.icon_28_3588_f_3_home)
                findViewById<TextView>(R.id.tv_hometab_mene2).setTextAppearance(
                    context, R.style.MinovoTextStyleMedium)
            }
            4 -> {
                findViewById<TextView>(R.id.tv_hometab_mene4).setTextColor(Color.parseColor("#3588f3"))
                findViewById<ImageView>(R.id.iv_hometab_mene4).setImageResource(R.drawable.icon_28_3588_f_3_emoney)
                findViewById<TextView>(R.id.tv_hometab_mene4).setTextAppearance(
                    context,
                    R.style.MinovoTextStyleMedium
                )
            }
            5 -> {
                findViewById<TextView>(R.id.tv_hometab_mene5).setTextColor(Color.parseColor("#3588f3"))
                findViewById<ImageView>(R.id.iv_hometab_mene5).setImageResource(R.drawable.icon_32_3588_f_3_symbol)
                findViewById<TextView>(R.id.tv_hometab_mene5).setTextAppearance(
                    context,
                    R.style.MinovoTextStyleMedium
                )
            }
        }
    }


    fun setAni_status(ani_status: Int) {
        this.animationStatus = ani_status
    }


    /**
     * Set layour tool tip
     *
     * @param layoutToolTip
     */
    fun setLayoutToolTip(layoutToolTip: RelativeLayout?) {
        this.layoutToolTip = layoutToolTip
    }


    fun setLl_subs_count(subsCountLayout: LinearLayout?) {
        this.subsCountLayout = subsCountLayout
    }


    /**
     * Replaces any earlier listener, and only one listener is kept.
     */
    fun setOnNavigationItemSelectedListener(tabClickListener: TabClickListener?) {
        this.tabClickListener = tabClickListener
    }

    fun setTooltipview(tooltipView: LinearLayout?) {
        this.tooltipView = tooltipView
    }

    fun setTv_subs_count(subsCountText: TextView?) {
        this.subsCountText = subsCountText
    }

    companion object {
        @JvmField
        var ANIMATION_NONE = 0;
        @JvmField
        var ANIMATION_FADE_IN = 1;
        @JvmField
        var ANIMATION_FADE_OUT = 2;
        @JvmField
        var ANIMATION_SLIDE = 3;

        /**
         * Starts at 2, the home tab. setSelectedTab changes it without restyling the tabs, while
         * setActiveTab changes it and restyles them.
         */
        private var selectedTab = 2
        fun getSelectedTab(): Int {
            return selectedTab
        }

        fun setSelectedTab(selectedTab: Int) {
            this.selectedTab = selectedTab
        }
    }


}

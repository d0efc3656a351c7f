/*
 * Binds one subscribed product into a RecyclerView card and manages its collapsible price-trend
 * line chart. The card shows the name, shop, price change, stock or release status, review
 * summary, image and a rank-1 extra option. bindItem fills the card, then either draws the chart
 * from the item's stored graph or calls loadPeriodGraph. loadPeriodGraph fetches the graph on a
 * coroutine and hands the JSON to SubscribeInfoCallback, which builds a ChartInfo with
 * buildChartInfo and renders it with drawChart, or falls back to showEmptyState. graphRequestId is
 * shared state: every load bumps it and replies carrying an older number are dropped.
 * buildChartInfo must run before drawChart because it sets chartRange, which drawChart uses for
 * the axis bounds and the top guide line.
 */
package com.minovo.android.subscription

import androidx.core.content.ContextCompat
import app.main.activity.MinovoBaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import minovo.api.MainApi
import category.CategoryController
import chart.ChartInfo
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LpActivity
import com.minovo.android.subscription.tab.TabMySubscribeListAdapter
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import com.github.mikephil.charting.charts.CustomLineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 구독 상품 카드와 가격 추이 차트를 표시하는 홀더
 */
open class SubScriptChartMotherHolder(itemView: View, var context: Context, var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    
    /**
     * Period codes sent by loadPeriodGraph as the month parameter and compared when styling the
     * three tabs. The numbers do not follow declaration order (1, 3, 6, 4, 5, 7), so compare them
     * by identity, never by size.
     */
    companion object {
        val PERIOD_1M = 1
        val PERIOD_3M = 3
        val PERIOD_6M = 6
        val PERIOD_1Y = 4
        val PERIOD_2Y = 5
        val PERIOD_ALL = 7
    }
    
    /**
     * Screen name sent with every analytics event this holder raises; it is a public var, so
     * whoever creates the holder can change it.
     */
    var pageName: String = "homemain_subscription"
    /**
     * Overwritten with mType on each bind; no other code in this file reads it.
     */
    var itemPosition: Int = 0
    
    // === 차트 ===
    var lineChart: CustomLineChart = itemView.findViewById<CustomLineChart>(R.id.line_chart)
    var subscribeImage = itemView.findViewById<ImageView>(R.id.subscribe_image)
    var cardView = itemView.findViewById<CardView>(R.id.cardView)
    var priceText = itemView.findViewById<TextView>(R.id.price_text)
    var shippingText = itemView.findViewById<TextView>(R.id.shipping_text)
    var subscribeBadgeText = itemView.findViewById<TextView>(R.id.subscribe_badge_text)
    var chartTitleText = itemView.findViewById<TextView>(R.id.chart_title_text)
    var stockText = itemView.findViewById<TextView>(R.id.stock_text)
    var memoText = itemView.findViewById<TextView>(R.id.memo_text)
    var lowestPriceUnitText = itemView.findViewById<TextView>(R.id.lowest_price_unit_text)
    var lowestPriceText = itemView.findViewById<TextView>(R.id.lowest_price_text)
    var rowLayout = itemView.findViewById<LinearLayout>(R.id.row_layout)
    var optionText = itemView.findViewById<TextView>(R.id.option_text)
    var chartLayout = itemView.findViewById<ConstraintLayout>(R.id.chart_layout)
    /**
     * Wraps the whole trend section; its visibility follows the item's isExpanded flag in bindItem
     * and onClick.
     */
    var chartContainer = itemView.findViewById<ConstraintLayout>(R.id.chart_container)
    /**
     * Shown by showEmptyState in place of lineChart, and hidden again as the first step of
     * drawChart.
     */
    var emptyLayout = itemView.findViewById<ConstraintLayout>(R.id.empty_layout)
    
    // === 기간 선택 ===
    var periodLayoutA = itemView.findViewById<LinearLayout>(R.id.period_layout_a)
    /**
     * Made INVISIBLE (keeping its space) for sold-out and upcoming items; bindItem resets its top
     * margin to 0 on each bind and raises it to 24dp only for some non-G types.
     */
    var infoLayout = itemView.findViewById<LinearLayout>(R.id.info_layout)
    /**
     * bindItem only ever switches this from false to true, so once set it stays true for the
     * holder's later binds. It moves the marker lines in onPoint and enlarges every chart point
     * from 20dp to 44dp in buildChartInfo.
     */
    var isNarrowScreen: Boolean = false
    
    /**
     * The three period tabs; bindItem stores the item's modelNo as each tab's tag so onClick can
     * reload the graph for that model.
     */
    var oneMonthLayout = itemView.findViewById<RelativeLayout>(R.id.one_month_layout)
    var threeMonthLayout = itemView.findViewById<RelativeLayout>(R.id.three_month_layout)
    var sixMonthLayout = itemView.findViewById<RelativeLayout>(R.id.six_month_layout)
    var oneMonthText = itemView.findViewById<TextView>(R.id.one_month_text)
    var threeMonthText = itemView.findViewById<TextView>(R.id.three_month_text)
    var sixMonthText = itemView.findViewById<TextView>(R.id.six_month_text)
    var oneMonthUnderline = itemView.findViewById<View>(R.id.one_month_underline)
    var threeMonthUnderline = itemView.findViewById<View>(R.id.three_month_underline)
    var sixMonthUnderline = itemView.findViewById<View>(R.id.six_month_underline)
    
    /**
     * Rating text built from a string resource; bindItem always hides it first and only the type G
     * branch can show it again.
     */
    var dateText = itemView.findViewById<TextView>(R.id.date_text)
    /**
     * Category link; its tag holds the category code that onClick passes to LpActivity, set both
     * in bindItem and in SubscribeInfoCallback.
     */
    var linkText = itemView.findViewById<TextView>(R.id.link_text)
    var dividerView = itemView.findViewById<View>(R.id.divider_view)
    
    /**
     * Acts as the chart toggle; its tag is the bound item so onClick can flip isExpanded on the
     * data itself.
     */
    var goodsLayout = itemView.findViewById<LinearLayout>(R.id.goods_layout)
    /**
     * Floating price label that dataListener.onPoint moves above the reported chart point; its tag
     * is the bound item.
     */
    var currentPriceLabel = itemView.findViewById<TextView>(R.id.current_price_label)
    
    // === 차트 축선 ===
    var chartHLine = itemView.findViewById<View>(R.id.chart_hline_view)
    /**
     * chartHLine and chartVLine are marker views placed by onPoint; each bind, load and empty
     * state hides them until the chart reports a point again.
     */
    var chartVLine = itemView.findViewById<View>(R.id.chart_vline_view)

    /** 재입고 상태 텍스트 — "일시품절" / "출시예정" */
    var statusText = itemView.findViewById<TextView>(R.id.status_text)
    /** 재입고 알림 버튼 텍스트 */
    var restockButtonText = itemView.findViewById<TextView>(R.id.restock_button_text)

    // 추가 아이템 섹션
    var arrowIcon = itemView.findViewById<ImageView>(R.id.arrow_icon)
    var leftLayout = itemView.findViewById<ConstraintLayout>(R.id.left_layout)
    /**
     * Shown only when the item has at least two options and one of them has rank 1; its tag is the
     * bound item.
     */
    var extraLayout = itemView.findViewById<ConstraintLayout>(R.id.extra_layout)
    var badgeIcon = itemView.findViewById<ImageView>(R.id.badge_icon)
    var extraTitleText = itemView.findViewById<TextView>(R.id.extra_title_text)
    var extraPriceText = itemView.findViewById<TextView>(R.id.extra_price_text)
    var extraMoreText = itemView.findViewById<TextView>(R.id.extra_more_text)
    /**
     * bindItem always sets this to GONE.
     */
    var bottomDivider = itemView.findViewById<View>(R.id.bottom_divider)
    // 상품명, 쇼핑몰명 (the card binding's tvGoodsname and tvShopname)
    var goodsNameText = itemView.findViewById<TextView>(R.id.ip)
    var shopNameText = itemView.findViewById<TextView>(R.id.Zs)
    
    // ==================== Listener ====================
    
    var dataListener: CustomLineChart.DataListener = object : CustomLineChart.DataListener {
        // Value reports from CustomLineChart are ignored, so only onPoint moves the overlay.
        override fun onValue(value: Float, yPixel1: Float, yPixel2: Float?) {
        }
        
        // Receives a point's pixel position and value string, moves currentPriceLabel, chartHLine
        // and chartVLine onto that point, then makes all three visible.
        override fun onPoint(xPixel: Float, yPixel: Float, value: String?) {
            // Fallback width when value is null: the measured width of a fixed prefix, used both
            // as the start offset and as the end extent.
            var xEndPos = currentPriceLabel.getPaint().measureText("구독 날짜:")
            var xStartPos = xEndPos
            value?.let {
                currentPriceLabel.text = AppUtils.formatNumber(value) + "원"
                try {
                    // With a value, xStartPos becomes half the label width so the label centres on
                    // the point, and xEndPos its full width. If measuring throws, the prefix-based
                    // widths above stay in use.
                    xStartPos = currentPriceLabel.getPaint().measureText(currentPriceLabel.text as String) / 2
                    xEndPos = currentPriceLabel.getPaint().measureText(currentPriceLabel.text as String)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            
            // Usable width: the cached screen width minus 16dp of margin.
            val screenWidth = Constants2.SCREEN_WIDTH - AppUtils.dp(context, 16)
            // Three placement cases. If the label would pass the right edge, it is pulled left by
            // half the overflow. If half its width exceeds xPixel, it starts at xPixel. Otherwise
            // it is centred. Example: screenWidth 1000, xPixel 950 and a label 120 wide give
            // xStartPos 60 and overflow (950+120)-1000 = 70, so leftMargin = 950-60-35 = 855.
            if ((xPixel + xEndPos) > screenWidth) {
                (currentPriceLabel.layoutParams as ConstraintLayout.LayoutParams).leftMargin = 
                    ((xPixel - xStartPos) - ((xPixel + xEndPos) - screenWidth) / 2).toInt()
            } else if ((xStartPos > xPixel)) {
                (currentPriceLabel.layoutParams as ConstraintLayout.LayoutParams).leftMargin = (xPixel).toInt()
            } else {
                (currentPriceLabel.layoutParams as ConstraintLayout.LayoutParams).leftMargin = 
                    ((xPixel) - xStartPos).toInt()
            }
            
            (chartHLine.layoutParams as ConstraintLayout.LayoutParams).leftMargin = (xPixel + AppUtils.dp(context, 8)).toInt()
            (chartHLine.layoutParams as ConstraintLayout.LayoutParams).height = yPixel.toInt()
            
            // chartHLine's height is set to yPixel, and chartVLine's top is pushed down by yPixel
            // plus a fixed offset. Narrow screens use 3dp and 20dp for the vertical marker instead
            // of 2dp and 19dp.
            if (isNarrowScreen) {
                (chartVLine.layoutParams as ConstraintLayout.LayoutParams).leftMargin = (xPixel + AppUtils.dp(context, 3)).toInt()
                (chartVLine.layoutParams as ConstraintLayout.LayoutParams).topMargin = AppUtils.dp(context, 20) + yPixel.toInt()
            } else {
                (chartVLine.layoutParams as ConstraintLayout.LayoutParams).leftMargin = (xPixel + AppUtils.dp(context, 2)).toInt()
                (chartVLine.layoutParams as ConstraintLayout.LayoutParams).topMargin = AppUtils.dp(context, 19) + yPixel.toInt()
            }
            
            chartVLine.visibility = View.VISIBLE
            chartHLine.visibility = View.VISIBLE
            currentPriceLabel.visibility = View.VISIBLE
        }
    }
    
    /** 차트 값 라벨 포맷터 (최저/최고가 표시) */
    private class SubscribeChartValueFormatter(private val chartInfo: ChartInfo) : ValueFormatter() {
        /**
         * Labels only the extreme points. With an entry, the range whose text equals minDate gets
         * the lowest label. The range matching maxDate gets the highest label unless it is marked
         * isSelected, in which case it gets nothing. Entry data must be a PriceRange, which
         * buildChartInfo always stores. Without an entry, the raw float is compared with minValue
         * and maxValue. The price is truncated toward zero by toInt before formatting.
         */
        override fun getFormattedValue(f: Float, entry: Entry?, i: Int, m: ViewPortHandler?): String {
            val priceNum = f.toInt()
            return entry?.let { item ->
                val priceRange = item.data as SubscriptListData.PriceRange
                if (priceRange.text == chartInfo.minDate) {
                    "최저 ${AppUtils.formatNumber(priceNum.toString())}원"
                } else if (!priceRange.isSelected && priceRange.text == chartInfo.maxDate) {
                    "최고 ${AppUtils.formatNumber(priceNum.toString())}원"
                } else ""
            } ?: when (f) {
                chartInfo.minValue -> "최저 ${AppUtils.formatNumber(priceNum.toString())}원"
                chartInfo.maxValue -> "최고 ${AppUtils.formatNumber(priceNum.toString())}원"
                else -> ""
            }
        }
    }
    
    // ==================== 바인드 메서드 ====================
    
    /**
     * 구독 아이템 바인딩
     * @param vo 구독 정보 데이터
     * @param mType 아이템 위치
     */
    open fun bindItem(vo: SubscriptListData.Item, mType: Int) {
        // Much of the state below is reset on purpose, because a recycled holder still carries the
        // previous item's visibility, text sizes, margins, icons and tags.
        itemPosition = mType
        goodsNameText.text = vo.prodName
        shopNameText.text = vo.shopName
        
        // Shows only the size of the change; the direction is shown by the colour and arrow icon
        // set below.
        priceText.text = AppUtils.formatNumber(abs(vo.diffPrice).toString()) + "원"

        // Starts at 360 and is replaced by the activity's cached width; this and the casts below
        // require context to be a MinovoBaseActivity.
        var screenWidth = 360
        context?.let { ctx ->
            screenWidth = (ctx as MinovoBaseActivity).getCachedScreenWidth()
        }
        
        // Narrow mode needs all three conditions: not a tablet, density above 3.0 and cached width
        // under 400.
        if (!(context as MinovoBaseActivity).isTablet() && context.getResources().getDisplayMetrics().density > 3.0f && (context as MinovoBaseActivity).getCachedScreenWidth() < 400) {
            isNarrowScreen = true
        }
        
        bottomDivider.visibility = View.GONE

        priceText.visibility = View.VISIBLE
        // A rise is red with an up icon; zero or a fall is blue with a down icon. Density of at
        // least 2.0, or a price string longer than 12 characters, makes the text 1dp smaller: 11
        // instead of 12 for rises, 12 instead of 13 otherwise.
        if (vo.diffPrice > 0) {
            priceText.setTextColor(context.getColor(R.color.red_590))
            priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_up, 0, 0, 0)
            if ((context as MinovoBaseActivity).getDensity(context) >= 2.0 || vo.price.length > 12) {
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
            } else {
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
            }
        } else {
            priceText.setTextColor(context.getColor(R.color.blue_574))
            priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_down, 0, 0, 0)
            if ((context as MinovoBaseActivity).getDensity(context) >= 2.0 || vo.price.length > 12) {
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
            } else {
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
            }
        }
        
        // Tags carry the item so click handling can recover it from the view alone.
        restockButtonText.tag = vo
        currentPriceLabel.tag = vo
        restockButtonText.setOnClickListener(this)

        // Hidden by default. The normal-status branch shows it and the non-G branch hides it
        // again, so the chart toggle is visible only for type G items that are neither sold out
        // nor upcoming.
        goodsLayout.visibility = View.INVISIBLE

        // Types M and M1 never enter the sold-out or upcoming branches, even with those flags set.
        // When both flags are Y, the sold-out branch wins.
        if (vo.type != "M" && vo.type != "M1" && vo.soldOutYn == "Y") {
            // 일시품절
            statusText.text = "일시품절"
            priceText.visibility = View.INVISIBLE
            subscribeBadgeText.visibility = View.GONE
            dateText.visibility = View.GONE

            statusText.visibility = View.VISIBLE
            restockButtonText.visibility = View.VISIBLE
            infoLayout.visibility = View.INVISIBLE

            // The button text and checkbox icon reflect whether a notification is already
            // registered. Clearing the drawable in the else branch stops a recycled holder from
            // keeping the checkbox.
            if (vo.soldOutNotiYn == "Y") {
                restockButtonText.text = "재입고 알림 완료"
                restockButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_master_checkbox_on, 0, 0, 0)
            } else {
                restockButtonText.text = "재입고 알림"
                restockButtonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else if (vo.type != "M" && vo.type != "M1" && vo.releaseYn == "Y") {
            // 출시예정
            statusText.text = "출시예정"
            priceText.visibility = View.INVISIBLE
            subscribeBadgeText.visibility = View.GONE
            dateText.visibility = View.GONE

            statusText.visibility = View.VISIBLE
            restockButtonText.visibility = View.VISIBLE
            infoLayout.visibility = View.INVISIBLE

            if (vo.releaseNotiYn == "Y") {
                restockButtonText.text = "출시 알림 완료"
                restockButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_master_checkbox_on, 0, 0, 0)
            } else {
                restockButtonText.text = "출시 알림"
                restockButtonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else {
            // A zero change hides the change text but keeps its space in the layout.
            priceText.setVisibility(if (vo.diffPrice == 0) View.INVISIBLE else View.VISIBLE)
            goodsLayout.visibility = View.VISIBLE
            memoText.text = AppUtils.formatNumber(vo.price)
            statusText.visibility = View.GONE
            restockButtonText.visibility = View.GONE
            infoLayout.visibility = View.VISIBLE

            memoText.paint.measureText("원원원원원원원9").roundToInt()
            // Long price strings shrink memoText and its unit text. Over 12 characters gives 11/7
            // or 13/9dp; 11 to 12 characters gives 12/8 or 14/10dp; the smaller pair applies on
            // density of at least 2.0. Ten characters or fewer leave both sizes as they were, so a
            // recycled holder can keep a smaller size from an earlier item.
            if (vo.price.length > 10) {
                if (vo.price.length > 12) {
                    if ((context as MinovoBaseActivity).getDensity(context) >= 2.0) {
                        memoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                        lowestPriceUnitText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f)
                    } else {
                        memoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                        lowestPriceUnitText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                    }
                } else {
                    if ((context as MinovoBaseActivity).getDensity(context) >= 2.0) {
                        memoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        lowestPriceUnitText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                    } else {
                        memoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        lowestPriceUnitText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    }
                }
            }
        }
        
        // 가격 추이 보기 상태/레이아웃 설정
        chartContainer.visibility = View.GONE
        
        // Restores the expanded state stored on the item, so scrolling away and back keeps the
        // chart open or closed.
        if (vo.isExpanded) {
            lowestPriceText.text = "가격 추이 닫기"
            lowestPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_black, 0)
            chartContainer.visibility = View.VISIBLE
        } else {
            lowestPriceText.text = "가격 추이 보기"
            lowestPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0)
            chartContainer.visibility = View.GONE
        }

        // When the item already carries ranges and isHidden is set, the chart is drawn from that
        // data with the middle tab selected, and the card is forced open. Otherwise a network load
        // with PERIOD_3M is started, which selects the same middle tab.
        if (vo.graph.ranges.isNotEmpty() && vo.isHidden) {
            setTabStyle(oneMonthText, false, oneMonthUnderline)
            setTabStyle(threeMonthText, true, threeMonthUnderline)
            setTabStyle(sixMonthText, false, sixMonthUnderline)
            
            // Bumping the counter makes any reply still pending from an earlier bind stale, so it
            // cannot overwrite this locally drawn chart.
            graphRequestId++
            drawChart(buildChartInfo(vo.graph, PERIOD_2Y))
            
            // A category known to CategoryController supplies the name and code; otherwise the
            // graph's own categoryName and categoryCode are used. SubscribeInfoCallback.onSuccess
            // repeats this logic.
            val cate = CategoryController.getInstance(context).findCategoryByCode(vo.graph.categoryCode)
            if (cate == null) {
                linkText.text = Html.fromHtml(context.resources.getString(R.string.goods_cate_special).format(vo.graph.categoryName))
                linkText.tag = vo.graph.categoryCode
            } else {
                linkText.text = Html.fromHtml(context.resources.getString(R.string.goods_cate_special).format(cate.name))
                linkText.tag = cate.code
            }
            linkText.setOnClickListener(this)
            
            // Written back to the item so later binds and the goodsLayout toggle treat it as
            // expanded.
            vo.isExpanded = true
            lowestPriceText.text = "가격 추이 닫기"
            lowestPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_black, 0)
            chartContainer.visibility = View.VISIBLE
            // Analytics: 그래프 영역 펼치기
            ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent(pageName, "list_card_unfold")
            
            // Only TabMySubscribeListAdapter can scroll to the item; with any other adapter the
            // list stays where it is.
            val adp = adapter
            if (adp is TabMySubscribeListAdapter) {
                adp.scrollToItem(vo)
            }
        } else {
            // Runs on every bind that does not use stored ranges, whether the chart is expanded or
            // not. Each rebind therefore sends a new request and makes older ones stale.
            loadPeriodGraph(vo.modelNo, PERIOD_3M)
        }
        
        // priceStr is the formatted bbsNum, not a price; it fills the title and the rating string
        // below.
        val priceStr = AppUtils.formatNumber(vo.bbsNum)
        subscribeBadgeText.text = vo.badgeText
        chartTitleText.text = "상품평(${priceStr})"

        // The text is built and then hidden; only the type G branch below may show it.
        dateText.text = Html.fromHtml(String.format(Locale.getDefault(), (context as MinovoBaseActivity).resources.getString(R.string.goods_mtype_date), vo.bbsPointAvg, priceStr))
        dateText.visibility = View.GONE
        optionText.visibility = View.GONE

        (infoLayout.layoutParams as LinearLayout.LayoutParams).topMargin = AppUtils.dp(context, 0)

        // Type G: show the badge when badgeType is A with non-empty text and the item is neither
        // sold out nor upcoming. Otherwise show dateText for a normal item with a non-zero bbsNum
        // and a rating other than 0.0.
        if (vo.type == "G") {
            if (vo.badgeType == "A" && vo.badgeText.length > 0) {
                if (vo.soldOutYn != "Y" && vo.releaseYn != "Y") {
                    subscribeBadgeText.visibility = View.VISIBLE
                } else {
                    subscribeBadgeText.visibility = View.GONE
                }
            } else {
                val priceValue = AppUtils.isZero(vo.bbsNum)
                if (vo.soldOutYn != "Y" && vo.releaseYn != "Y" && !priceValue && vo.bbsPointAvg != "0.0") {
                    dateText.visibility = View.VISIBLE
                }
                subscribeBadgeText.visibility = View.GONE
            }
            
            rowLayout.visibility = View.GONE
            shippingText.text = AppUtils.formatText(vo.shippingInfo)
        } else {
            // Other types show rowLayout and the option text for P. The rating goes in stockText
            // beside the count, and the title and divider are hidden when bbsNum is empty or 0.
            rowLayout.visibility = View.VISIBLE
            subscribeBadgeText.visibility = View.GONE
            if (vo.type == "P") {
                optionText.setText(vo.optionInfo)
                optionText.visibility = View.VISIBLE
            }
            shippingText.text = AppUtils.formatText(vo.shippingInfo)

            goodsLayout.visibility = View.INVISIBLE

            // An empty, 0.0 or 0 rating keeps the full title and hides stockText. Otherwise the
            // title shrinks to just the parenthesised count, shown after the rating in stockText.
            if (vo.bbsPointAvg.length == 0 || vo.bbsPointAvg == "0.0" || vo.bbsPointAvg == "0") {
                chartTitleText.text = "상품평(${priceStr})"
                stockText.visibility = View.GONE
            } else {
                val stockInfo = " (${priceStr})"
                chartTitleText.text = stockInfo
                stockText.text = vo.bbsPointAvg
                stockText.visibility = View.VISIBLE
            }

            if (vo.bbsNum.length > 0 && vo.bbsNum != "0") {
                chartTitleText.visibility = View.VISIBLE
                dividerView.visibility = View.VISIBLE
            } else {
                chartTitleText.visibility = View.GONE
                dividerView.visibility = View.GONE
            }

            // && binds tighter than ||, so M and M1 always get the 24dp margin. P gets it only
            // when it has no option text and both review views are hidden.
            if (vo.type == "M" || vo.type == "M1" || vo.type == "P" && vo.optionInfo.length == 0 && stockText.visibility == View.GONE && chartTitleText.visibility == View.GONE) {
                (infoLayout.layoutParams as LinearLayout.LayoutParams).topMargin = AppUtils.dp(context, 24)
            }
        }

        
        // Scales 110 by SCREEN_WIDTH over the cached width, in pixels, with integer division.
        // Example: SCREEN_WIDTH 1080 and a cached width of 360 give 1080*110/360 = 330 on each
        // side.
        cardView.layoutParams.width = (Constants2.SCREEN_WIDTH * 110 / screenWidth)
        cardView.layoutParams.height = (Constants2.SCREEN_WIDTH * 110 / screenWidth)
        
        // An empty URL loads the placeholder resource directly instead of requesting an image.
        if (vo.imgUrl.length > 0) {
            GlideImageLoader.loadSwappable(context, vo.imgUrl, subscribeImage, R.drawable.blank_img)
        } else {
            GlideImageLoader.loadResourceWithFallback(context, R.drawable.blank_img, subscribeImage)
        }

        // 추가 아이템 바인딩
        if (vo.option.items.size >= 2) {
            val anotherModel = vo.option.items.firstOrNull { it.rank == 1 }
            if (anotherModel != null) {
                extraLayout.visibility = View.VISIBLE
                extraTitleText.text = anotherModel.conditionName
                extraPriceText.text = "${AppUtils.formatNumber(anotherModel.price)}원"
                
                when {
                    vo.option.items.size > 99 -> {
                        extraMoreText.text = "+99개 더보기"
                    }
                    else -> {
                        val count = vo.option.items.size - 1
                        extraMoreText.text = "${"+"}${count}개 더보기"
                    }
                }
                extraLayout.tag = vo
            } else {
                extraLayout.visibility = View.GONE
            }
        } else {
            extraLayout.visibility = View.GONE
        }

        // onClick reads the modelNo back from these tags when a tab is tapped.
        oneMonthLayout.tag = vo.modelNo
        oneMonthLayout.setOnClickListener(this)
        threeMonthLayout.tag = vo.modelNo
        threeMonthLayout.setOnClickListener(this)
        sixMonthLayout.tag = vo.modelNo
        sixMonthLayout.setOnClickListener(this)
        
        // Hides the point overlay until the chart reports a point through onPoint.
        chartHLine.visibility = View.GONE
        chartVLine.visibility = View.GONE
        currentPriceLabel.visibility = View.GONE
        
        goodsLayout.tag = vo
        goodsLayout.setOnClickListener(this)
    }
    
    // ==================== 차트 관련 메서드 ====================
    
    /**
     * 차트 그리기
     */
    fun drawChart(chartInfo: ChartInfo) {
        // Expects chartRange from the buildChartInfo call that produced chartInfo. Fully resets
        // the chart: clears the data, sets the custom chart type and removes old limit lines so
        // guides do not pile up across redraws. It also resets chartHLine's height to 30dp.
        emptyLayout.visibility = View.GONE
        (chartHLine.layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp(context, 30)
        lineChart.visibility = View.VISIBLE

        lineChart.clear()
        lineChart.setCHARTTYPE("main")
        lineChart.getAxisLeft().removeAllLimitLines()
        
        // 기준선
        try {
            // Upper guide at maxValue plus a tenth of the axis unit, using integer division.
            // Example: max 52000 and chartRange 10000 put it at 53000. The mid guide below sits
            // halfway between min and max, which is 46000 for a min of 40000.
            var axis = LimitLine(chartInfo.maxValue + chartRange / 10, "")
            axis.lineColor = Color.parseColor("#eeeeee")
            axis.lineWidth = 1.0f
            axis.enableDashedLine(7f, 7f, 0f)
            lineChart.getAxisLeft().addLimitLine(axis)
        } catch (e: Exception) {
        }
        
        try {
            var axis = LimitLine(chartInfo.maxValue - (chartInfo.maxValue - chartInfo.minValue) / 2, "")
            axis.lineColor = Color.parseColor("#eeeeee")
            axis.lineWidth = 1.0f
            axis.enableDashedLine(7f, 7f, 0f)
            lineChart.getAxisLeft().addLimitLine(axis)
        } catch (e: Exception) {
        }
        
        lineChart.getAxisLeft().setDrawLimitLinesBehindData(true)
        lineChart.setDrawBorders(false)
        lineChart.setDrawGridBackground(false)
        // Touch and zoom are off, so the chart is static. Point positions reach this holder only
        // through CustomLineChart's DataListener calls.
        lineChart.setTouchEnabled(false)
        lineChart.setPinchZoom(false)
        lineChart.getDescription().isEnabled = false
        lineChart.getLegend().isEnabled = false
        
        // 좌측 Y축 설정
        val ll = lineChart.getAxisLeft()
        ll.isEnabled = true
        ll.setDrawGridLines(false)
        ll.setDrawLabels(false)
        ll.setDrawAxisLine(false)
        // Pads the Y range by one axis unit on each side; the values above give 30000 to 62000.
        ll.axisMinimum = (chartInfo.minValue - chartRange).toFloat()
        ll.axisMaximum = (chartInfo.maxValue + chartRange).toFloat()
        
        // leftAxis holds the right axis, drawn with no labels, grid or line.
        var leftAxis = lineChart.getAxisRight()
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawAxisLine(false)
        
        // X labels map to chartInfo.labels by index but are not drawn; the 2dp axis line serves as
        // the visible baseline.
        val xl = lineChart.getXAxis()
        xl.isEnabled = true
        xl.setDrawAxisLine(true)
        xl.setAxisLineWidth(2f)
        xl.setAxisLineColor(context.getColor(R.color.gray_970))
        xl.setDrawGridLines(false)
        xl.setDrawGridLinesBehindData(true)
        xl.setDrawLabels(false)
        xl.valueFormatter = IndexAxisValueFormatter(chartInfo.labels)
        xl.setLabelCount(chartInfo.labels.size, false)
        xl.setGranularityEnabled(true)
        xl.position = XAxis.XAxisPosition.BOTTOM
        xl.textColor = context.getColor(R.color.toolbar_gray_border)
        xl.setAvoidFirstLastClipping(true)
        xl.setGranularityEnabled(true)
        xl.setGridColor(context.getColor(R.color.aqua_500))
        
        // Re-attached on every draw so this chart's point reports reach this holder's overlay.
        lineChart.setDataListener(dataListener)
        
        // 차트 데이터 생성
        val set1 = LineDataSet(chartInfo.entries, "", chartInfo.flags)
        set1.setColor(context.getColor(R.color.toolbar_gray_border))
        set1.setCircleColors(chartInfo.colors)
        set1.setDrawCircles(true)
        set1.setCircleRadius(AppUtils.dpFloat(context, 6f))
        set1.setFlags(chartInfo.flags)
        set1.setSizes(chartInfo.sizes)
        set1.setCircleHoleRadius(AppUtils.dpFloat(context, 4f))
        set1.setDrawCircleHole(true)
        set1.setDrawFilled(true)
        set1.setLineWidth(1f)
        set1.setValueTextSize(10f)
        set1.setDrawValues(true)
        set1.setHighlightEnabled(false)
        set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_red_gradient))
        // Smoothed curve with a gradient fill; values are drawn only where
        // SubscribeChartValueFormatter returns text, which is at the min and max points.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        set1.setCubicIntensity(0.2F)
        set1.setValueTextColors(chartInfo.colors)
        set1.setChartType("main")
        set1.setValueFormatter(SubscribeChartValueFormatter(chartInfo))
        
        val data = LineData()
        data.addDataSet(set1)
        lineChart.setData(data)
        lineChart.invalidate()
    }
    
    // 차트 축 단위
    var chartRange: Int = 100

    // 최신 그래프 요청 번호
    private var graphRequestId: Int = 0
    
    /**
     * 차트 정보 생성
     */
    fun buildChartInfo(vo: SubscriptListData.PriceGraph, period: Int): ChartInfo {
        // Copies the extremes, sets chartRange from the price span and finds the selected point.
        // It then adds one label and one entry per range, with x equal to the range's index, and a
        // second pass picks colour, flag and size per entry. It changes each PriceRange in vo
        // (period, isSelected, label), so the stored graph keeps the last chart's selection.
        val chartInfo = ChartInfo()
        chartInfo.maxValue = vo.maxPrice
        chartInfo.minValue = vo.minPrice
        chartInfo.minDate = vo.minDate
        chartInfo.maxDate = vo.maxDate
        // calcAxisUnit turns the span into an axis unit; its comment has examples.
        chartRange = calcAxisUnit(vo.maxPrice - vo.minPrice)
        // s is the text of the range nearest to zzimDate, or empty when no point applies.
        val s = findNearestDate(vo.ranges, vo.zzimDate, vo.zzimPrice)
        
        var i = 0
        for (dataPricerange in vo.ranges) {
            chartInfo.labels.add(dataPricerange.text)
            dataPricerange.period = period
            dataPricerange.isSelected = false
            
            // A range is marked only when its text equals s and zzimPrice is positive; its label
            // then holds zzimPrice as text.
            if (s.isNotEmpty() && s == dataPricerange.text && vo.zzimPrice > 0) {
                dataPricerange.isSelected = true
                dataPricerange.label = vo.zzimPrice.toString()
            }
            
            // Each entry's data is its PriceRange, which the second pass and the value formatter
            // read back.
            chartInfo.entries.add(
                Entry(
                    i.toFloat(),
                    dataPricerange.price,
                    ContextCompat.getDrawable(context, R.drawable.icon_chart_point)
                    ,dataPricerange
                )
            )
            i++
        }
        
        // Every point gets the same size: 44dp on narrow screens, 20dp otherwise.
        val textSize: Float = if (isNarrowScreen) {
            44f
        } else {
            20f
        }
        
        for (dataPricerange in chartInfo.entries) {
            val data = dataPricerange.data
            if (data is SubscriptListData.PriceRange) {
                val e = data
                // Colours in priority order: the min-date point is black, the selected point is
                // red, and a max-date point that is not the selected one is blue. All others are
                // gray, and only gray points get flag true. When the selected point is itself the
                // max point, no point turns blue.
                if (e.text == chartInfo.minDate) {
                    chartInfo.colors.add(context.getColor(R.color.black_500))
                    chartInfo.flags.add(false)
                    chartInfo.sizes.add(AppUtils.dpFloat(context, textSize))
                } else {
                    if (s.isNotEmpty() && e.text == s) {
                        chartInfo.colors.add(context.getColor(R.color.red_500))
                        chartInfo.flags.add(false)
                        chartInfo.sizes.add(AppUtils.dpFloat(context, textSize))
                    } else if (chartInfo.maxDate == s || e.text != chartInfo.maxDate) {
                        chartInfo.colors.add(context.getColor(R.color.toolbar_gray_border))
                        chartInfo.flags.add(true)
                        chartInfo.sizes.add(AppUtils.dpFloat(context, textSize))
                    } else {
                        chartInfo.colors.add(context.getColor(R.color.blue_500))
                        chartInfo.flags.add(false)
                        chartInfo.sizes.add(AppUtils.dpFloat(context, textSize))
                    }
                }
            }
        }
        
        return chartInfo
    }
    
    /**
     * 가장 가까운 날짜 찾기
     */
    fun findNearestDate(range: List<SubscriptListData.PriceRange>, zzimDate: String, day: Long): String {
        // Returns the text of the range nearest in time to zzimDate. It returns an empty string
        // when the list is empty, day is not positive, zzimDate lies outside the first-to-last
        // span, or any parse throws. Range texts go through normalizeDate; zzimDate only has its
        // dots removed.
        try {
            if (range.isNotEmpty() && day > 0) {
                val min = range.first().text
                val max = range.last().text
                val sdf = SimpleDateFormat("yyyyMMdd")
                val minTime = sdf.parse(normalizeDate(min))?.time
                val maxTime = sdf.parse(normalizeDate(max))?.time
                val dateTime = sdf.parse(zzimDate.replace(".", ""))?.time
                
                // The first and last ranges bound the span, so the list must run from oldest to
                // newest.
                if (minTime!! <= dateTime!! && maxTime!! >= dateTime!!) {
                    var index = -1
                    var diff = Long.MAX_VALUE

                    for ((i, item) in range.withIndex()) {

                        val otherTime = sdf.parse(normalizeDate(item.text))?.time
                        // Using >= lets a later range win a tie. Example: points on day 1 and day
                        // 11 with zzimDate on day 6 are both 5 days away, so the day-11 text is
                        // returned.
                        if (otherTime != null && diff >= abs(otherTime - dateTime)) {
                            diff = abs(otherTime - dateTime)
                            index = i
                        }
                    }
                    // The nearest match, including the first point, is returned.
                    if (index >= 0) {
                        return range[index].text
                    }
                }
            }
        } catch (e: Exception) {
        }
        return ""
    }
    
    /**
     * Parsing 실패하는 날짜 보정
     */
    fun normalizeDate(dd: String): String {
        // Three dot-separated parts become yyyyMMdd by padding one-character month and day parts
        // with a leading zero; for example, a year followed by .3.7 becomes that year plus 0307.
        // Any other part count returns only the first part, unless the text contains the marker
        // checked below, which yields today's date in yyyyMMdd.
        var date = ""
        val temp = dd.split(".").toTypedArray()
        date = temp[0]
        
        if (temp.size == 3) {
            for (idx in 1..<temp.size) {
                val tStr = temp[idx]
                if (tStr.length == 1) {
                    date += "0" + tStr
                } else {
                    date += tStr
                }
            }
        } else {
            if (dd.contains("현재")) {
                date = SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date()).toString()
            }
        }
        return date
    }
    
    // ==================== 기간 선택 메서드 ====================
    
    /**
     * 기간별 그래프 로드
     */
    fun loadPeriodGraph(modelNo: String, period: Int) {
        // Hides the overlay and selects the tab matching period before any network work. A period
        // other than 1M, 3M or 6M leaves all three tabs unselected.
        currentPriceLabel.visibility = View.GONE
        chartVLine.visibility = View.GONE
        chartHLine.visibility = View.GONE
        
        setTabStyle(oneMonthText, period == PERIOD_1M, oneMonthUnderline)
        setTabStyle(threeMonthText, period == PERIOD_3M, threeMonthUnderline)
        setTabStyle(sixMonthText, period == PERIOD_6M, sixMonthUnderline)
        
        // Needs a MinovoBaseActivity context; otherwise nothing loads and the tabs keep the style set
        // above.
        val requestId = ++graphRequestId
        // The request number is taken before the activity check, so even when nothing is sent, any
        // earlier pending reply becomes stale.
        val activity = context as? MinovoBaseActivity
        activity?.let { act ->
            act.lifecycleScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher; the two tracking values are sent as t1 and pd.
                val response = Utilk.getTrackingParams(act)
                
                val params = HashMap<String, String>()
                params["t1"] = response.first
                params["pd"] = response.second
                params["modelno"] = modelNo
                // The raw period code goes out as the month parameter.
                params["month"] = period.toString()
                
                val call = RetrofitProvider
                    .getInstance(act)
                    .createGsonService(MainApi::class.java, true)
                    .getSubscribeDetail(params)
                
                // The callback keeps the requestId captured above and compares it with the
                // holder's current number when the reply arrives.
                RxHelper.subscribeWithCallback(call, SubscribeInfoCallback(this@SubScriptChartMotherHolder, act, requestId))
            }
        }
    }
    
    /**
     * 탭 스타일 설정
     */
    fun setTabStyle(tv: TextView, selected: Boolean, underv: View) {
        // A selected tab gets dark text and a visible underline; an unselected one gets gray text
        // and its underline removed from the layout.
        if (selected) {
            tv.setTextColor(Color.parseColor("#222222"))
            underv.visibility = View.VISIBLE
        } else {
            tv.setTextColor(Color.parseColor("#999999"))
            underv.visibility = View.GONE
        }
    }
    
    /**
     * API 콜백
     */
    private class SubscribeInfoCallback(private val holder: SubScriptChartMotherHolder, private val activity: MinovoBaseActivity, private val requestId: Int) : ApiCallback<String> {
        
        /**
         * Both failure and success return early when a newer load or bind has bumped
         * graphRequestId, so a slow reply cannot replace the current chart.
         */
        override fun onFailure(error: Throwable) {
            error.printStackTrace()
            if (requestId != holder.graphRequestId) return
            holder.showEmptyState()
        }
        
        override fun onSuccess(result: String?) {
            if (requestId != holder.graphRequestId) return
            result?.let { data ->
                try {
                    // Expects an object with a boolean success and a data object shaped like
                    // GraphCategory. A missing field or non-object body throws, and the catch
                    // below shows the empty state.
                    val json = JsonParser().parse(data.trim()).getAsJsonObject()
                    if (json.get("success").getAsBoolean()) {
                        val gson = GsonBuilder().serializeNulls().create()
                        val response = gson.fromJson<SubscriptListData.GraphCategory>(json.get("data"), SubscriptListData.GraphCategory::class.java)
                        
                        // Empty ranges show the empty state, but the category link below is still
                        // updated.
                        if (response.graph.ranges.isNotEmpty()) {
                            // Always passes PERIOD_2Y as the period stamped on the ranges,
                            // whichever tab started the load.
                            val chartInfo = holder.buildChartInfo(response.graph, PERIOD_2Y)
                            holder.drawChart(chartInfo)
                        } else {
                            holder.showEmptyState()
                        }
                        
                        val cate = CategoryController.getInstance(activity).findCategoryByCode(response.categoryCode)
                        if (cate == null) {
                            holder.linkText.text = Html.fromHtml(activity.resources.getString(R.string.goods_cate_special).format(response.categoryName))
                            holder.linkText.tag = response.categoryCode
                        } else {
                            holder.linkText.text = Html.fromHtml(activity.resources.getString(R.string.goods_cate_special).format(cate.name))
                            holder.linkText.tag = cate.code
                        }
                        holder.linkText.setOnClickListener(holder)
                    } else {
                        holder.showEmptyState()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    holder.showEmptyState()
                }
            } ?: run {
                holder.showEmptyState()
            }
        }
    }
    
    /**
     * 빈 상태 표시
     */
    fun showEmptyState() {
        // Replaces the chart with emptyLayout and hides the overlay; the next drawChart reverses
        // this.
        lineChart.clear()
        lineChart.visibility = View.GONE
        emptyLayout.visibility = View.VISIBLE
        chartHLine.visibility = View.GONE
        chartVLine.visibility = View.GONE
        currentPriceLabel.visibility = View.GONE
    }
    
    /**
     * 축 단위 계산
     */
    fun calcAxisUnit(avgValuePow: Float): Int {
        // Picks the axis unit from the price span. Zero or below gives 1000, under 10000 gives
        // 1000, under 100000 gives 10000, under 1000000 gives 100000, and anything larger gives
        // 1000000. Example: a span of 12000 gives 10000, so drawChart pads the Y axis by 10000 on
        // each side and sets the top guide 1000 above the max.
        var calcValue = 1000
        if (avgValuePow > 0) {
            if ((avgValuePow / 1000).toInt() <= 0) {
                calcValue = 1000
            } else if ((avgValuePow / 10000).toInt() <= 0) {
                calcValue = 1000
            } else if ((avgValuePow / 100000).toInt() <= 0) {
                calcValue = 10000
            } else if ((avgValuePow / 1000000).toInt() <= 0) {
                calcValue = 100000
            } else {
                calcValue = 1000000
            }
        }
        return calcValue
    }
    
    // ==================== 클릭 이벤트 핸들러 ====================
    
    override fun onClick(view: View?) {
        // Dispatches by view id, and each branch casts the tag set by bindItem or the callback: a
        // category code String, a modelNo String, or the Item itself.
        view?.let { v ->
            when (v.id) {
                R.id.link_text -> {
                    // An empty code does nothing; otherwise LpActivity opens with the code as the
                    // cate extra and an analytics event is sent.
                    val cate_code = v.tag as String
                    if (cate_code.isNotEmpty()) {
                        val intent = Intent(context, LpActivity::class.java)
                        intent.putExtra("cate", cate_code)
                        (context as MinovoBaseActivity).startActivityWithAnimation(intent, -1)
                        // Analytics: 카테고리 이동 버튼 탭
                        ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent(pageName, "card_ext_cate")
                    }
                }
                // Each tab click styles the tabs, sends one event and reloads; loadPeriodGraph
                // then applies the same tab styling again.
                R.id.one_month_layout -> {
                    val modelNo = v.tag as String
                    setTabStyle(oneMonthText, true, oneMonthUnderline)
                    setTabStyle(threeMonthText, false, threeMonthUnderline)
                    setTabStyle(sixMonthText, false, sixMonthUnderline)
                    // Analytics: 기간 탭
                    ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent(pageName, "card_ext_tab")
                    loadPeriodGraph(modelNo, PERIOD_1M)
                }
                R.id.three_month_layout -> {
                    val modelNo = v.tag as String
                    setTabStyle(oneMonthText, false, oneMonthUnderline)
                    setTabStyle(threeMonthText, true, threeMonthUnderline)
                    setTabStyle(sixMonthText, false, sixMonthUnderline)
                    // Analytics: 기간 탭
                    ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent(pageName, "card_ext_tab")
                    loadPeriodGraph(modelNo, PERIOD_3M)
                }
                R.id.six_month_layout -> {
                    val modelNo = v.tag as String
                    setTabStyle(oneMonthText, false, oneMonthUnderline)
                    setTabStyle(threeMonthText, false, threeMonthUnderline)
                    setTabStyle(sixMonthText, true, sixMonthUnderline)
                    // Analytics: 기간 탭
                    ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent(pageName, "card_ext_tab")
                    loadPeriodGraph(modelNo, PERIOD_6M)
                }

                R.id.goods_layout -> {
                    // Flips isExpanded on the item so the next bind restores the same state, and
                    // expanding also asks TabMySubscribeListAdapter to scroll to it. The chart is
                    // not reloaded here; it was already drawn or requested during bind.
                    val item = v.tag as SubscriptListData.Item
                    item.isExpanded = !item.isExpanded
                    
                    if (item.isExpanded) {
                        lowestPriceText.text = "가격 추이 닫기"
                        lowestPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_black, 0)
                        chartContainer.visibility = View.VISIBLE
                        // Analytics: 그래프 펼치기
                        ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent(pageName, "graph_unfold")
                        (adapter as? TabMySubscribeListAdapter)?.scrollToItem(item)
                    } else {
                        lowestPriceText.text = "가격 추이 보기"
                        lowestPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0)
                        chartContainer.visibility = View.GONE
                        // Analytics: 그래프 접기
                        ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent(pageName, "graph_fold")
                    }
                }
            }
        }
    }
}

/*
 * Renders the order-list filter as a bottom sheet with a period chooser, a status radio group and
 * a shop checklist, and turns the choices into a search on OrderPresenter. Period and status
 * choices go into selectFromDate/selectToDate and the radio group; the search button turns them
 * into SQL-like " and ..." clauses passed to mPresenter.search. The shop chips come from
 * CombinedBottomShopAdapter, whose list[0] is always the "전체" entry. mPresenter.selected is the
 * shared record of applied choices that selectPeriodButton, the search handler and
 * restoreSelections read and rewrite. setPresenter must run before initFilter, and loadShopList
 * must have created the adapter before saveBackup, restoreBackup or resetFilter run.
 */
package com.minovo.android.combinedoder

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.combinedoder.CombinedOrderVo.FilterMonth
import com.minovo.android.combinedoder.CombinedOrderVo.ShopGroupVo
import com.minovo.android.combinedoder.CombinedOrderVo.ShopManagerVo
import com.minovo.android.util.DateUtils
import com.minovo.android.views.BaseBottomView
import com.minovo.android.views.RadioGridGroup
import com.minovo.android.views.holder.GenericViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.AppLog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Bottom-sheet filter view that handles every click of its child views itself through onClick.
 */
class CombinedOrderBottomView : BaseBottomView, View.OnClickListener {


    lateinit var adapter: CombinedBottomShopAdapter
    lateinit var inflater: LayoutInflater
    /**
     * The view currently highlighted as the period: one of the four month buttons, or one of the
     * two date TextViews when a custom range is active.
     */
    var selectMonth: View? = null
    var mPresenter: OrderPresenter? = null
    /**
     * Shows the end date of the range (today by default) in yy.MM.dd form, and opens the end-date
     * calendar when tapped.
     */
    private var fromDateText: TextView? = null
    /**
     * Shows the start date of the range in yy.MM.dd form, and opens the start-date calendar when
     * tapped.
     */
    private var toDateText: TextView? = null
    lateinit var scrollOrder: NestedScrollView
    /**
     * The *Back fields hold a snapshot taken by saveBackup so that a close button can undo edits
     * made after it.
     */
    var selectMonthBack: View? = null
    var selectFromDateBack: String = ""
    var selectToDateBack: String = ""
    var selectState = 0
    /**
     * Holds the index of the checked radio inside stateRadioGroup, which restoreBackup uses to
     * re-check the same child.
     */
    var selectStateBack = 0
    var cv_calender: CalendarView? = null
    var mShoppingmallListData: ArrayList<ShopManagerVo> = ArrayList()
    /**
     * Start and end of the range in yyyy-MM-dd form; these, not the display texts, are the values
     * sent to search.
     */
    var selectFromDate: String = ""
    var selectToDate: String = ""
    var deviceWidth = 360
    /**
     * Holds the text of toDateText (the start date) despite its name, and selectToTextBack holds
     * fromDateText; restoreBackup writes them back crosswise, so the pair stays consistent.
     */
    var selectFromTextBack = ""
    var selectToTextBack = ""
    /**
     * One flag per adapter item, in adapter order; restoreBackup reads it by index, so the shop
     * list must not change between saving and restoring.
     */
    var selectMallBack: ArrayList<Boolean> = ArrayList()


    constructor(context: Context) : super(context) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView(context)
    }


    /**
     * Snapshots the current filter each time the sheet is dismissed, so the next close button
     * restores these values.
     */
    override fun onDismiss() {
        saveBackup()
        super.onDismiss()
    }

    /**
     * Must be called before initFilter, restoreSelections, resetFilter or any click that logs,
     * because those use mPresenter!! and throw while it is null.
     */
    fun setPresenter(presenter: OrderPresenter) {
        mPresenter = presenter
    }

    /**
     * Resets the period to three months and the status to total, then builds the shop list from
     * the presenter's model.
     */
    fun initFilter() {
        selectPeriodButton(findViewById(R.id.dateRadioThreeMonth))
        findViewById<RadioGridGroup>(R.id.stateRadioGroup).check(R.id.stateRadioButtonTotal)
        loadShopList()
    }

    fun saveBackup() {
        selectMonthBack = selectMonth
        selectStateBack = selectState
        selectFromDateBack = selectFromDate
        selectToDateBack = selectToDate
        selectFromTextBack = toDateText?.text.toString()
        selectToTextBack = fromDateText?.text.toString()
        val radioGroup = findViewById<RadioGridGroup>(R.id.stateRadioGroup)
        // Overwrites the value copied from selectState with the position of the checked child, so
        // any non-RadioButton child in the group makes the cast throw.
        for (i in 0..radioGroup.childCount - 1) {
            val stateRadio = radioGroup.getChildAt(i) as RadioButton
            if (stateRadio.isChecked) {
                selectStateBack = i
            }
        }
        selectMallBack.clear()
        for (j in adapter.list) {
            selectMallBack.add(j.selected)
        }
    }

    /**
     * Needs the adapter from loadShopList and a saveBackup taken over the same list; if
     * selectMallBack is shorter than adapter.list, get(i) throws.
     */
    fun restoreBackup() {
        // A null snapshot makes selectPeriodButton do nothing, so the period highlight is left as
        // it is.
        selectPeriodButton(selectMonthBack)
        selectMonth = selectMonthBack
        selectState = selectStateBack
        selectFromDate = selectFromDateBack
        selectToDate = selectToDateBack
        toDateText?.text = selectFromTextBack
        fromDateText?.text = selectToTextBack
        val radioGroup = findViewById<RadioGridGroup>(R.id.stateRadioGroup)
        val stateRadio = radioGroup.getChildAt(selectStateBack) as RadioButton
        stateRadio.isChecked = true
        for ((i, j) in adapter.list.withIndex()) {
            j.selected = selectMallBack.get(i)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Scrolls back to the top before hiding, so the sheet opens at the top next time.
     */
    fun resetScrollAndHide(hideDelay: Long) {
        scrollOrder.scrollTo(0, 0)
        hide(hideDelay)
    }


    /**
     * 화면 초기화
     */
    fun setupView(context: Context) {
        inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.combined_view_bottom_filter, this, true)

        findViewById<LinearLayout>(R.id.closeLayout).also { closeView = it }.setOnClickListener(this)

        fromDateText = rootView.findViewById<TextView?>(R.id.fromDateTextView)
        fromDateText?.setOnClickListener(this)

        toDateText = rootView.findViewById<TextView?>(R.id.toDateTextView)
        toDateText?.setOnClickListener(this)

        findViewById<LinearLayout>(R.id.close_order_filter).setOnClickListener(this)


        setupPeriodViews()

        findViewById<TextView>(R.id.titleText).setText("상세조회");
        findViewById<TextView>(R.id.titleText).setTextColor(Color.parseColor("#222222"));

        // The width comes from the host only when the context implements BaseActivity.
        // Otherwise the cast fails and 360 stays.
        try {
            deviceWidth = (context as BaseActivity).getDesigndeviceWidth()
        } catch (e: Exception) {
        }

        findViewById<ImageView>(R.id.ivFromCalendar).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivToCalendar).setOnClickListener(this)

        scrollOrder = findViewById<NestedScrollView>(R.id.scroll_order)
        cv_calender = findViewById<CalendarView>(R.id.cvCalender)


        // The calendar allows picks from five years back to five years ahead of now.
        val minDate: Calendar = Calendar.getInstance()
        minDate.add(Calendar.YEAR, -5)
        val maxDate: Calendar = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, 5)
        cv_calender?.minDate = minDate.time.time
        cv_calender?.maxDate = maxDate.time.time
        // "yy.MM.dd" is the display format of the date texts and "yyyy-MM-dd" the format of the
        // values sent to search; both are parsed back in several places, so a change to either
        // must match.
        var dateFormat: SimpleDateFormat = SimpleDateFormat("yy.MM.dd")
        var dateFormatApp: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        var dateTime = dateFormat.format(Calendar.getInstance().time.time)
        var dateTimeApp = dateFormatApp.format(Calendar.getInstance().time.time)
        // The default range is the last three months: the end is today and the start is the same
        // moment three months earlier, matching the preselected dateRadioThreeMonth.
        fromDateText?.text = dateTime
        selectToDate = dateTimeApp

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -3)
        selectFromDate = DateUtils.dateFormat("yyyy-MM-dd", Locale.KOREA).format(calendar.time)
        toDateText?.text = DateUtils.dateFormat("yy.MM.dd", Locale.KOREA).format(calendar.time)

        cv_calender?.setOnDateChangeListener(object : CalendarView.OnDateChangeListener {
            override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {

                var dateFormat: SimpleDateFormat = SimpleDateFormat("yy.MM.dd")
                // CalendarView months are zero-based, hence month + 1; the picked day parses to
                // midnight, so picking today compares as earlier than now and is accepted as it
                // is.
                val selectDate: Date = dateFormat.parse("$year.${month + 1}.$dayOfMonth")
                val todayDate: Date = Calendar.getInstance().time
                // Reads the shared periodMode set by the click that opened the calendar, to decide
                // which end of the range the pick changes.
                when (periodMode) {
                    //기간 시작일 선택
                    0 -> {
                        val dateFormatApp: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                        val pastPresent = selectDate.compareTo(todayDate)

                        var fromDateText = fromDateText?.text.toString()
                        val pastComparison = selectDate.compareTo(dateFormat.parse(fromDateText))


                        // A start date later than the current end is pulled back to the end date;
                        // a start in the future becomes today; any other pick is kept. Example:
                        // with the end showing today, picking tomorrow as start sets the start to
                        // today.
                        if (pastComparison > 0) {
                            selectFromDate = dateFormatApp.format(dateFormat.parse(fromDateText))
                            toDateText?.text = dateFormat.format(dateFormat.parse(fromDateText))
                        } else {
                            if (pastPresent > 0) {
                                selectFromDate = dateFormatApp.format(todayDate)
                                toDateText?.text = dateFormat.format(todayDate)
                            } else {
                                selectFromDate = dateFormatApp.format(selectDate)
                                toDateText?.text = dateFormat.format(selectDate)
                            }
                        }
                    }
                    //기간 종료일 선택
                    else -> {
                        val dateFormatApp: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                        var toDateText = toDateText?.text.toString()

                        // pastDate is the current start date, read back from the start display
                        // text.
                        val pastDate = dateFormat.parse(toDateText!!)
                        val pastPresent = selectDate.compareTo(todayDate)
                        val pastComparison = selectDate.compareTo(pastDate)

                        // An end date in the future becomes today; an end before the start is
                        // raised to the start date; any other pick is kept, so the range never
                        // runs backwards.
                        if (pastPresent > 0) {
                            selectToDate = dateFormatApp.format(todayDate)
                            fromDateText?.text = dateFormat.format(todayDate)
                        } else {
                            if (pastComparison < 0) {
                                selectToDate = dateFormatApp.format(pastDate)
                                fromDateText?.text = dateFormat.format(pastDate)
                            } else {
                                selectToDate = dateFormatApp.format(selectDate)
                                fromDateText?.text = dateFormat.format(selectDate)
                            }
                        }
                    }
                }
                // Closes the calendar overlay after each pick, whichever branch ran.
                findViewById<LinearLayoutCompat>(R.id.calendarFrame).visibility = View.GONE

            }
        })


        findViewById<LinearLayoutCompat>(R.id.calendarFrame).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.searchbutton).setOnClickListener(this)
        // Each month button's tag is its span in months; selectPeriodButton reads the tag as an
        // Int to compute the start date.
        selectMonth = findViewById(R.id.dateRadioThreeMonth)
        findViewById<TextView>(R.id.dateRadioOneMonth).tag = 1
        findViewById<TextView>(R.id.dateRadioOneMonth).setOnClickListener(this)
        selectMonth?.tag = 3
        selectMonth?.setOnClickListener(this)
        findViewById<TextView>(R.id.dateRadioSixMonth).tag = 6
        findViewById<TextView>(R.id.dateRadioSixMonth).setOnClickListener(this)
        findViewById<TextView>(R.id.dateRadioOneTwelve).tag = 12
        findViewById<TextView>(R.id.dateRadioOneTwelve).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.orderSearchButton).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.resetButton).setOnClickListener(this)

        val stateRadioGroup = findViewById<RadioGridGroup>(R.id.stateRadioGroup)
        stateRadioGroup.check(R.id.stateRadioButtonTotal)
        // Logs the tag of whichever radio is now checked; a null presenter, a
        // non-AppCompatRadioButton child or a non-String tag throws and is only printed.
        stateRadioGroup.setOnCheckedChangeListener { group, checkID ->
            try {
                for (i in 0 until group!!.childCount) {
                    val stateRadio = group.getChildAt(i) as AppCompatRadioButton
                    if (stateRadio.isChecked) {
                        val tag = stateRadio.tag as String
                        mPresenter!!.logEvent("orderlist", "filter_status_select", tag)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Dispatches every click inside the sheet by view id; most branches use mPresenter!!, so
     * clicks before setPresenter throw.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.closeLayout -> {
                // Both close controls hide the search layer and restore the last snapshot, which
                // discards edits made since it; only close_order_filter also logs the exit.
                var rootView = rootView.findViewById<FrameLayout>(R.id.searchLayer)
                rootView.visibility = View.GONE
                restoreBackup()
                resetScrollAndHide(300)
            }

            R.id.close_order_filter -> {
                var rootView = rootView.findViewById<FrameLayout>(R.id.searchLayer)
                rootView.visibility = View.GONE

                restoreBackup()
                resetScrollAndHide(300)
                mPresenter!!.logAction("orderlist", "filter_exit")
            }

            R.id.toDateTextView,
            R.id.ivFromCalendar -> {
                // The start-date text and the from-calendar icon both open the calendar for the
                // start date.
                periodMode = 0
                // The calendar date is set before selectPeriodButton runs, because that method
                // copies the calendar's current date into the custom FilterMonth.
                cv_calender?.date = DateUtils.dateFormat("yyyy-MM-dd", Locale.KOREA).parse(selectFromDate).time
                selectPeriodButton(findViewById(R.id.toDateTextView))
                rootView.findViewById<LinearLayoutCompat>(R.id.calendarFrame).visibility = View.VISIBLE
                mPresenter!!.logEvent("orderlist", "filter_period_select", "99")
            }

            R.id.fromDateTextView,
            R.id.ivToCalendar -> {
                // The end-date text and the to-calendar icon open the calendar for the end date,
                // with the current end value preset.
                periodMode = 1
                cv_calender?.date = DateUtils.dateFormat("yyyy-MM-dd", Locale.KOREA).parse(selectToDate).time
                selectPeriodButton(findViewById(R.id.fromDateTextView))
                rootView.findViewById<LinearLayoutCompat>(R.id.calendarFrame).visibility = View.VISIBLE
                mPresenter!!.logEvent("orderlist", "filter_period_select", "99")
            }
            // Tapping the dimmed frame outside the calendar closes it without changing any date.
            R.id.calendarFrame -> {
                findViewById<LinearLayoutCompat>(R.id.calendarFrame).visibility = View.GONE
            }

            R.id.dateRadioOneMonth -> {
                mPresenter!!.logEvent("orderlist", "filter_period_select", "1")
                selectPeriodButton(findViewById(view.id))

            }
            R.id.dateRadioThreeMonth -> {
                mPresenter!!.logEvent("orderlist", "filter_period_select", "3")
                selectPeriodButton(findViewById(view.id))
            }
            R.id.dateRadioSixMonth -> {
                mPresenter!!.logEvent("orderlist", "filter_period_select", "6")
                selectPeriodButton(findViewById(view.id))
            }
            R.id.dateRadioOneTwelve -> {
                mPresenter!!.logEvent("orderlist", "filter_period_select", "12")
                selectPeriodButton(findViewById(view.id))
            }

            R.id.resetButton -> {
                resetFilter()
                mPresenter!!.logAction("orderlist", "filter_reset")
            }

            // Rebuilds the status and shop entries of mPresenter.selected from the current UI,
            // builds the extra query clause, runs the search and hides the sheet.
            R.id.orderSearchButton -> {
                mPresenter?.apply {
                    // filterIsInstance returns a new list, so removing from selected while looping
                    // over it does not disturb the loop.
                    for (item in mPresenter!!.selected.filterIsInstance<AppCompatRadioButton>()) {
                        mPresenter!!.selected.remove(item)
                    }
                    for (item in mPresenter!!.selected.filterIsInstance<ShopManagerVo>()) {
                        mPresenter!!.selected.remove(item)
                    }
                    val radioGroup = findViewById<RadioGridGroup>(R.id.stateRadioGroup)
                    var state = ""
                    for (i in 0..radioGroup.childCount - 1) {
                        val radio = radioGroup.getChildAt(i) as RadioButton
                        if (radio.isChecked) {

                            // Maps the checked radio's label to a clause on isCancel/isComplete;
                            // "전체" and any unknown label add no clause.
                            when (radio.text.toString()) {
                                "전체" -> state = ""
                                "배송준비중/배송중" -> state = " and isCancel = 'false' and isComplete = 'false' \n"
                                "배송완료" -> state = " and isCancel = 'false' and isComplete = 'true' \n"
                                "취소/교환/반품" -> state = " and isCancel = 'true'\n"
                            }
                            // Only radios whose tag parses to a positive number are recorded in
                            // selected; a tag that is not a number throws.
                            if ((radio.tag as String).toInt() > 0) {
                                mPresenter!!.selected.add(radio)
                            }
                        }
                    }

                    val selectedShop = StringBuffer()
                    selectedShop.append(" and shop in(")
                    var shopISIn = false

                    // When the "전체" entry at index 0 is selected, the shop code of every item
                    // whose shopId is not 0 goes into the clause; otherwise only checked items,
                    // which are also recorded in selected.
                    if (adapter.list[0].selected) {
                        for (j in adapter.list) {
                            if (!j.shopId().equals(0)) {
                                val pmid = j.browserData?.logo()?.shopCode()
                                selectedShop.append("'$pmid' ,")
                                shopISIn = true
                            }
                        }
                    } else {
                        val shopLayout = adapter.list

                        for (j in shopLayout) {
                            if (j.selected) {
                                if (!j.shopId().equals(0)) {
                                    shopISIn = true
                                    val pmid = j.browserData?.logo()?.shopCode()
                                    selectedShop.append("'$pmid' ,")
                                    mPresenter!!.selected.add(j)
                                }
                            }
                        }
                    }

                    var selectedShopQ = ""

                    if (shopISIn) {
                        // Drops the trailing comma. Example: shop codes A and B give " and shop
                        // in('A' ,'B' ," and then " and shop in('A' ,'B'  ) \n"; with no shop
                        // codes added the clause stays empty.
                        if (selectedShop.last().toString() == ",") {
                            selectedShopQ = selectedShop.substring(0, selectedShop.length - 1) + " ) \n"
                        } else
                            selectedShopQ = "$selectedShop ) \n"
                    }
                    AppLog.log("[getListSelectDataFromPurchaseList ] $selectedShopQ")
                    // The status clause is placed before the shop clause, and the dates are the
                    // yyyy-MM-dd values, not the display texts.
                    mPresenter!!.search(mPresenter!!.purchaseList, selectFromDate, selectToDate, state + selectedShopQ)
                    var rootView = rootView.findViewById<FrameLayout>(R.id.searchLayer)
                    rootView.visibility = View.GONE
                    resetScrollAndHide(300)
                }
                mPresenter!!.logAction("orderlist", "filter_search")
            }

            R.id.searchbutton -> {
            }
            else -> {
            }
        }
    }

    /**
     * Moves the period highlight from selectMonth to b and updates the FilterMonth entries in
     * mPresenter.selected; null b is ignored.
     */
    fun selectPeriodButton(b: View?) {
        if (b != null) {
            // Each call first drops every FilterMonth from selected, so at most the entry added
            // below survives from this method.
            mPresenter!!.selected.filterIsInstance<FilterMonth>().forEach { mPresenter!!.selected.remove(it) }
            // Un-highlights the previous choice: a month button is restyled alone, while the two
            // date texts share one layout and two icons.
            if (selectMonth?.id != R.id.toDateTextView && selectMonth?.id != R.id.fromDateTextView) {
                selectMonth?.setBackgroundResource(R.drawable.combined_shape_filter_date_button)
                val datebrn = selectMonth as? TextView
                datebrn?.setTextColor(Color.parseColor("#222222"))
            } else {
                findViewById<LinearLayoutCompat>(R.id.pastDateLayout).setBackgroundResource(R.drawable.combined_shape_filter_date_button)
                toDateText?.setTextColor(Color.parseColor("#222222"))
                fromDateText?.setTextColor(Color.parseColor("#222222"))
                findViewById<ImageView>(R.id.ivFromCalendar).setColorFilter(Color.parseColor("#222222"))
                findViewById<ImageView>(R.id.ivToCalendar).setColorFilter(Color.parseColor("#222222"))
            }
            if (b.id == R.id.fromDateTextView || b.id == R.id.toDateTextView) {
                findViewById<LinearLayoutCompat>(R.id.pastDateLayout).setBackgroundResource(R.drawable.combined_shape_filter_select_date_button)
                toDateText?.setTextColor(Color.parseColor("#3588f3"))
                fromDateText?.setTextColor(Color.parseColor("#3588f3"))
                findViewById<ImageView>(R.id.ivFromCalendar).setColorFilter(Color.parseColor("#3588f3"))
                findViewById<ImageView>(R.id.ivToCalendar).setColorFilter(Color.parseColor("#3588f3"))
                // A custom range records the calendar's current date in milliseconds as startDate
                // or endDate, depending on which text was tapped, and b as the view to restore
                // later.
                mPresenter!!.createFilterMonth().apply {
                    if (b.id == R.id.toDateTextView)
                        startDate = findViewById<CalendarView>(R.id.cvCalender).date.toString()
                    else
                        endDate = findViewById<CalendarView>(R.id.cvCalender).date.toString()
                    view = b
                }
            } else {
                b.setBackgroundResource(R.drawable.combined_shape_filter_select_date_button)
                val dateText = b as TextView
                dateText.setTextColor(Color.parseColor("#3588f3"))
                // The tag set in setupView gives the month count. Example: tag 6 makes the end
                // today and the start today minus six months, in both the display and yyyy-MM-dd
                // forms.
                val day = dateText.tag as Int
                val calendar = Calendar.getInstance()
                selectToDate =
                        DateUtils.dateFormat("yyyy-MM-dd", Locale.KOREA).format(calendar.time)
                fromDateText?.text =
                        DateUtils.dateFormat("yy.MM.dd", Locale.KOREA).format(calendar.time)
                calendar.add(Calendar.MONTH, day * -1)
                selectFromDate =
                        DateUtils.dateFormat("yyyy-MM-dd", Locale.KOREA).format(calendar.time)
                toDateText?.text =
                        DateUtils.dateFormat("yy.MM.dd", Locale.KOREA).format(calendar.time)

                // The three-month default adds no FilterMonth, so restoreSelections falls back to
                // the same button when none is recorded.
                if (dateText.getId() != R.id.dateRadioThreeMonth) {
                    mPresenter!!.selected.add(FilterMonth().apply {
                        label = dateText.text.toString()
                        view = b
                        isCustom = false
                        months = day
                    })
                }
            }
            // Recorded last, so the next call knows which view to un-highlight.
            selectMonth = b
        }
    }

    /**
     * Applies mPresenter.selected back onto the UI: the first FilterMonth's view or the
     * three-month default, the first recorded radio or total, and the recorded shops or just the
     * "전체" entry.
     */
    fun restoreSelections() {
        // Captured before selectPeriodButton clears the FilterMonth entries, so the recorded view
        // is still available.
        val step1 = mPresenter!!.selected.filterIsInstance<FilterMonth>()
        if (step1.size > 0) {
            val date = step1[0]
            selectPeriodButton(date.view)
        } else {
            selectPeriodButton(findViewById(R.id.dateRadioThreeMonth))
        }

        val step2 = mPresenter!!.selected.filterIsInstance<AppCompatRadioButton>()
        if (step2.size > 0) {
            val state = step2[0]
            findViewById<RadioGridGroup>(R.id.stateRadioGroup).check(state.id)
        } else {
            findViewById<RadioGridGroup>(R.id.stateRadioGroup).check(R.id.stateRadioButtonTotal)
        }

        val step3 = mPresenter!!.selected.filterIsInstance<ShopManagerVo>()
        if (step3.size > 0) {
            for ((i, j) in adapter.list.withIndex()) {
                j.selected = false
                // Shops are matched by shopId, so a recorded item matches any list item with the
                // same id even when it is a different object.
                val findShop = step3.find { o -> o.shopId() == j.shopId() }
                if (findShop != null) {
                    j.selected = true
                }
            }
        } else {
            for ((i, j) in adapter.list.withIndex()) {
                j.selected = i == 0
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing without a presenter or when the order items hold no ShopGroupVo, in which case
     * the lateinit adapter stays unassigned; null items throw through !!.
     */
    fun loadShopList() {
        mPresenter?.let { op ->

            //set shop list
            mShoppingmallListData.clear()
            val shopInfo = op.model.orderList?.items!!.find { f -> f is ShopGroupVo }
            if (shopInfo != null) {
                // The "전체" entry is inserted at index 0, ahead of the shops; the adapter and the
                // search code rely on index 0 being this entry.
                val manager = ShopManagerVo().apply { setName("전체") }
                mShoppingmallListData.add(0, manager)
                val shop = shopInfo as ShopGroupVo
                // Keeps only shops that have browser data with a non-empty state other than "gone"
                // and are visible.
                val tempList = shop.shops().filter { o -> o.browserData != null && !DateUtils.isEmpty(o.browserData!!.state) && o.browserData!!.state != "gone" && o.browserData!!.visible }


                // Shops with a group code are collapsed into one entry; shops without a group code
                // are kept as they are.
                val groupMallList = tempList.filter { o -> o.browserData!!.crawlerGroupMallCode.length > 0 }
                if (groupMallList.isNotEmpty()) {
                    try {
                        val comp = ArrayList<ShopManagerVo>()

                        comp.addAll(tempList.filter { f -> f.browserData!!.crawlerGroupMallCode.isEmpty() }.toList())
                        // The group's main shop is the one whose own mallCode equals its group
                        // code; without one, the unfiltered shop list is searched for the first
                        // grouped shop's group code.
                        var findMain = groupMallList.firstOrNull { f -> f.browserData!!.mallCode == f.browserData!!.crawlerGroupMallCode }
                        if (findMain == null) {
                            val firsrtMain = groupMallList.get(0)
                            // Any shop here without browserData throws, which drops into the catch
                            // and lists the filtered shops ungrouped.
                            val subShop = shop.shops().find { f -> firsrtMain.browserData!!.crawlerGroupMallCode == f.browserData!!.mallCode }
                            subShop?.let {
                                comp.add(it)
                            }
                        } else {
                            comp.add(findMain)
                        }
                        // Sorting covers only the shops, so the "전체" entry stays first.
                        if (comp.size > 1) {
                            comp.sortBy { it.sortOrder() }
                        }
                        mShoppingmallListData.addAll(comp)
                    } catch (e: Exception) {
                        mShoppingmallListData.addAll(tempList)
                    }
                } else {
                    mShoppingmallListData.addAll(tempList)
                }
                // Every load starts with only the "전체" entry selected.
                mShoppingmallListData.forEach { s -> s.selected = s.name() == "전체" }
                val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewFilterShop)
                // Flexbox wraps the shop checkboxes into rows, left-aligned, instead of a single
                // column.
                var manager = FlexboxLayoutManager(context).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START

                }
                recyclerView.layoutManager = manager
                // A new adapter is made on each load, so earlier references to adapter.list are no
                // longer the displayed list.
                adapter = CombinedBottomShopAdapter(mPresenter!!, context, inflater)
                adapter!!.setHasStableIds(true)
                adapter!!.replaceItems(mShoppingmallListData)

                recyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }

    }


    /**
     * Clears every applied choice in the presenter and returns the UI to three months, total
     * status and the "전체" entry only.
     */
    fun resetFilter() {
        mPresenter!!.selected.clear()
        selectPeriodButton(findViewById(R.id.dateRadioThreeMonth))
        findViewById<RadioGridGroup>(R.id.stateRadioGroup).check(R.id.stateRadioButtonTotal)
        adapter!!.list.forEach { s -> s.selected = s.name() == "전체" }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Adapter for the shop checkboxes; its selected flags are the live shop choice that search,
     * backup and reset read.
     */
    class CombinedBottomShopAdapter(val mPrsenter: OrderPresenter, var context: Context, var inflater: LayoutInflater) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var list: ArrayList<ShopManagerVo> = arrayListOf()

        /**
         * Stable ids come from each item's hashCode, so two items with the same hash share an id.
         */
        override fun getItemId(position: Int): Long {
            return list[position].hashCode().toLong()
        }

        override fun getItemViewType(position: Int): Int {
            return when (list[position]) {
                is ShopManagerVo -> SHOP_VIEW_TYPE
                else -> {
                    9999
                }
            }

        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Copies the items into its own list, so later changes to the source list do not reach the
         * adapter.
         */
        fun replaceItems(arrayList: ArrayList<ShopManagerVo>) {
            list.clear()
            this.list.addAll(arrayList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is CombinedBottomShopHolder -> {
                    holder.bind(list[position])
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                SHOP_VIEW_TYPE -> {
                    val itemView = inflater.inflate(R.layout.combined_view_checkable_shop_item, parent, false)
                    return CombinedBottomShopHolder(itemView, mPrsenter)

                }

                else -> {
                    val emptyView = inflater.inflate(R.layout.layout_empty_view, parent, false)
                    return GenericViewHolder(emptyView)
                }
            }

        }

        /**
         * Binds one shop checkbox and keeps the rule that exactly the "전체" entry, or one or more
         * real shops, stays selected.
         */
        inner class CombinedBottomShopHolder(var RootView: View, mPresenter: OrderPresenter) : RecyclerView.ViewHolder(RootView) {

            val presenter: OrderPresenter = mPresenter

            fun bind(vo: ShopManagerVo) {
                val checkBox = RootView.findViewById<CheckBox>(R.id.checkable_shop_item_name)

                vo.browserData?.let {
                    checkBox.text = it.name
                } ?:let {
                   checkBox.text = vo.name()
                }

                // Reads the flag from list[layoutPosition] rather than vo; the click handler reads
                // and writes through the same position.
                checkBox.isChecked = list[layoutPosition].selected
                checkBox.setOnClickListener {
                    if (checkBox.isChecked)
                        presenter!!.logSelectEvent("orderlist", "filter_shop_select", vo.shopId().toString())
                    else {
                        presenter!!.logAction("orderlist", "filter_shop_select_unchk")
                    }
                    list[layoutPosition].selected = checkBox.isChecked
                    // An item with shopId 0 acts as the all-shops toggle: checking it clears every
                    // other shop, checking a shop clears list[0], and unchecking the last selected
                    // item re-selects list[0].
                    if (list[layoutPosition].shopId().equals(0)) {
                        if (checkBox.isChecked) {
                            list.forEach { s -> if (!s.shopId().equals(0)) s.selected = false }
                        } else {
                            val unCheckCount = list.filter { f -> f.selected }.size
                            if (unCheckCount == 0)
                                list[0].selected = true
                        }
                    } else {
                        if (checkBox.isChecked) {
                            list[0].selected = false
                        } else {
                            val unCheckCount = list.filter { f -> f.selected }.size
                            if (unCheckCount == 0)
                                list[0].selected = true
                        }
                    }

                    // Rebinds the whole list because one click can change several items' flags.
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        val SHOP_VIEW_TYPE = 1010

        // 0: choosing the start date of the period, otherwise the end date
        var periodMode = 0
    }
}

/*
 * Binds one alarm-setting row in which a seek bar, a percent field and a price field edit the same
 * alarm price and keep each other in sync. The seek bar runs from 0 to the origin price, and the
 * percent field shows 100 minus the bar position as a percentage of that origin. Typing in a
 * focused field moves the bar through a text watcher, and each bar change rewrites whichever field
 * lacks focus and reports the comma-free price and the percent text to the parent adapter. A
 * checkbox, toggled through its surrounding row, snaps the price to the three-month minimum.
 * onBind installs the watchers and then calls settingView, which loads the values and sets up the
 * seek bar listener.
 */
package com.minovo.android.act.main.minprice

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Utils
import com.minovo.android.vo.MinpriceVo

import java.util.Locale

class AlarmSettingViewHolder(
    itemView: View,
    var context: Context,
    var parentAdapter: MinpriceSettingAdapter
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Seek bar maximum and the base for every percent calculation; set from the bound item in
     * settingView.
     */
    var originMinPrice = 0
    /**
     * Price the bar starts at when the row is bound: the stored setting price, or the three-month
     * minimum when none is stored.
     */
    var settingMinPrice = 0
    /**
     * Three-month minimum price, possibly lowered by 10 in settingView; the checkbox listener
     * applies it to the price field and the bar.
     */
    var month3 = 0
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    lateinit var chk_3month: CheckBox
    lateinit var et_minprice_set_percent: EditText
    lateinit var et_minprice_set_price: EditText
    lateinit var  sb_minprice_alarm: SeekBar

    /**
     * The current watchers are kept so that a recycled holder can remove them before adding new
     * ones; otherwise each bind would stack another watcher on the same field.
     */
    private var percentWatcher: TextWatcher? = null
    private var priceWatcher: TextWatcher? = null


    init {
        chk_3month = itemView.findViewById(R.id.chk_3month) as CheckBox
        et_minprice_set_price = itemView.findViewById(R.id.et_minprice_set_price) as EditText
        et_minprice_set_percent = itemView.findViewById(R.id.et_minprice_set_percent) as EditText
        // Both fields start unable to take focus, so they become editable only through their click
        // listeners, which turn focus back on, request it and show the keyboard.
        et_minprice_set_percent.setFocusableInTouchMode(true)
        et_minprice_set_price.setFocusableInTouchMode(true)
        et_minprice_set_percent.setFocusable(false)
        et_minprice_set_price.setFocusable(false)
        sb_minprice_alarm = itemView.findViewById(R.id.sb_minprice_alarm) as SeekBar
    }

    /**
     * Must run on every bind, because the watchers and click listeners capture this holder's views
     * and the adapter, and settingView then loads the item's values.
     */
    fun onBind(vo: MinpriceVo.AlarmSetData) {


        percentWatcher?.let { et_minprice_set_percent.removeTextChangedListener(it) }
        et_minprice_set_percent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                Utils.Print("AlarmSettingViewHolder PriceTextWatcher afterTextChanged et_minprice_set_percent >>" + s)
                try {
                    // Only edits made while the field has focus count; text set by code on an
                    // unfocused field, as the seek bar listener does, is ignored here.
                    if (et_minprice_set_percent.hasFocus()) {
                        chk_3month.isChecked = false
                        val strprice = s.toString()
                        if (Utils.isEmpty(strprice) == false) {
                            val tmpPercent = Integer.parseInt(strprice)
                            // The field holds the discount, so the bar target is the remaining
                            // share of the origin: with origin 20000 and input 30, percent is 70
                            // and the bar moves to 14000.
                            val percent = 100 - tmpPercent
                            if (percent > 100) {
                                // setText re-enters this watcher while focus remains, and the
                                // clamped text then takes the in-range branch, so the bar stays at
                                // 0 for "100" and at the maximum for "0".
                                et_minprice_set_percent.setText("100")
                                parentAdapter.setSettingrate(et_minprice_set_percent.text.toString())
                                sb_minprice_alarm.setProgress(0)
                            } else if (percent < 0) {
                                et_minprice_set_percent.setText("0")
                                parentAdapter.setSettingrate(et_minprice_set_percent.text.toString())
                                sb_minprice_alarm.setProgress(sb_minprice_alarm.getMax())
                            } else {
                                // Moving the bar fires onProgressChanged, which updates the price
                                // field and the adapter but leaves this focused field alone.
                                sb_minprice_alarm.setProgress(originMinPrice * percent / 100)
                            }
                        } else {
                            sb_minprice_alarm.setProgress(0)
                        }
                    }
                } catch (e: NumberFormatException) {
                    // Non-numeric input shows a short toast, and the bar keeps its last position.
                    Toast.makeText(context, "숫자만 입력하세요.", Toast.LENGTH_SHORT).show()
                }
            }
        }.also { percentWatcher = it })

        et_minprice_set_percent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                et_minprice_set_percent.setFocusableInTouchMode(true)
                et_minprice_set_percent.setFocusable(true)
                et_minprice_set_percent.requestFocus()
                inputMethodManager.showSoftInput(et_minprice_set_percent, 0);
            }
        })

        priceWatcher?.let { et_minprice_set_price.removeTextChangedListener(it) }
        et_minprice_set_price!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                Utils.Print("AlarmSettingViewHolder PriceTextWatcher afterTextChanged et_minprice_set_price >>" + s)
                try {
                    if (et_minprice_set_price.hasFocus()) {

                        chk_3month.isChecked = false
                        var strprice = s.toString()
                        // Commas from the formatted money text are stripped before parsing, so
                        // "12,500" parses as 12500.
                        strprice = deleteComma(strprice)
                        if (Utils.isEmpty(strprice) == false) {
                            val price = Integer.parseInt(strprice)

                            // Prices above the origin are clamped: with origin 20000, typing 25000
                            // replaces the text with the formatted 20000 and reports 20000 to the
                            // adapter.
                            if (price > originMinPrice) {
                                et_minprice_set_price.setText(Utils.getStrMoney(String.format(Locale.getDefault(), "%d", originMinPrice)))
                                parentAdapter.setSettingprice(deleteComma(et_minprice_set_price.text.toString()))
                                sb_minprice_alarm.setProgress(originMinPrice)
                            } else {
                                sb_minprice_alarm.setProgress(price)
                            }
                        } else {
                            // An empty field moves the bar to 0.
                            sb_minprice_alarm.setProgress(0)
                        }
                    }
                } catch (e: NumberFormatException) {
                    Toast.makeText(context, "숫자만 입력하세요.", Toast.LENGTH_SHORT).show()
                }
            }
        }.also { priceWatcher = it })

        et_minprice_set_price!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                et_minprice_set_price!!.setFocusableInTouchMode(true)
                et_minprice_set_price!!.setFocusable(true)
                et_minprice_set_price!!.requestFocus()
                inputMethodManager.showSoftInput(et_minprice_set_price, 0)
            }
        })

        settingView(vo)

    }

    fun settingView(vo: MinpriceVo.AlarmSetData) {
        // 최저가 알림 체크 관련 초기화
        if (vo.isSetAccodingUser) {
            chk_3month.isChecked = false
            chk_3month.setBackgroundResource(R.drawable.icon_minovo_check_box_off)

            parentAdapter.setSettingprice(deleteComma(vo.settingPrice))
            parentAdapter.setSettingrate(vo.rate.toString())

        } else {
            chk_3month.isChecked = true
            chk_3month.setBackgroundResource(R.drawable.icon_minovo_check_box_on)
        }

        // The checkbox itself is made unclickable below, so taps on this surrounding row are the
        // only user path that toggles it.
        itemView.findViewById<LinearLayout>(R.id.ll_during_noty).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                chk_3month.setChecked(!chk_3month.isChecked())
            }
        })
        // 3개월최저가 중복체크
        month3 = Integer.parseInt(deleteComma(vo.month3_minprice))
        if (month3.toString() == vo.originPrice) {
            month3 = month3 - 10
        }

        chk_3month.setClickable(false)
        // The old listener is cleared before a new one is attached, so a recycled holder keeps a
        // single checkbox listener.
        chk_3month.setOnCheckedChangeListener(null)
        chk_3month.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    chk_3month.setBackgroundResource(R.drawable.icon_minovo_check_box_on)
                    ((context as BaseActivity).application as ApplicationMinovo)
                        .doEventTrackerFA((context as MinpriceSettingActivity).FACONTENT_TYPE, "minprice")
                    et_minprice_set_price.setText(Utils.getStrMoney(month3.toString()))
                    setProgress(originMinPrice, month3)

                } else {
                    chk_3month.setBackgroundResource(R.drawable.icon_minovo_check_box_off)
                }


            }
        })

        originMinPrice = Integer.parseInt(deleteComma(vo.originPrice))

        // With no stored price the bar starts at the three-month minimum, floored at 0.
        if( Utils.isEmpty0(vo.settingPrice)){
            settingMinPrice = month3
            if (settingMinPrice < 0) settingMinPrice = 0
        }else{
            settingMinPrice = Integer.parseInt(deleteComma(vo.settingPrice))
        }

        // The maximum is set before the progress so the new value is not clipped by a smaller
        // maximum left from an earlier bind.
        sb_minprice_alarm.setMax(originMinPrice)
        setProgress(originMinPrice, settingMinPrice)

        // Places the cursor after the price text that setProgress just wrote.
        et_minprice_set_price.setSelection(et_minprice_set_price.text.length)

        sb_minprice_alarm.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(p0: SeekBar) {
            }

            override fun onStartTrackingTouch(seekbar: SeekBar) {
                Utils.Print("AlarmSettingViewHolder onStartTrackingTouch ")
                // 편집중이였다면 강제로 변경
                et_minprice_set_percent.setFocusable(false)
                et_minprice_set_price.setFocusable(false)
                inputMethodManager.hideSoftInputFromWindow(et_minprice_set_percent.getWindowToken(), 0)
                inputMethodManager.hideSoftInputFromWindow(et_minprice_set_price.getWindowToken(), 0)
            }

            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                // A drag by the user turns off the three-month option, while progress set by code
                // leaves it as it is.
                if (fromUser) chk_3month.isChecked = false
                val pro = seekbar.progress
                var pro_percent = 0f

                Utils.Print("AlarmSettingViewHolder onProgressChanged " + progress + " " + seekbar.progress)
                if (et_minprice_set_percent.hasFocus() == false) {
                    // Percent is the share of the origin, truncated: with origin 20000 and
                    // progress 14000 it is 70, so the field shows 30.
                    pro_percent = pro.toFloat() / originMinPrice * 100f
                    var percent = pro_percent.toInt()

                    // 계산오차 발생하면 강제로 100%를 전달함
                    if (percent > 100) percent = 100
                    Utils.Print("AlarmSettingViewHolder onProgressChanged percent " + percent)
                    // Position 0 shows a full 100 discount, and any position below 1% of the
                    // origin, such as 100 out of 20000, shows 99 instead of 100.
                    if (pro_percent == 0f) {
                        et_minprice_set_percent.setText(String.format(Locale.getDefault(), "%d", 100))
                    } else if (pro_percent < 1) {
                        et_minprice_set_percent.setText(String.format(Locale.getDefault(), "%d", 99))
                    } else {
                        et_minprice_set_percent.setText(String.format(Locale.getDefault(), "%d", 100 - percent))
                    }
                }

                if (et_minprice_set_price.hasFocus() == false) {
                    et_minprice_set_price.setText(Utils.getStrMoney(String.format(Locale.getDefault(), "%d", pro)))
                }

                // The adapter gets the current field values after every change, whether from a
                // drag, a watcher or setProgress.
                parentAdapter.setSettingprice(deleteComma(et_minprice_set_price.text.toString()))
                parentAdapter.setSettingrate(et_minprice_set_percent.text.toString())

                et_minprice_set_percent.setFocusable(true)
                et_minprice_set_price.setFocusable(true)
            }
        })
    }

    // Moves the seek bar and fills the percent and price fields from the given prices
    private fun setProgress(originprice: Int, settingprice: Int) {
        // These checks use the fields rather than the arguments; they stop the division below from
        // running with a zero origin.
        if (originMinPrice == 0) return
        if (settingMinPrice == 0) return

        var origin = originprice
        var settprice: Int = settingprice

        if (originprice > originMinPrice) origin = originMinPrice
        // The price text is capped at the origin: with origin 20000 and setting 15000 the percent
        // field shows 25 and the price field shows the formatted 15000.
        if (settingprice > origin) settprice = origin


        sb_minprice_alarm!!.progress = settingprice
        et_minprice_set_percent.setText(String.format(Locale.getDefault(), "%d", 100 - (settingprice.toFloat() / origin * 100f).toInt()))
        et_minprice_set_price.setText(Utils.getStrMoney(String.format(Locale.getDefault(), "%d", settprice)))
        parentAdapter.setSettingprice(deleteComma(et_minprice_set_price.text.toString()))
        parentAdapter.setSettingrate(et_minprice_set_percent.text.toString())
    }

    /**
     * Removes every comma and turns a result that Utils.isEmpty reports as empty into "0", so
     * callers that parse it get 0 for empty input.
     */
    fun deleteComma(comma: String): String {
        var result = comma
        result = comma.replace(",".toRegex(), "")
        if (Utils.isEmpty(result)) {
            result = "0"
        }
        return result
    }


}

/*
 * Binds the header row above the home subscription list and handles its clicks. It shows the total
 * count and the current sort label, and fills a tooltip box whose width comes from the tooltip's
 * longest text line. The sort order lives in shared preferences under "main_subscribe_sort" as "1"
 * or "2"; onBind reads it, and the sort click toggles it and asks mainListener to reload. onBind
 * must run before sort or refresh clicks work, because it wires those listeners and stores the
 * bound SubscriptListData as the view tag that onClick casts back. Tooltip auto-hide uses
 * two-second RxJava timers held in the activity's disposable holder.
 */
package com.minovo.android.subscription.main

import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivity
import com.minovo.android.act.main.MainActivity
import com.minovo.android.adapter.HomeFragmentAdapter
import com.minovo.android.browser.utils.TokenManager
import app.main.activity.MinovoBaseActivity
import com.minovo.android.subscription.SubscriptionMyActivity
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.Cons
import com.minovo.android.util.SharedPrefManager
import com.minovo.android.util.Utils

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

/**
 * Header row of the home subscription list. The context must be a MinovoBaseActivity.
 */
open class MainSubscriptionHeaderHolder(
    itemView: View,
    var context: Context,
    var adapter: HomeFragmentAdapter,
    var mainListener: HomeFragmentAdapter.OnMainFragmentDataUpdate
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Views are looked up once when the holder is created and reused on every bind.
     */
    var tv_sub_title : TextView = itemView.findViewById(R.id.tv_sub_title)
    var ll_go_subscription_setting : LinearLayout = itemView.findViewById(R.id.ll_go_subscription_setting)

    var rl_subscript_tooltip : RelativeLayout = itemView.findViewById(R.id.rl_subscript_tooltip)
    var iv_sub_tooltip_close : ImageView = itemView.findViewById(R.id.iv_sub_tooltip_close)
    var tv_subscript_count : TextView = itemView.findViewById(R.id.tv_subscript_count)
    var iv_subscription_refresh : ImageView = itemView.findViewById(R.id.iv_subscription_refresh)
    var tv_subscript_sort : TextView = itemView.findViewById(R.id.tv_subscript_sort)
    var tv_subscript_tooltip : TextView = itemView.findViewById(R.id.tv_subscript_tooltip)

    open fun onBind(vo: SubscriptListData) {
        val mShared = SharedPrefManager.getInstance(context)
        // Defaults to "1" when nothing is stored; any other stored value gets the second sort
        // label below.
        val order = mShared.getStringValue("main_subscribe_sort", "1")
        tv_subscript_count.text = "총 ${Utils.getStrMoney(vo.total.toString())}개"

        tv_sub_title.setOnClickListener(this)
        ll_go_subscription_setting.setOnClickListener(this)
        iv_sub_tooltip_close.setOnClickListener(this)

        // Only TYPE_LIST rows get the sort and refresh listeners and tags, so onClick's cast of
        // the view tag depends on this branch having run.
        if(vo.type == SubscriptListData.TYPE_LIST) {
            tv_subscript_sort.tag = vo
            tv_subscript_sort.setOnClickListener(this)
            iv_subscription_refresh.tag = vo
            iv_subscription_refresh.setOnClickListener(this)
        }

        if(order == "1") {
            tv_subscript_sort.text = "최근 구독 순"
        } else {
            tv_subscript_sort.text = "편집순"
        }

        (context as MinovoBaseActivity).unregisterTimerCallback(2, "MainEmptySubscriptionHolder")

        // Tooltip text from the data takes priority, and an empty string falls back to the HTML
        // string resource.
        if(vo.data.tooltip.isNotEmpty()) {

            tv_subscript_tooltip.text = vo.data.tooltip
            // Two-line tooltips need a taller box
            if (vo.data.tooltip.contains("\n")) {
                // Height is only set for tooltip text from the data, so the fallback text keeps
                // whatever height the box already has.
                rl_subscript_tooltip.layoutParams.height = Utils.pxFromDp(context, 55)
            } else {
                rl_subscript_tooltip.layoutParams.height = Utils.pxFromDp(context, 40)
            }
        } else {
            tv_subscript_tooltip.text = Html.fromHtml(context.resources.getString(R.string.home_subscription_tooltip))
        }

        // The text size is chosen before measuring, so measureText below uses the final size.
        if ( (context as MinovoBaseActivity).getDensity(context) >= 2.0 ) {
            tv_subscript_tooltip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F);
        } else {
            tv_subscript_tooltip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
        }

        // Size the tooltip box to its longest line
        var test : String = ""
        // Keeps the longest line, and on ties the later one wins because of <=; for "ab\ncd" the
        // result is "cd". An empty text splits into one empty string, so test stays empty.
        tv_subscript_tooltip.text?.split("\n")?.let {
            for(testText in it) {
                if(test.length <= testText.length) {
                    test = testText
                }
            }
        }
        // Width in pixels is two fixed dp margins (32 and 34) converted to pixels, plus the
        // measured pixel width of the longest line.
        var rlTooltipWidth : Int = (Utils.pxFromDp(context, 32) + Utils.pxFromDp(context, 34) + tv_subscript_tooltip.paint.measureText(test).roundToInt())

        rl_subscript_tooltip.layoutParams.width = rlTooltipWidth

        // Defaults to true, so the first bind ever shows the tooltip. The flag is cleared right
        // after, and later binds leave its visibility alone.
        if (  mShared.getBooleanValue("SUBSCRIPTION_FIRST_NOTI", true) ) {
            rl_subscript_tooltip.visibility = View.VISIBLE
            (context as MinovoBaseActivity).getDisposableHolder().add(
                Observable.timer(2, TimeUnit.SECONDS).subscribe {
                    (context as MinovoBaseActivity).runOnUiThread {
                        // Observable.timer emits off the main thread by default, so the view
                        // change is posted to the UI thread.
                        rl_subscript_tooltip.visibility = View.GONE
                    }
                }
            )
            mShared.setValue("SUBSCRIPTION_FIRST_NOTI", false)
        }
    }

    override fun onClick(v: View?){

        if(v != null){
            when(v.id) {

                R.id.tv_sub_title -> {
                    // Hidden shows the tooltip, logs an event and schedules a hide; visible hides
                    // it at once. Timers are not cancelled, so an earlier pending timer can also
                    // hide a box shown again later.
                    if(rl_subscript_tooltip.visibility == View.GONE) {
                        rl_subscript_tooltip.visibility = View.VISIBLE
                        ((context as MinovoBaseActivity).application as ApplicationMinovo)
                            .doEventTrackerFA("homemain_subscription","tooltip")

                        (context as MinovoBaseActivity).getDisposableHolder().add(
                            Observable.timer(2, TimeUnit.SECONDS).subscribe {
                                (context as MinovoBaseActivity).runOnUiThread {
                                    rl_subscript_tooltip.visibility = View.GONE
                                }
                            }
                        )

                    } else {
                        rl_subscript_tooltip.visibility = View.GONE
                    }
                }

                R.id.ll_go_subscription_setting -> {
                    // Login state decides the destination; both branches use the same flags and
                    // animation argument and differ only in target and event label.
                    var tokenManager : TokenManager = TokenManager.getInstance(context as MinovoBaseActivity)
                    if(tokenManager.isLogin()) {
                        var intent = Intent(context, SubscriptionMyActivity::class.java)
                        intent.addFlags(Cons.FLAGSET)
                        (context as MinovoBaseActivity).startActivityWithAnimation(intent, -1)
                        ((context as MinovoBaseActivity).application as ApplicationMinovo).doEventTrackerFA("homemain_subscription","setup_login")
                    } else {
                        var intent = Intent(context, LoginActivity::class.java)
                        intent.addFlags(Cons.FLAGSET)
                        (context as MinovoBaseActivity).startActivityWithAnimation(intent, -1)
                        ((context as MinovoBaseActivity).application as ApplicationMinovo).doEventTrackerFA("homemain_subscription","setup_not_login")
                    }
                }

                R.id.iv_sub_tooltip_close -> {
                    rl_subscript_tooltip.visibility = View.GONE
                }

                // Toggles "2" to "1" and anything else to "2". For example, stored "1" becomes "2"
                // with the second label. The new value goes into both the bound data and
                // preferences, so the next bind and refresh read the same order.
                R.id.tv_subscript_sort -> {
                    var order = (SharedPrefManager.getInstance(context).getStringValue("main_subscribe_sort", "1"))
                    var tag = v.tag as SubscriptListData


                    if(order == "2") {
                        tag.data.order = "1"
                        tv_subscript_sort.text = "최근 구독 순"
                        SharedPrefManager.getInstance(context).setValue("main_subscribe_sort", "1")

                    } else {
                        tag.data.order = "2"
                        tv_subscript_sort.text = "편집순"
                        SharedPrefManager.getInstance(context).setValue("main_subscribe_sort", "2")
                    }

                    // The listener gets the new order so the list reloads sorted that way.
                    mainListener.onMainDataRefresh(3337, tag.data.order)
                    ((context as MinovoBaseActivity).application as ApplicationMinovo).doEventTrackerFA("homemain_subscription","list_sort")
                }

                R.id.iv_subscription_refresh -> {
                   // Refresh reloads with the stored order and does not change it.
                   var order = (SharedPrefManager.getInstance(context).getStringValue("main_subscribe_sort", "1"))

                    mainListener.onMainDataRefresh(3337, order)

                    ((context as MinovoBaseActivity).application as ApplicationMinovo).doEventTrackerFA("homemain_subscription","list_refresh")
                }
            }
        }

    }
}

/*
 * Shows one event-benefit row and, on tap, opens the event's landing page through the activity's
 * gate after recording a select-content event. bind stores the EventBenefit from an
 * EMoneyEventBenefitItem in selectedEvent and fills the binding, and the listener set once in
 * onCreated reads that stored value. An unbound or null event, or a null activity, makes the tap
 * do nothing.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.benefit.EventBenefit
import app.binding.StatusItemBinding
import app.emoney.adapter.EmoneyAdapter
import app.emoney.adapter2.ListItem
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener

///////////////////////////////////////////////////////////////////////////////////////////////////
// 이벤트 참여하고 포인트 모으기 Holder
///////////////////////////////////////////////////////////////////////////////////////////////////
class EMoneyEventPointHolder (
    private val binding: StatusItemBinding,
    private val activity: MinovoBaseActivity?,
): EmoneyAdapter.BaseHolder(binding) {

    /**
     * Written by bind, even when null, and read by the click listener.
     */
    private var selectedEvent: EventBenefit? = null

    override fun onCreated() {
        // 클릭 리스너
        binding.layoutRoot.setThrottleClickListener {
            // Ignores taps until a non-null event has been bound.
            val event = selectedEvent ?: return@setThrottleClickListener

            if (activity == null) return@setThrottleClickListener

            (activity.application as? ApplicationMinovo)?.trackSelectContent("eclub_benefit", "eventpoint_join")

            // The landing URL is extended with app parameters before it reaches handleMinovoGate.
            val url = event.landUrl
            activity.apply {
                // If the application is not ApplicationMinovo, null is passed instead of the URL
                // with app params.
                handleMinovoGate((activity.application as? ApplicationMinovo)?.appendAppParam(url))
            }
        }
    }

    override fun bind(item: ListItem) {
        // 타입 체크
        if (item !is ListItem.EMoneyEventBenefitItem) return

        val event = item.data
        this.selectedEvent = event

        event?.apply {
            // 데이터 바인딩
            binding.statusText = banTxt
            binding.subTitle = rewardTxt
            binding.titleText = tag
            // applyTf is nullable, so both null and false give an unselected row.
            binding.selectedFlag = (applyTf == true)
            // enableFlag comes from the item's position as the last entry, not from the event
            // data.
            binding.enableFlag = item.isLast
        }
    }
}

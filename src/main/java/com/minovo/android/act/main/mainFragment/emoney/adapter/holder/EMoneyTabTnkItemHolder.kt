/*
 * A row holder for one mission-point offer. bind stores the item's TnkData and shows its icon, app
 * name and point amount. A throttled tap on the join text logs an analytics event and hands that
 * stored data to onJoinListener.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.emoney.adapter.EmoneyAdapter
import app.main.activity.MinovoBaseActivity
import app.binding.PointItemBinding3
import app.emoney.adapter2.ListItem

import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.formatLongWithComma
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.TnkData

class EMoneyTabTnkItemHolder(
    private val binding: PointItemBinding3,
    private val onJoinListener: ((TnkData) -> Unit)?,
    private val host: MinovoBaseActivity?,
) : EmoneyAdapter.BaseHolder(binding) {

    private var tnkData: TnkData? = null

    override fun onCreated() {
        binding.joinText.setThrottleClickListener { view ->
            (host?.application as? ApplicationMinovo)?.trackSelectContent(
                "eclub_benefit",
                "missionpoint_join"
            )
            // tnkData stays null until bind sees an EMoneyTabTnkItem, so a tap before then only
            // logs the event.
            tnkData?.let { it -> onJoinListener?.invoke(it) }
        }
    }

    override fun bind(item: ListItem) {
        (item as? ListItem.EMoneyTabTnkItem)?.let {
            tnkData = it.data
            binding.setTitle(it.data?.iconUrl)
            binding.setDescription(it.data?.appNm)
            // A missing amount is formatted as 0 rather than left blank.
            binding.setSubtitle((it.data?.pntAmt ?: 0).formatLongWithComma())

            // The item's isLast flag drives the binding's selected state.
            binding.setSelected(it.isLast)
        }
    }
}

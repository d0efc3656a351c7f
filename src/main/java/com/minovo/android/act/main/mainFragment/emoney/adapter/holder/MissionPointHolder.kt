/*
 * A header holder that shows the total mission points, formatted with commas. A throttled tap
 * anywhere in the row logs an analytics event and opens TnkPointsActivity with ACTIVITY_KEY set to
 * "TNK". Only EMoneyTabTnkHeaderItem values update the label.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import android.content.Intent

import app.emoney.adapter.EmoneyAdapter
import app.main.activity.MinovoBaseActivity
import app.binding.EmoneyPriceBinding
import app.emoney.adapter2.ListItem

import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.TnkPointsActivity
import com.minovo.android.util.extension.formatLongWithComma
import com.minovo.android.util.extension.setThrottleClickListener

class MissionPointHolder(
    private val binding: EmoneyPriceBinding,
    private val host: MinovoBaseActivity?
) : EmoneyAdapter.BaseHolder(binding) {

    override fun onCreated() {
        binding.layoutRoot.setThrottleClickListener { view ->
            (host?.application as? ApplicationMinovo)?.trackSelectContent(
                "eclub_benefit",
                "missionpoint_more"
            )
            host?.let{ it ->
                val intent = Intent(appContext, TnkPointsActivity::class.java)
                intent.putExtra("ACTIVITY_KEY", "TNK")
                it.startActivity(intent)
            }
        }
    }

    override fun bind(item: ListItem) {
        (item as? ListItem.EMoneyTabTnkHeaderItem)?.let {
            binding.setEmoneyLabel(it.totalPoint.formatLongWithComma())
        }

    }

}

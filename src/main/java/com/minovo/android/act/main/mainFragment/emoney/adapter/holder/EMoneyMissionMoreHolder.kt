/*
 * Shows the "more" button for the mission-points section: bind only checks the item type, and a
 * throttled click logs an analytics event and then opens TnkPointsActivity through the host
 * activity.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.main.activity.MinovoBaseActivity
import app.emoney.adapter.EmoneyAdapter
import android.content.Intent
import android.view.View
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.TnkPointsActivity
import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.MoreLayoutBinding2
import app.emoney.adapter2.ListItem

/**
 * 미션 포인트 더보기 Holder. 클릭 시 TnkPointsActivity 를 연다.
 */
class EMoneyMissionMoreHolder(
    private val binding: MoreLayoutBinding2,
    private val host: MinovoBaseActivity?,
) : EmoneyAdapter.BaseHolder(binding) {

    override fun bind(item: ListItem) {
        // Nothing is read from the item, so rebinding never changes this row.
        if (item !is ListItem.EMoneyTabTnkMoreItem) return
    }

    override fun onCreated() {
        binding.layoutMore.setThrottleClickListener { openMoreView(it) }
    }

    private fun openMoreView(view: View) {
        (host?.application as? ApplicationMinovo)
            ?.trackSelectContent("eclub_benefit", "missionpoint_moreview")
        // With a null host the click neither logs nor navigates.
        host?.let {
            val intent = Intent(appContext, TnkPointsActivity::class.java)
            intent.putExtra("ACTIVITY_KEY", "TNK")
            it.startActivity(intent)
        }
    }
}

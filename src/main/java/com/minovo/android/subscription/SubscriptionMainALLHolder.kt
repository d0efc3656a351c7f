package com.minovo.android.subscription

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.adapter.HomeFragmentAdapter
import app.main.activity.MinovoBaseActivity
import com.minovo.android.subscription.vo.SubscriptListData

/** "Show all" row under the home subscription list: a tap asks the home screen for the next page (3340). */
class SubscriptionMainALLHolder(
    itemView: View,
    var mAct: MinovoBaseActivity,
    var mainListener: HomeFragmentAdapter.OnMainFragmentDataUpdate?
) : RecyclerView.ViewHolder(itemView) {
    private val tvAll: TextView = itemView.findViewById(R.id.tv_subscription_all)

    fun onBind(vo: SubscriptListData.SubscriptListMoreVo) {
        tvAll.setOnClickListener { mainListener?.onMainDataRefresh(3340, vo) }
    }
}

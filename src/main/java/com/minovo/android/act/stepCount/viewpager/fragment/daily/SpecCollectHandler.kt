/*
 * Draws chart data for the page the view pager currently shows, then hides the loading indicator.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily

import com.minovo.android.vo.pelvator.SpecCollectVo
import kotlinx.coroutines.flow.FlowCollector

class SpecCollectHandler(private val fragment: DailyStepCountFragment) : FlowCollector<SpecCollectVo.Data?> {
    override suspend fun emit(value: SpecCollectVo.Data?) {
        // A null value returns before hideLoading, so the indicator stays visible.
        value ?: return
        fragment.binding.layoutChartView.setChartData(value.spec, fragment.binding.viewpager.currentItem)
        fragment.stepCountViewModel.hideLoading()
    }
}

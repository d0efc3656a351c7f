package com.minovo.android.act.stepCount.viewpager.fragment.daily

import ixvozo.FragmentFactoryAdapter
import kotlinx.coroutines.flow.FlowCollector

class DailyStepListCollector(private val fragment: DailyStepCountFragment) : FlowCollector<List<FragmentFactoryAdapter.FragmentFactory>> {
    override suspend fun emit(value: List<FragmentFactoryAdapter.FragmentFactory>) {
        // The pages are replaced as a whole, then loading is hidden.
        fragment.adapter.setFactories(value, true)
        fragment.stepCountViewModel.hideLoading()
    }
}

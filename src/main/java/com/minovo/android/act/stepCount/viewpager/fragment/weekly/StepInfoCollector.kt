/*
 * Copies the first banner and the bannerYN flag from a ResponseStepInfo onto the fragment's
 * binding.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import com.minovo.android.vo.ResponseStepInfo
import kotlinx.coroutines.flow.FlowCollector

internal class StepInfoCollector(
    private val fragment: WeeklyStepCountFragment,
) : FlowCollector<ResponseStepInfo?> {

    override suspend fun emit(value: ResponseStepInfo?) {
        if (value == null) return

        val banner = value.banner

        // A null value or a null or empty banner list returns early, so the binding keeps the
        // banner and flag it already had.
        if (banner == null || banner.isEmpty()) return

        val binding = fragment.binding

        binding.banner = banner[0]

        // flag is true only for exactly "Y", false for any other string, and null when bannerYN is
        // null.
        binding.flag = value.bannerYN?.let {
            "Y" == it
        }
    }

}

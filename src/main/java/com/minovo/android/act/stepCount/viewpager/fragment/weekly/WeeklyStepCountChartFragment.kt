/*
 * Shows one week of step counts as a chart page inside a parent fragment. newInstance stores the
 * day list and chart data in the arguments bundle, and the lazy properties read them back on first
 * use. On each resume the fragment works out a week title and sends it, then the day list, to a
 * view model shared with the parent fragment. configBinding hands the chart data to the layout
 * binding.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding.SpecChartBinding
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel
import com.minovo.android.util.DateUtils
import com.minovo.android.vo.StepCountData
import com.minovo.android.vo.pelvator.SpecCollectVo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeeklyStepCountChartFragment : HiltWeeklyFragment<SpecChartBinding>() {

    companion object {
        const val DATA_LIST_KEY = "weekly_data_list"
        const val CHART_DATA_KEY = "weekly_chart_data"

        fun newInstance(
            dataList: List<StepCountData>, 
            chartData: SpecCollectVo.Data
        ): WeeklyStepCountChartFragment {
            return WeeklyStepCountChartFragment().apply {
                arguments = bundleOf(
                    DATA_LIST_KEY to ArrayList(dataList),
                    CHART_DATA_KEY to chartData
                )
            }
        }
    }

    val stepCountList: ArrayList<StepCountData> by lazy {
        // Needs arguments from newInstance, because a missing bundle or list makes this cast to a
        // non-null list fail.
        arguments?.getParcelableArrayList<StepCountData>(DATA_LIST_KEY) as ArrayList<StepCountData>
    }

    /**
     * Falls back to an empty Data when there are no arguments, the stored value has another type,
     * or reading it throws.
     */
    val chartData: SpecCollectVo.Data by lazy {
        arguments?.let { bundle ->
            try {
                // From API 33 onward the typed getParcelable is used; older versions use the
                // untyped call with a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(CHART_DATA_KEY, SpecCollectVo.Data::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(CHART_DATA_KEY) as? SpecCollectVo.Data
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        } ?: SpecCollectVo.Data()
    }

    /**
     * Scoped to the parent fragment, so this page and its parent share one view model instance.
     */
    private val stepCountViewModel by viewModels<StepCountFragmentViewModel>({ requireParentFragment() })

    override fun initData() {
    }

    override fun initDataOnResume() {
        AppLog.log("weekly initDataOnStart date : $stepCountList")
        // With no entry dated today, the title is a date range from the last entry to the first.
        // This treats the list as newest-first and needs it non-empty.
        if(!stepCountList.any { (it.stepCountDate ?: "") == DateUtils.getToday() }){
            val from = DateUtils.convertFromYyyyMmDd(stepCountList.get(stepCountList.size-1).stepCountDate ?: "","M월 d일 (E)")
            val to = DateUtils.convertFromYyyyMmDd(stepCountList.get(0).stepCountDate ?: "","M월 d일 (E)")
            stepCountViewModel.emitIntent(StepCountFragmentViewModel.StepCountIntent.SetWeekTitleIntent("$from ~ $to"))
        }else{
            stepCountViewModel.emitIntent(StepCountFragmentViewModel.StepCountIntent.SetWeekTitleIntent("최근 일주일동안"))
        }
        // Sent on every resume, after the title.
        stepCountViewModel.emitIntent(StepCountFragmentViewModel.StepCountIntent.SetChartDataIntent(stepCountList))
    }

    override fun bindEvent() {
    }

    override fun bindComponent() {

    }

    override fun observeEvent() {
        super.observeEvent()
    }

    override val contentView: Int
        get() = R.layout.fragment_weekly_step_count_chart

    override fun configBinding(binding: SpecChartBinding) {
        binding.data = chartData
    }

    override fun onResume() {
        AppLog.log("onResume")
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

}

/*
 * Binds each weekly page's step records to a bar chart. The holder takes the page's day list and
 * turns each day into one bar whose label is the weekday and whose value is the step count.
 */
package adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.SpecChartBinding
import app.list.adapter.BaseBindingRecyclerAdapter
import com.minovo.android.R
import com.minovo.android.act.stepCount.viewpager.fragment.weekly.adpater.model.WeeklyChartAdapterData
import com.minovo.android.util.DateUtils
import com.minovo.android.vo.StepCountData
import com.minovo.android.vo.pelvator.SpecCollectVo

/** The weekly pages of the step counter: one bar chart of seven days per page. */
class StepChartAdapter : BaseBindingRecyclerAdapter<WeeklyChartAdapterData, StepChartAdapter.WeeklyChartHolder>() {

    /**
     * Every page uses this one layout, which also serves as the view type.
     */
    override fun getViewType(position: Int): Int = R.layout.spec_chart

    override fun createHolder(binding: ViewDataBinding, parent: ViewGroup?) = WeeklyChartHolder(binding as SpecChartBinding)

    class WeeklyChartHolder(private val binding: SpecChartBinding) : BindingViewHolder<WeeklyChartAdapterData>(binding) {
        override fun bind(item: WeeklyChartAdapterData) {
            // Any other page type, or a null list, binds an empty chart.
            val days = (item as? WeeklyChartAdapterData.WeeklyChartData)?.data.orEmpty()
            // Oldest day on the left; a day without a record (-1) draws as 0.
            binding.setData(SpecCollectVo.Data().apply { spec = days.reversed().map(::toSpec) })
        }

        private fun toSpec(day: StepCountData): SpecCollectVo.Data.Spec {
            val steps = day.allStepCount.coerceAtLeast(0)
            // The label comes from the date's first eight characters, formatted with pattern "E"
            // as a weekday name; the bar's text and its height use the same clamped count.
            return SpecCollectVo.Data.Spec("", steps.toString(), DateUtils.convertFromYyyyMmDd(day.stepCountDate.orEmpty().take(8), "E"), steps)
        }
    }
}

package com.minovo.android.act.stepCount.viewpager.fragment.daily

import android.os.Bundle
import app.binding.DateTextBinding
import com.minovo.android.R
import com.minovo.android.util.DateUtils
import com.minovo.android.vo.StepCountData
import dagger.hilt.android.AndroidEntryPoint

/**
 * One page of the daily pager: the day of its StepCountData. The argument is the server's uuid_yn
 * flag of the response the day came from.
 */
@AndroidEntryPoint
class DailyStepFragment : Hilt_DailyPageFragmentHiltBase<DateTextBinding>() {

    @Suppress("DEPRECATION")
    val stepCountData: StepCountData?
        get() = arguments?.getParcelable(ARG_STEP_COUNT_DATA)

    override val contentView: Int
        get() = R.layout.date_text

    override fun configBinding(binding: DateTextBinding) {
        binding.setDate(DateUtils.convertFromYyyyMmDd(getDate(), "M월 d일 (E)"))
    }

    /** The day shown, as yyyyMMdd. */
    fun getDate(): String = stepCountData?.stepCountDate.orEmpty().take(8)

    companion object {
        private const val ARG_STEP_COUNT_DATA = "step_count_data"
        private const val ARG_UUID_YN = "uuid_yn"

        fun newInstance(stepCountData: StepCountData, argument: String) = DailyStepFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_STEP_COUNT_DATA, stepCountData)
                putString(ARG_UUID_YN, argument)
            }
        }
    }
}

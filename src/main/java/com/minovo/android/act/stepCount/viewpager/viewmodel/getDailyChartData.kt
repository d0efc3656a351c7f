/*
 * Builds a 24-slot hourly chart whose slots start at zero, writes each map value into the slot its
 * key names, and emits the chart to _dailyChartData.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel

import com.minovo.android.vo.pelvator.SpecCollectVo
import java.util.Locale

suspend fun StepCountFragmentViewModel.getDailyChartData(datas: Map<String, Int>) {
    val dailyChartData = SpecCollectVo.Data()
    val listOfSpec = mutableListOf<SpecCollectVo.Data.Spec>()
    for (i in 0..23) {
        // "%2d" space-pads the hour, so i = 9 labels " 9:00 ~ 10:00" and i = 23 labels "23:00 ~
        // 24:00".
        val startTime = "${String.format(Locale.KOREA, "%2d", i)}:00"
        val endTime = String.format(Locale.KOREA, "%2d", i + 1)
        val spec = SpecCollectVo.Data.Spec("", "0", "${startTime} ~ ${endTime}:00", 0)
        listOfSpec.add(spec)
    }
    dailyChartData.spec = listOfSpec.toList()
    datas.forEach { (key, value) ->
        if (key.isNotEmpty()) {
            // The key "9" with value 350 sets slot 9 graphValue to 350 and its title to "350"; a
            // key outside 0..23 throws.
            val index = key.toInt()
            dailyChartData.spec[index].also {
                it.graphValue = value
                it.title = value.toString()
            }
        }
    }
    _dailyChartData.emit(dailyChartData)
}

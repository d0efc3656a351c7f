/*
 * A FrameLayout that inflates a chart layout and fills its container with one SpecBarView per
 * spec, all given the same width. It waits for the container's layout pass so the width can be
 * read before the bars are added.
 */
package com.minovo.android.views.chart.pet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.minovo.android.util.TitleBinder
import com.minovo.android.vo.pelvator.SpecCollectVo
import databinding.PetCustomChartBinding

class PetCustomChartView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,

) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: PetCustomChartBinding
    init {
        binding = PetCustomChartBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * A null or empty list returns before anything is posted, so the chart stays as it was.
     */
    fun setChartData(list: List<SpecCollectVo.Data.Spec>? = null){
        list?.let {
            if (it.isEmpty()){
                return
            }
            // 모든 Spec 뷰의 너비를 동일하게 설정하기 위해 layout이 완료된 후 크기를 알아옵니다.
            binding.chartContainer.post {
                binding.chartContainer.apply {
                    // The width is split evenly using integer division. For example, 900 px over 3
                    // specs gives 300 each, and 1000 px over 3 gives 333, leaving 1 px unused. An
                    // unmeasured width of 0 gives 0.
                    val charWidth =  if (width == 0 || it.isEmpty()) 0 else width / it.size
                    TitleBinder.prepareSpecs(it)
                    // XML에 정의된 컨테이너에 추가합니다.
                    it.forEach { spec ->
                        val specBarView = SpecBarView(this@PetCustomChartView.context)
                        specBarView.bind(charWidth, spec.title, spec.value, spec.percent)
                        addView(specBarView)
                    }

                }
                binding.t()
            }
        }

    }
}

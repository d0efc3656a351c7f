/*
 * Hosts the horizontal season menu list with an indicator that slides as the list scrolls. bind
 * passes the data to the adapter and recomputes scaleRatio. The scroll listener multiplies
 * scaleRatio by the accumulated offset to place the indicator.
 */
package com.minovo.android.act.main.mainFragment.seasonMenu

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import app.binding.IndicatorBinding
import app.main.activity.MinovoBaseActivity

import com.minovo.android.util.AppUtils
import com.minovo.android.vo.MainSeasonMenuVo

class SeasonMenuScrollHolder(val activity: MinovoBaseActivity, val binding: IndicatorBinding, lifecycleOwner: LifecycleCoroutineScope?): RecyclerView.ViewHolder(binding.root) {
    val adapter: SeasonMenuAdapter by lazy {
        SeasonMenuAdapter(activity, lifecycleOwner).also {
            it.setHasStableIds(true)
        }
    }
    private var scrollY = 0
    private var scaleRatio = 1f
    init {
        binding.adapter = adapter
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Adds up the horizontal delta dx, so the value is the total offset since
                // creation.
                scrollY += dx
                // Move the indicator with the scroll, at most 24dp
                val orgYDistance = if((scaleRatio * scrollY) >= AppUtils.dpToPx(activity, 24)) AppUtils.dpToPx(activity, 24) else scaleRatio * scrollY
                binding.indicatorView.translationX = orgYDistance.toFloat()
            }
        })
    }
    fun bind(data: MainSeasonMenuVo) {
        adapter.updateItems(data)

        // 68dp per item plus 10dp, minus the status bar height.
        var maxHeght = (AppUtils.dpToPx(activity, 68) * data.data.size) + AppUtils.dpToPx(activity, 10)
        maxHeght -= AppUtils.statusBarHeight(activity)
        // A negative height gives a negative ratio, and the next line then hides the view.
        scaleRatio = AppUtils.dpToPx(activity, 24).toFloat()/maxHeght
        binding.visible = scaleRatio > 0f
    }
}

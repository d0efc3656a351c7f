/*
 * Holds a nested category list. In init it creates the adapter with stable ids and attaches it
 * through the binding. Each bindData call then refills that adapter.
 */
package main.catemenu

import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBinding2
import app.main.activity.MinovoBaseActivity
import com.minovo.android.vo.MainCateVo

class MainCateSectionHolder(
    val activity: MinovoBaseActivity,
    val binding: RecyclerBinding2
) :
    RecyclerView.ViewHolder(binding.root) {

    private val adapter: Lazy<MainCateAdapter> =
        lazy {
            MainCateAdapter(activity).apply {
                setHasStableIds(true)
            }
        }

    init {
        binding.adapter = adapter.value
    }

    fun bindData(data: MainCateVo) {
        adapter.value.replaceCells(data.datas)
    }

}

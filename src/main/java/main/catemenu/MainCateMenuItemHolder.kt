/*
 * Shows one category cell through data binding and handles throttled taps on it. The tap reports
 * the cell to analytics and then opens its URL in the hosting activity. bind stores the cell, so
 * the click listener set once in init always reads the cell bound last.
 */
package main.catemenu

import androidx.recyclerview.widget.RecyclerView
import app.binding.MainCateCellBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.MainCateVo
import java.lang.ref.WeakReference

class MainCateMenuItemHolder(
    val activity: MinovoBaseActivity,
    val binding: MainCateCellBinding,
    val compact: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    var cell: MainCateVo.MainCateCellVo? = null

    private val activityRef: Lazy<WeakReference<MinovoBaseActivity>> = lazy {
        WeakReference(activity)
    }

    init {
        binding.layoutRoot.setThrottleClickListener {

            fun open(data: MainCateVo.MainCateCellVo?) {
                data?.let { cell ->
                    var fa = cell.fa
                    if (fa.isEmpty()) {
                        // A blank fa label falls back to a name from the one-based position, so
                        // index 0 gives icon_cpp_1.
                        fa = "icon_cpp_" + (cell.index + 1)
                    }
                    // If the referenced activity is gone, the tap does nothing.
                    activityRef.value.get()?.let { activity ->
                        (activity.application as? ApplicationMinovo)?.trackSelectContent(
                            "homemain_cpp", fa
                        )
                        activity.loadUrlIfValid(null, cell.url, null)
                    }
                }
            }

            // Before any bind, cell is null and the tap is ignored.
            open(cell)
        }
    }

    fun bind(data: MainCateVo.MainCateCellVo) {
        cell = data
        binding.mainCate = data
        binding.selected = compact
    }

}

/*
 * Shows one recently viewed category as a keyword row with two tap targets. The row opens
 * LpActivity for the category's catecode, and the delete icon hands the RecentCate to
 * onDeleteClick. Each action first reports its own tracking value. Both listeners are attached
 * once and read the RecentCate stored by the latest bind.
 */
package viewholder

import android.content.Intent
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LpActivity
import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.SearchKeywordBinding2
import app.cpp.item.CppItem
import app.entity.RecentCate
import valbeto.CppItemAdapter

class RecentViewHolder(
    private val activity: MinovoBaseActivity?,
    private val binding: SearchKeywordBinding2,
    private val onDeleteClick: ((RecentCate) -> Unit)? = null
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private var item: RecentCate? = null

    override fun onCreated() {
        binding.rootLayout.setThrottleClickListener { view ->
            item?.let { recentCate ->
                activity?.let {
                    (it.application as? ApplicationMinovo)?.trackSelectContent("cpp_minovo", "cpp_recent_click")

                    // The target screen receives the category code under the "cate" extra; when
                    // activity is null, nothing opens and the tracking call above is skipped.
                    Intent(it, LpActivity::class.java).apply {
                        putExtra("cate", recentCate.catecode)
                    }.run { it.startActivityWithAnimation(this, -1) }
                }
            }
        }

        binding.deleteImage.setThrottleClickListener { view ->
            item?.let {
                (activity?.application as? ApplicationMinovo)?.trackSelectContent("cpp_minovo", "cpp_recent_del")
                // Deletion itself is left to the callback, and this holder does not remove the
                // row.
                onDeleteClick?.invoke(it)
            }
        }
    }

    override fun bind(listItem: CppItem) {
        val recentItem = listItem as? CppItem.RecentlyViewedItem ?: kotlin.run {
            item = null
            return
        }

        item = recentItem.item

        binding.apply {
            keyword = recentItem.title
        }
    }
}

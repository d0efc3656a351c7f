/*
 * Footer row for the main best section that shows the item's title and, on a tap of its root, asks
 * the activity to open the best screen and records a select-content event.
 */
package branevan

import android.view.View
import app.best2.BestAdapterData
import app.binding.ShopFooterBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import tordalia.MultiItemAdapter.BaseViewHolder

class ShopFooterHolder(val binding: ShopFooterBinding,val activityListener: MinovoBaseActivity?) : BaseViewHolder(binding) {
    override fun onCreated() {
        // The throttled listener keeps rapid repeat taps from opening the screen several times.
        binding.layoutRoot.setThrottleClickListener { onMoreClicked(it) }
    }
    override fun bind(item: BestAdapterData) {
        if (item !is BestAdapterData.BestAdapterMainDataFooter) return
        binding.setTitle(item.title)
    }
    /**
     * With no activity nothing happens; the tracking call runs only when the application is an
     * ApplicationMinovo.
     */
    private fun onMoreClicked(view: View) {
        activityListener?.openMainWithBest()
        val eventName = "list_more"
        (activityListener?.application as? ApplicationMinovo)?.trackSelectContent("homemain_best",eventName)
    }
}

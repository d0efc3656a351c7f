/*
 * Shows one season menu entry. bind writes the entry and its flags into the binding and may start
 * a coroutine that later hides the speech bubble triangle. A click logs a select-content event and
 * then opens the entry's rand_url through the activity. The holder keeps the bound entry and the
 * pending job between binds, so a rebind replaces both.
 */
package com.minovo.android.act.main.mainFragment.seasonMenu

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import app.binding.SeasonMenuBinding
import app.main.activity.MinovoBaseActivity

import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.MainSeasonMenuVo

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeasonMenuHolder(
    private val activity: MinovoBaseActivity,
    private val binding: SeasonMenuBinding, private val lifecycleOwner: LifecycleCoroutineScope?
): RecyclerView.ViewHolder(binding.root) {
    private val activityRef by lazy { WeakReference(activity) }
    private var seasonMenu: MainSeasonMenuVo.SeasonMenu? = null
    private var hideJob: Job? = null
    init {
        // seasonMenu is read when the click happens, so the click uses the latest bind. Before the
        // first bind, a click does nothing.
        binding.layoutRoot.setThrottleClickListener {
            seasonMenu?.let { menu ->
                activityRef.get()?.let {
                    ((it.application) as? ApplicationMinovo)?.trackSelectContent("homemain_season", menu.fa.toString())
                    it.loadUrlIfValid(null, menu.rand_url, null)
                }
            }
        }
    }

    fun bind(data: MainSeasonMenuVo.SeasonMenu, isFirst: Boolean, isLast: Boolean) {
        // Cancels the previous bind's hide so that a recycled holder cannot hide the new entry's
        // bubble.
        hideJob?.cancel()
        seasonMenu = data
        binding.seasonMenu = data
        binding.descriptionFlag = isLast
        binding.floatingFlag = isFirst
        // The triangle shows only when there is a bubble title.
        binding.triangleFlag = data.speechBubbleTitle.isNotEmpty()

        // Hide the speech bubble once its showing time has passed
        if(data.speechBubbleShowingTimeMs.isNotEmpty() && data.speechBubbleShowingTimeMs.toInt() > 0 && activityRef.get() != null) {
            // For example, "1500" hides the triangle 1.5 seconds after binding. With a null scope
            // no job starts and the triangle stays shown.
            hideJob = lifecycleOwner?.launch(Dispatchers.Default) {
                delay(data.speechBubbleShowingTimeMs.toLong())
                // The binding is changed back on the main thread.
                withContext(Dispatchers.Main) {
                    binding.triangleFlag = false
                }
            }
        }
    }
}

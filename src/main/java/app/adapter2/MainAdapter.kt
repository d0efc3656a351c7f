package app.adapter2

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the main tab lists: holds the rows, the ad-pager autoplay and the search-rank rolling.
 * Subclasses bind the rows and move the pager / rank list in onAdPagerTick / onSearchTick.
 */
abstract class MainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Receives PagenationView's PREV_ACTION / NEXT_ACTION. */
    fun interface PositionListener {
        fun onPosition(action: Int)
    }

    val items: ArrayList<Any> = ArrayList()

    /** Row the search-rank list scrolls to; advanced on each search tick. */
    var mSearchScrollPosition = 0

    private val handler = Handler(Looper.getMainLooper())
    private var adPagerRunnable: Runnable? = null
    private var searchRunnable: Runnable? = null

    override fun getItemCount(): Int = items.size

    fun isAdPagerActive(): Boolean = adPagerRunnable != null

    fun startAdPagerHandler() {
        destroyAdPagerHandler()
        adPagerRunnable = repeat(AD_PAGER_INTERVAL) { onAdPagerTick() }
    }

    fun destroyAdPagerHandler() {
        adPagerRunnable?.let { handler.removeCallbacks(it) }
        adPagerRunnable = null
    }

    fun startSearchHandler() {
        searchRunnable?.let { handler.removeCallbacks(it) }
        searchRunnable = repeat(SEARCH_INTERVAL) {
            mSearchScrollPosition++
            onSearchTick(mSearchScrollPosition)
        }
    }

    protected open fun onAdPagerTick() {}

    protected open fun onSearchTick(position: Int) {}

    private fun repeat(interval: Long, tick: () -> Unit): Runnable {
        val r = object : Runnable {
            override fun run() {
                tick()
                handler.postDelayed(this, interval)
            }
        }
        handler.postDelayed(r, interval)
        return r
    }

    companion object {
        const val AD_PAGER_INTERVAL = 3000L
        const val SEARCH_INTERVAL = 3000L
    }
}

package app.adapter2

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the main tab lists: holds the rows and the search-rank rolling.
 * Subclasses bind the rows and move the rank list in onSearchTick.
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
    private var searchRunnable: Runnable? = null

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        searchRunnable?.let {
            handler.removeCallbacks(it)
            handler.postDelayed(it, SEARCH_INTERVAL)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        searchRunnable?.let { handler.removeCallbacks(it) }
    }

    fun startSearchHandler() {
        searchRunnable?.let { handler.removeCallbacks(it) }
        searchRunnable = repeat(SEARCH_INTERVAL) {
            mSearchScrollPosition++
            onSearchTick(mSearchScrollPosition)
        }
    }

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
        const val SEARCH_INTERVAL = 3000L
    }
}

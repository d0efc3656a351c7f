package app.scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the list's scroll offset (attach() listens to the RecyclerView, reset() starts again from 0)
 * and pads the list by the top/bottom offsets so its first and last items clear the bars over it.
 */
class ListScrollHelper(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    var scrollY = 0
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollY += dy
    }

    fun attach() {
        recyclerView.removeOnScrollListener(this)
        recyclerView.addOnScrollListener(this)
    }

    fun reset() {
        scrollY = 0
    }

    fun setTopOffset(offset: Int) {
        recyclerView.clipToPadding = false
        recyclerView.setPadding(recyclerView.paddingLeft, offset, recyclerView.paddingRight, recyclerView.paddingBottom)
    }

    fun setBottomOffset(offset: Int) {
        recyclerView.clipToPadding = false
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, offset)
    }
}

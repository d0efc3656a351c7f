/*
 * Keeps a RecyclerView adapter's backing list and binds each position's item through the holder's
 * bind method. submitList replaces the whole list, the recycler wrapper is set on attach or
 * through setRecycler, and subclasses may override getItem, list and isLoopEnabled to read items
 * from elsewhere.
 */
package app.list.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.util.extension.getLifecycleViewScope
import com.minovo.android.util.extension.getViewScope
import kotlinx.coroutines.CoroutineScope
import recycler.RecyclerWrapper

abstract class BaseRecyclerAdapter<T, V : BaseRecyclerAdapter.BaseViewHolder<in T>> : RecyclerView.Adapter<V>() {

    private val items: MutableList<T> by lazy { ArrayList() }

    private var recyclerWrapper: RecyclerWrapper<out RecyclerView>? = null

    private var loopEnabled: Boolean = false

    open fun getItem(i: Int): T? {
        return items.getOrNull(i)
    }

    open val list: List<T>
        get() = items

    val recycler: RecyclerWrapper<RecyclerView>?
        get() = recyclerWrapper as RecyclerWrapper<RecyclerView>?

    open val isLoopEnabled: Boolean
        get() = loopEnabled

    override fun onBindViewHolder(holder: V, position: Int) {
        // When looping, the position wraps over the list, e.g. position 7 with 3 items binds index
        // 1; the size check avoids a modulo by zero, and a null item leaves the holder unbound.
        getItem(if (isLoopEnabled && items.size != 0) position % items.size else position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open fun submitList(newList: List<T>) {
        val size = items.size
        items.clear()
        items.addAll(newList)
        // Removal of the old size is announced before insertion of the new size, so RecyclerView
        // treats every row as replaced rather than kept.
        notifyItemRangeRemoved(0, size)
        notifyItemRangeInserted(0, newList.size)
    }

    open fun onStart() {

    }

    open fun onStop() {

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Each attach wraps the new RecyclerView, replacing any wrapper given earlier through
        // setRecycler.
        recyclerWrapper = RecyclerWrapper(recyclerView)
    }

    fun setRecycler(recycler: RecyclerWrapper<out RecyclerView>?) {
        recyclerWrapper = recycler
    }

    abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        val appContext: Context by lazy { itemView.context }

        val viewScope: CoroutineScope by lazy { itemView.getViewScope() }

        val attachedScope: CoroutineScope by lazy { itemView.getLifecycleViewScope() }

        abstract fun bind(item : T)
    }
}

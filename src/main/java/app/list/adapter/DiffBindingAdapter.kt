/*
 * Moves storage into an AsyncListDiffer, so reads and edits all go through differ.currentList, and
 * each edit submits a fresh copy that is diffed using itemsMatch and contentsMatch. Optional
 * runnables go to submitList and run once the new list is committed.
 */
package app.list.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import adapter.BaseAdapterItem

abstract class DiffBindingAdapter<T : BaseAdapterItem, V : BaseRecyclerAdapter.BaseViewHolder<in T>> : BaseRecyclerAdapter<T, V>() {

    private val differ: AsyncListDiffer<T> by lazy { createDiffer(this) }

    /**
     * The inherited items list stays empty here, so onBindViewHolder passes the raw position and
     * this method wraps it, e.g. position 250 with 4 items gives index 2.
     */
    override fun getItem(i: Int): T? {
        return differ.currentList.getOrNull(
            if (isLoopEnabled && differ.currentList.size != 0)
                i % differ.currentList.size
            else i)
    }

    open fun itemsMatch(oldItem: T, newItem: T): Boolean {
        return oldItem.id == newItem.id
    }

    open fun contentsMatch(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    fun add(data: T, runnable: Runnable? = null) {
        val updated = differ.currentList.toMutableList()
        updated.add(data)
        differ.submitList(updated, runnable)
    }

    fun add(data: List<T>, replace: Boolean = false, runnable: Runnable? = null) {
        if(replace){
            bind(data, runnable)
        }else{
            // The set drops new items equal to ones already present and keeps existing order,
            // appending new items in their given order.
            val updated = differ.currentList.toMutableSet()
            updated.addAll(data)
            differ.submitList(updated.toMutableList(), runnable)
        }
    }

    fun remove(item: T, runnable: Runnable? = null) {
        val updated = differ.currentList.toMutableList()
        if(updated.isNotEmpty()) {
            updated.remove(item)
            differ.submitList(updated, runnable)
        }else{
            // With nothing to remove nothing is submitted, so the runnable is run directly.
            runnable?.run()
        }
    }

    fun removeLast(runnable: Runnable? = null) {
        val updated = differ.currentList.toMutableList()
        if(updated.isNotEmpty()) {
            updated.removeAt(updated.lastIndex)
            differ.submitList(updated, runnable)
        }else{
            runnable?.run()
        }
    }

    fun bind(list: List<T>?, runnable: Runnable? = null) {
        differ.submitList(list, runnable)
    }

    override fun getItemCount(): Int {
        // An empty list reports zero even when looping, leaving no positions to wrap.
        return if(differ.currentList.size == 0){
            differ.currentList.size
        }else{
            // Looping lists report a fixed count so scrolling can wrap around.
            if(isLoopEnabled) 300 else differ.currentList.size
        }

    }

    override val list: List<T>
        get() = differ.currentList

    fun getItems(): List<T> {
        return differ.currentList
    }

    override fun submitList(newList: List<T>) {
        differ.submitList(newList)
    }

    val isListEmpty: Boolean
        get() = differ.currentList.isEmpty()

    private fun createDiffer(adapter: DiffBindingAdapter<T, out V>): AsyncListDiffer<T> {
        return AsyncListDiffer(adapter, DiffCallback())
    }

    inner class DiffCallback : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return itemsMatch(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return contentsMatch(oldItem, newItem)
        }

        /**
         * The new item itself becomes the payload handed to RecyclerView for a changed row.
         */
        override fun getChangePayload(oldItem: T, newItem: T): T {
            return newItem
        }
    }
}

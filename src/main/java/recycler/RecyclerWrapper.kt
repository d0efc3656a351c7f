package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * The RecyclerView an adapter is attached to (BaseRecyclerAdapter keeps it while attached).
 */
class RecyclerWrapper<T : RecyclerView>(val view: T)

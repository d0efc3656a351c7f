package collection

import java.util.LinkedList

/** A queue that keeps at most [limit] elements: adding past the limit drops the oldest. */
class LimitedQueue<E>(private val limit: Int) : LinkedList<E>() {
    override fun add(element: E): Boolean {
        val added = super.add(element)
        while (size > limit) {
            poll()
        }
        return added
    }
}

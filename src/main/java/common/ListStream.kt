package common

import ad.view.Predicate2
import ad.view.Transformer2

/** A copy of a collection that is filtered and mapped step by step; the source is not changed. */
class ListStream<T>(source: Collection<T>) {
    @JvmField
    val items: List<T> = ArrayList(source)

    fun filter(predicate: Predicate2<in T>): ListStream<T> = ListStream(items.filter { predicate.test(it) })

    fun <R> map(transformer: Transformer2<in T, out R>): List<R> = items.map { transformer.apply(it) }

    fun collect(): List<T> = items
}

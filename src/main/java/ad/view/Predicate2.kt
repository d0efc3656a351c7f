package ad.view

/** A yes/no test on one value. */
fun interface Predicate2<T> {
    fun test(value: T): Boolean
}

package ad.view

/** Turns one value into another. */
fun interface Transformer2<T, R> {
    fun apply(value: T): R
}

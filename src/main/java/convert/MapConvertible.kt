package convert

/** Something that can write itself out as a map from names to values of type [T]. */
interface MapConvertible<T> {
    fun toStringMap(): Map<String, T>
}

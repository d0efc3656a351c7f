package visibility

/**
 * Called by a visibility observer when it fires, with the previous entry and the new one.
 */
fun interface ImpressionCallback<T : ObserverEntry> {
    fun onImpression(oldEntry: T, newEntry: T)
}

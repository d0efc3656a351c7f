package app.ads

/**
 * Supplies mute feedback items. The result is never null.
 */
interface AdItemProvider {
    val items: List<AdMuteFeedback>
}

package visibility

/**
 * What a visibility observer reports about the view or views it watches.
 */
interface ObserverEntry

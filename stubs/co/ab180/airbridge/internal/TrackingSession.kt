// Stand-in for the Airbridge SDK's internal tracking session (the SDK is not on Maven Central): the members the tree calls.
package co.ab180.airbridge.internal

interface TrackingSession {
    /** The attribution the server gave this install, or null when there is none yet. */
    suspend fun getAttributionResult(): Map<String, String>?

    fun start()

    fun stop()
}

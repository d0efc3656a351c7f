package visibility

/** The app's foreground/background state as AppForegroundTracker follows it. */
interface ForegroundTracker {
    /** Hears each change between foreground and background. */
    fun interface Callback {
        fun onBackgroundStateChanged(isInBackground: Boolean)
    }
}

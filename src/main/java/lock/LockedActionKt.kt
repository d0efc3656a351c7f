package lock

inline fun KeyboardHiddenListener.runIfHeld(action: () -> Unit) {
    // When tryAcquire fails, action is skipped, not waited for.
    if (!tryAcquire())
        return
    try {
        action()
    } finally {
        release()
    }
}

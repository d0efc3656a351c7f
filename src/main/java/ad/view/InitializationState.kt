package ad.view

/**
 * Init state of a provider initializer (AbstractProviderInitializer).
 */
enum class InitializationState {
    NOT_INITIALIZED,
    INITIALIZING,
    SUCCESS,
    FAIL,
    FAIL_NO_RETRY,
}

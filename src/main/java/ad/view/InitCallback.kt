package ad.view

/**
 * Receives the result of an ad provider's initialization.
 */
interface InitCallback {
    fun onSuccess()

    fun onFailure(error: Throwable)
}

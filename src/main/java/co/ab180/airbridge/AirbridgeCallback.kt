/*
 * Async result callback; SimpleCallback makes onComplete a no-op, while CompleteCallback makes
 * onSuccess and onFailure no-ops so only completion needs overriding.
 */
package co.ab180.airbridge

interface AirbridgeCallback<T> {
    fun onSuccess(result: T?)

    fun onFailure(throwable: Throwable)

    fun onComplete()

    abstract class SimpleCallback<T> : AirbridgeCallback<T> {
        override fun onComplete() {}
    }

    abstract class CompleteCallback : AirbridgeCallback<Any?> {
        override fun onSuccess(result: Any?) {}

        override fun onFailure(throwable: Throwable) {}
    }
}

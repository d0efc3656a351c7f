// Stand-in for the Airbridge SDK's entry point co.ab180.airbridge.Airbridge (the SDK is not on Maven Central).
package co.ab180.airbridge

import android.net.Uri

object Airbridge {
    /** Receives the deferred deep link of an attributed install. */
    fun interface OnDeeplinkReceived {
        fun onSuccess(uri: Uri)
    }

    /** Without the attribution service there is no deferred deep link: returns false and never calls back. */
    @JvmStatic
    fun handleDeferredDeeplink(listener: OnDeeplinkReceived): Boolean = false
}

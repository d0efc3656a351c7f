// Stand-in for the Airbridge SDK's entry point co.ab180.airbridge.Airbridge (the SDK is not on Maven Central).
package co.ab180.airbridge

import android.net.Uri

object Airbridge {
    /** Receives the deferred deep link of an attributed install. */
    fun interface OnDeeplinkReceived {
        fun onSuccess(uri: Uri)
    }

    /**
     * The attribution service's deferred deep link is the setting -Dairbridge.deferred.deeplink (for example
     * shopapp://detail?modelno=1001): when it is given, the listener receives it and the call answers true;
     * without it there is none, and the call answers false without calling back.
     */
    @JvmStatic
    fun handleDeferredDeeplink(listener: OnDeeplinkReceived): Boolean {
        val link = System.getProperty("airbridge.deferred.deeplink")?.takeIf { it.isNotEmpty() } ?: return false
        listener.onSuccess(Uri.parse(link))
        return true
    }
}

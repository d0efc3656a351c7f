/*
 * Reports tracking-link clicks and impressions to the API. The suspend click and _impression do
 * the work, and the Job-returning wrappers run them on GlobalScope. A click posts a
 * server_to_server_click event and opens the returned deeplink, tracking it only when the response
 * names this app's package, and otherwise opens the fallback URL.
 */
package co.ab180.airbridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.internal.TrackerService
import co.ab180.airbridge.internal.b0.ApiService
import co.ab180.airbridge.internal.c0.DeviceInfoProvider
import co.ab180.airbridge.internal.c0.UuidProvider
import co.ab180.airbridge.internal.f0.HttpErrorException
import co.ab180.airbridge.throwable.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AirbridgePlacement(
    private val context: Context,
    private val config: AirbridgeConfig,
    private val apiService: ApiService,
    private val deviceInfo: DeviceInfoProvider,
    private val uuidProvider: UuidProvider,
    private val tracker: TrackerService,
) {
    fun click(
        trackingLink: String,
        incognito: Boolean,
        callback: AirbridgeCallback<Boolean>? = null
    ): Job {
        // Runs on Dispatchers.IO, so the callback fires on a background thread. onComplete follows
        // only success; a failure gets onFailure without onComplete.
        return GlobalScope.launch(Dispatchers.IO) {
            try {
                callback?.onSuccess(click(trackingLink, incognito))
                callback?.onComplete()
            } catch (throwable: Throwable) {
                callback?.onFailure(throwable)
            }
        }
    }

    @Throws(HttpException::class)
    suspend fun click(
        trackingLink: String,
        incognito: Boolean,
    ): Boolean {
        // Incognito sends a null client UUID. The UUID is fetched outside the try, so its
        // exceptions are not mapped to HttpException.
        val clientUUID = if (incognito) null else uuidProvider.getUuid()

        try {
            val deviceIdentifier = deviceInfo.getDeviceIdentifier()
            val trackingResponse = apiService.postEvent(
                trackingLink,
                clientUUID,
                deviceIdentifier,
                "server_to_server_click",
                false,
            )

            // Example: if the deeplink opens, the result is true. If the deeplink is null, empty
            // or has no handler, the result is whether fallbackUrl opened, so false when both
            // fail.
            val openedDeeplink = openUrl(trackingResponse.deeplink)
            return if (openedDeeplink) {
                if (trackingResponse.packageName == config.name && !trackingResponse.deeplink.isNullOrEmpty()) {
                    tracker.trackDeeplink(trackingResponse.deeplink)
                }
                true
            } else {
                openUrl(trackingResponse.fallbackUrl)
            }
        } catch (throwable: Throwable) {
            // Wraps the internal HttpErrorException in the public HttpException with its status
            // code; other throwables pass through unchanged.
            throw if (throwable is HttpErrorException) {
                HttpException(throwable.statusCode, throwable.message, throwable)
            } else {
                throwable
            }
        }
    }

    /**
     * Any startActivity failure, such as no handler for the URI, yields false instead of throwing.
     */
    private fun openUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }

        return try {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).let {
                // NEW_TASK lets startActivity work from a non-Activity context such as the
                // application.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                context.startActivity(it)
            }
            true
        } catch (throwable: Throwable) {
            false
        }
    }

    suspend fun _impression (
        trackingLink: String,
        incognito: Boolean
    ) {
        val clientUUID = if (incognito) null else uuidProvider.getUuid()

        val deviceIdentifier = deviceInfo.getDeviceIdentifier()
        apiService.postEvent(
            trackingLink,
            clientUUID,
            deviceIdentifier,
            "view",
            false,
        )
    }
    fun impression(
        trackingLink: String,
        incognito: Boolean,
    ): Job {
        // All errors, HTTP failures included, are silently dropped; the returned Job is the
        // caller's only handle.
        return GlobalScope.launch(Dispatchers.Default) {
            try {
                _impression(
                    trackingLink,
                    incognito
                )
            } catch (ignored: Throwable) {
            }
        }
    }

}

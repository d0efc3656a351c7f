/*
 * Activates the OMID library once and injects its script into ad markup (adm). Activation loads
 * the script text from a raw resource and records whether the library reports itself active. Until
 * activated is true, both injection methods return the markup unchanged. An injection error also
 * returns the input markup.
 */
package ad.view

import android.content.Context
import androidx.annotation.VisibleForTesting
import app.ads.R
import com.iab.omid.library.fyber.Omid
import com.iab.omid.library.fyber.ScriptInjector
import com.iab.omid.library.fyber.adsession.Partner
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.InternalGfpSdk
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean

internal object OmidManager {
    const val TAG = "OmidManager"

    const val PLACEHOLDER = "2s2g3n10vsh_yyj_hve_sj9"
    const val PLACEHOLDER_SCRIPT_TAG = "<script type=\"text/javascript\">$PLACEHOLDER</script>"

    /**
     * Set only while activate runs, so a call arriving during activation returns early instead of
     * loading the script again.
     */
    val activating: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds the script loaded during activation, or an empty string if loading failed.
     */
    var omidJsString: String = ""

    var activated: Boolean = false

    /**
     * Built from the SDK's provider name and version when this object is first accessed.
     */
    val partner: Partner = Partner.createPartner(
        InternalGfpSdk.sdkProperties.providerName,
        InternalGfpSdk.sdkProperties.sdkVersion
    )

    /**
     * Inject the OMID JS code into the adm.
     *
     * @param adm The adm to inject the OMID JS code into.
     * @return The ad including the injected OMID JS code as a string.
     */
    @JvmStatic
    fun injectOmidScript(adm: String): String {
        if (!activated) {
            NasLogger.logInfo(TAG, "[OMID] Not Enabled but calling injectOmidScriptToAdm")
            return adm
        }

        return try {
            ScriptInjector.injectScriptContentIntoHtml(omidJsString, adm)
        } catch (t: Throwable) {
            NasLogger.logInfo(TAG, "[OMID] Failed to inject script to ADM. ", t)
            adm
        }
    }

    /**
     * @param adm the adm to inject scriptUrl to
     * @return adm injected with scriptUrl
     */
    @JvmStatic
    fun injectScriptUrl(adm: String, scriptUrl: String): String {
        if (!activated) {
            return adm
        }
        try {
            val tag = "<script src=\"${scriptUrl}\"></script>"

            // The placeholder is injected as inline script content, and its script tag is then
            // swapped for an external src tag. If the swap changes nothing, the injector wrapped
            // the placeholder in a different form, and the original markup is returned.
            val injectedAdm = ScriptInjector.injectScriptContentIntoHtml(PLACEHOLDER, adm)
            val replacedAdm = injectedAdm.replace(PLACEHOLDER_SCRIPT_TAG, tag)

            return if (replacedAdm != injectedAdm) {
                replacedAdm
            } else {
                adm
            }


        } catch (t: Throwable) {
            NasLogger.logInfo(TAG, "[OMID] Failed to inject script URL to ADM. ", t)
            return adm
        }
    }

    /**
     * Activate Omid library.
     *
     * @param applicationContext Application context to perform [Omid.activate].
     */
    @JvmStatic
    @Synchronized
    fun activate(applicationContext: Context) {
        if (activating.get()) {
            NasLogger.logDebug(TAG, "[OMID] Activating process is ongoing")
            return
        }
        // A successful activation makes every later call return here, so the script is loaded at
        // most once per process after success.
        if (activated) {
            NasLogger.logInfo(TAG, "[OMID] Already activated")
            return
        }
        try {
            activating.set(true)
            omidJsString = loadOmidScript(applicationContext)
            Omid.activate(applicationContext)
            // Recorded from the library itself, so activation that completes without error can
            // still leave activated false.
            activated = Omid.isActive()
            NasLogger.logDebug(TAG, "[OMID] Activated($activated)")
        } catch (t: Throwable) {
            activated = false
            NasLogger.logInfo(TAG, "[OMID] Failed to activate. ", t)
        } finally {
            // Cleared on every path, so a failed attempt does not block a later call.
            activating.set(false)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun loadOmidScript(context: Context): String {
        val resources = context.resources

        return try {
            // Reads as many bytes as available() reports in one read call and decodes only the
            // count actually read, using the platform default charset.
            resources.openRawResource(R.raw.omid_js).use { inputStream ->
                val available: Int = inputStream.available()
                val buffer = ByteArray(available)

                val count = inputStream.read(buffer)
                String(buffer, 0, count, Charset.defaultCharset())
            }
        } catch (e: IOException) {
            // An IOException yields an empty script instead of throwing, so activate still
            // proceeds to Omid.activate.
            NasLogger.logError("OmidJsLoader", "[OMID] Fail to load the base javascript", e)
            ""
        }
    }

    @VisibleForTesting
    fun warmUp() {
    }

    @JvmStatic
    fun isOmidActivated(): Boolean {
        return activated
    }

    @VisibleForTesting
    fun resetOmid() {
    }

    @VisibleForTesting
    fun releaseOmid() {
    }
}

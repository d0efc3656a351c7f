/*
 * Shared helpers for the nda mediation adapters pick ad themes, build banner host params, size the
 * video cache, build mute-feedback options, set creative ids on video options and set up OMID
 * video tracking. Theme lookups share one fallback chain: the ad's own options, then the provider
 * options, then the SDK-wide properties. OMID setup loads verification scripts on a background
 * task, blocks the calling thread with a timeout, and turns the vendors whose scripts loaded into
 * resources for a video tracker. Vendors whose scripts cannot be used are reported to the ads
 * manager with a numeric reason.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.GfpNativeVideoOptions
import ad.view.OmidVisibilityTracker
import ads.video.AdsManager
import android.content.Context
import android.view.View
import app.ads.AdMuteFeedback
import app.ads.AdParams
import app.ads.AdTheme
import app.ads.GfpSdk
import app.ads.ThemeMode
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.naver.ads.NasLogger
import com.naver.ads.video.player.VideoCache
import com.naver.ads.video.player.VideoPlayer
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.raw.Verification
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.internal.AdInfo2
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.mediation.NdaProviderOptions
import com.naver.gfpsdk.mediation.nda.R
import java.net.HttpURLConnection
import java.net.URLConnection
import tasks.Task2
import tasks.Tasks

internal object NdaUtils {

    private const val TAG = "NdaUtils"
    private const val THEME_KEY = "theme"

    @JvmStatic
    fun nativeTheme(nativeAdOptions: GfpNativeAdOptions): AdTheme {
        return nativeAdOptions.getTheme() ?: resolveTheme()
    }

    @JvmStatic
    fun bannerTheme(bannerAdOptions: BannerAdOptions): AdTheme {
        // The theme is read from the targeting params only when they hold the key; a missing
        // targeting or key, or a value that findByKey maps to null, falls back to resolveTheme.
        return ThemeMode.findByKey(
            bannerAdOptions.targeting?.params?.takeIf { it.containsKey(THEME_KEY) }?.get(THEME_KEY)
        ) ?: resolveTheme()
    }

    @JvmStatic
    fun bannerHostParams(bannerAdOptions: BannerAdOptions): AdParams {
        // Targeting that is set is returned as is, with no theme added; only when targeting is
        // absent are params built holding just the resolved theme key.
        return bannerAdOptions.targeting ?: AdParams.AdParamsBuilder()
            .put(THEME_KEY, resolveTheme().resolvedTheme.key)
            .build()
    }

    @JvmStatic
    fun nativeSimpleTheme(nativeSimpleAdOptions: GfpNativeSimpleAdOptions): AdTheme {
        return nativeSimpleAdOptions.theme ?: resolveTheme()
    }

    @JvmStatic
    fun applyVideoCacheSize() {
        // Missing options, or a size of zero or below, turn the player cache off: 0 gives false
        // and 50 gives true. The size is still passed on, even -1.
        val cacheSizeMb = NdaProviderOptions.instance?.outStreamVideoCacheSizeMb ?: -1
        val videoCacheEnabled = cacheSizeMb > 0
        VideoPlayer.cacheEnabled = videoCacheEnabled
        VideoCache.getInstance()?.setCacheSizeMb(cacheSizeMb)
    }

    private fun resolveTheme(): AdTheme {
        // Provider options override the SDK-wide theme.
        return NdaProviderOptions.instance?.theme ?: GfpSdk.sdkProperties.theme
    }

    fun createAdSession(videoView: View, ad: ResolvedAd?, adsManager: AdsManager?): OmidVisibilityTracker? {
        ad ?: return null
        val verificationsSync = loadVerificationScriptsAsync(ad) { vendorKey, reason ->
            adsManager?.trackVerificationNotExecuted(vendorKey, reason)
        }
        // Blocks the caller until the background load finishes or the 1500L timeout passes.
        val verifications = Tasks.awaitWithTimeout(verificationsSync, 1500L)

        // A null wait result, or verification scripts that yield no resources, give no tracker, so
        // callers must handle null.
        val verificationScripts = verifications?.toSet() ?: return null
        val resources = OmidVisibilityTracker.createVerificationResources(verificationScripts)
        if (resources.isEmpty()) return null
        return OmidVisibilityTracker.createVideoTracker(videoView, resources)
    }

    private fun loadVerificationScriptsAsync(
        ad: ResolvedAd,
        verificationNotExecuted: (String, Int) -> Unit
    ): Task2<List<OmidVendor>> {
        return Tasks.submitOnBackground {
            loadVerificationScripts(ad, verificationNotExecuted)
        }
    }

    private fun loadVerificationScripts(
        ad: ResolvedAd,
        verificationNotExecuted: (String, Int) -> Unit
    ): List<OmidVendor> {
        val verifications = collectVerifications(ad)

        val vendors = verifications.mapNotNull { verification ->
            val scriptUri = verification.javaScriptResource?.uri
            val vendor = verification.vendor
            // Entries lacking a script URI or a vendor produce nothing here; those lacking only
            // the URI are reported further down.
            if (scriptUri != null && vendor != null) {
                val omidVendor = OmidVendor(vendor, verification.verificationParameters, scriptUri)
                // The script counts as loaded when its connection returns any header fields.
                runCatching {
                    val connection =
                        (FirebasePerfUrlConnection.instrument(omidVendor.javaScriptResource.openConnection()) as URLConnection)
                    try {
                        connection.headerFields.isNotEmpty()
                    } finally {
                        (connection as? HttpURLConnection)?.disconnect()
                    }
                }
                    .onFailure { error ->
                        NasLogger.logDebug(TAG, "[OMID] Not loaded verification($verification) with error(${error.message})")
                    }
                    .getOrElse {
                        // Only a thrown error reaches this block, so the vendor is reported with
                        // reason 3. A connection with empty header fields yields false and is
                        // dropped without a report.
                        NasLogger.logDebug(TAG, "[OMID] Not loaded verification($verification)")
                        verificationNotExecuted(vendor, 3)
                        false
                    }
                    .takeIf { loaded -> loaded }
                    ?.let { omidVendor }
            } else {
                null
            }
        }

        // Each verification without a script URI that has a vendor is reported with reason 2,
        // after the loaded list is built.
        val notExecuted = verifications.filter { verification ->
            verification.javaScriptResource?.uri == null
        }
        notExecuted.forEach { verification ->
            val vendor = verification.vendor
            if (vendor != null) {
                verificationNotExecuted(vendor, 2)
            }
        }

        return vendors
    }

    private fun collectVerifications(ad: ResolvedAd): List<Verification> {
        return buildList {
            // Ad-level verifications are kept only when their vendor is non-blank; extension
            // verifications are appended after them without that filter.
            addAll(
                ad.adVerifications.filter { verification ->
                    !verification.vendor.isNullOrBlank()
                }
            )
            ad.extensions.forEach { extension ->
                addAll(extension.toVerifications())
            }
        }
    }

    @JvmStatic
    fun createMuteFeedbackOptions(context: Context, muteUrl: String): List<AdMuteFeedback> {
        val resources = context.resources
        val muteFeedbackCodes = resources.getStringArray(R.array.gfp__ad__ad_mute_feedback_codes)
        val muteFeedbackDescResIds = listOf(
            R.string.gfp__ad__ad_mute_feedback_desc_one,
            R.string.gfp__ad__ad_mute_feedback_desc_two,
            R.string.gfp__ad__ad_mute_feedback_desc_three,
            R.string.gfp__ad__ad_mute_feedback_desc_four,
            R.string.gfp__ad__ad_mute_feedback_desc_five,
            R.string.gfp__ad__ad_mute_feedback_desc_six
        )

        // Codes and descriptions pair by index. With four codes only four options are built, and
        // any codes past the six descriptions are ignored.
        val feedbackCount = minOf(muteFeedbackDescResIds.size, muteFeedbackCodes.size)
        return List(feedbackCount) { index ->
            val feedbackCode = muteFeedbackCodes[index]
            val descriptionResId = muteFeedbackDescResIds[index]
            AdMuteFeedback(
                muteUrl,
                feedbackCode,
                resources.getString(descriptionResId),
                descriptionResId
            )
        }.toList()
    }

    fun applyCreativeId(adInfo: AdInfo2?, nativeAdOptions: GfpNativeAdOptions): GfpNativeVideoOptions {
        // Changes the options object that getVideoOptions returns. The creative id is set, or set
        // to null when adInfo is null, but only if QoE tracking info exists.
        return nativeAdOptions.getVideoOptions().apply {
            qoeTrackingInfo?.creativeId = adInfo?.creativeId
        }
    }
}

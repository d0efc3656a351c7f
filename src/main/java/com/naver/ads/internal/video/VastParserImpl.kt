/*
 * Fetches VAST XML from a URI or takes it inline, parses it with an XML pull parser into a
 * VastImpl, and resolves wrapper chains into a ResolvedVast. The listener-based parse runs
 * parseSource as a background task and delivers success or failure on the callback executor. The
 * caching overload looks up a ResponseCache first and, on a miss, wraps the listener so that a
 * successful result is stored. parseSource overwrites the source, listener and resolver fields at
 * the start of every run, and the notify helpers and reportError read them during that run.
 * VastResolver follows wrapper tag URIs recursively, and buildVast reports rejected or empty ads
 * to their error URLs before returning the rest.
 */
package com.naver.ads.internal.video

import android.net.Uri
import android.os.SystemClock
import errors.ErrorCategory
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdChoices
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.Extension
import app.diskcache.ResponseCache
import net.jalvovia.HttpMethod
import net.jalvovia.HttpRequest
import net.jalvovia.HttpResponse
import net.jalvovia.sendFrom
import java.util.Queue
import model.LoadInfo
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import vast.media.ParseListener
import vast.media.ParseOptions
import vast.media.VastParser
import nelo.NeloReporter
import tasks.TaskExecutors
import tasks.Tasks
import ads.util.Preconditions2
import ads.video.VideoAdsOptimizationOptions
import ads.video.ErrorCode
import ads.video.LoadException

/**
 * timeoutMillis is read only in buildVast, where it becomes the timeOffsetMillis of each
 * OptimizedAdBundle's pod info. Network load timeouts come from ParseOptions.vastLoadTimeout
 * instead.
 */
internal class VastParserImpl(
    private val timeoutMillis: Long = 0L,
    private val optimizationOptions: VideoAdsOptimizationOptions? = null,
) : VastParser {

    /**
     * Set by parseSource. reportError reads it to describe the request in the Nelo report, and
     * falls back to "Unknown" while it is null.
     */
    private var requestSource: VastRequestSource? = null
    /**
     * Null when parsing goes through parseAsync, so load, parse and failure callbacks are skipped
     * there. Tracking URLs and Nelo reports are still sent.
     */
    private var listener: ParseListener? = null
    /**
     * Cleared before loading starts and assigned only once the root document has parsed.
     */
    private var resolver: VastResolver? = null

    /**
     * Created on first access, so parses that never use the cache never build it.
     */
    private val cache: ResponseCache<ResolvedVast> by lazy {
        ResponseCache(CACHE_NAME)
    }

    override fun parse(
        source: VastRequestSource,
        options: ParseOptions,
        listener: ParseListener,
    ) {
        // Any failure that is not already a LoadException is wrapped as INTERNAL_ERROR. The
        // listener then receives it with an empty extension list.
        Tasks.submitOnBackground { parseSource(source, options, listener) }
            .addOnSuccessListenerOn({ resolvedVast ->
                listener.onParsedResolvedVast(resolvedVast)
            }, TaskExecutors.callbackExecutor())
            .addOnFailureListenerOn({ error ->
                listener.onFailedToParse(
                    (error as? LoadException) ?: LoadException(ErrorCode.INTERNAL_ERROR, error),
                    emptyList(),
                )
            }, TaskExecutors.callbackExecutor())
    }

    @Throws(LoadException::class)
    override fun parse(
        source: VastRequestSource,
        options: ParseOptions,
        listener: ParseListener,
        useCache: Boolean,
    ) {
        if (useCache) {
            try {
                // The key depends only on the source's hashCode, so two sources with equal hashes
                // share one cache entry.
                val key = source.hashCode().toString()
                val cachedVast = cache.get(key)
                if (cachedVast != null) {
                    // A cache hit calls the listener at once on the caller's thread, not on the
                    // callback executor.
                    listener.onParsedResolvedVast(cachedVast)
                } else {
                    parse(
                        source,
                        options,
                        ResolvedVastListener(listener, this@VastParserImpl, key)
                    )
                }
            } catch (e: Exception) {
                // Only synchronous failures reach this handler, such as a cache lookup error or an
                // exception thrown by the listener on a hit. Failures during the background parse
                // arrive through onFailedToParse instead.
                throw LoadException(ErrorCode.INTERNAL_ERROR, e.message, e)
            }
        } else {
            parse(source, options, listener)
        }
    }

    @Throws(LoadException::class)
    override fun parseAsync(
        source: VastRequestSource,
        options: ParseOptions,
    ): ResolvedVast {
        // Blocks the calling thread and returns the result directly. Because the listener is null,
        // none of the listener callbacks fire.
        return parseSource(source, options, null)
    }

    @Throws(LoadException::class)
    private fun parseSource(
        source: VastRequestSource,
        options: ParseOptions,
        listener: ParseListener?,
    ): ResolvedVast {
        // Loading and parsing block, so this run is refused on the main thread.
        Preconditions2.checkNotMainThread()
        this.requestSource = source
        this.listener = listener
        this.resolver = null
        val vast = when (source) {
            is VastRequestSource.UriSource -> {
                // The request uses the load timeout from options, and the redirect depth starts at
                // its default of 0.
                loadAndParse(uri = source.uri, timeout = options.vastLoadTimeout)
            }
            is VastRequestSource.XmlSource -> {
                parseXml(xml = source.xml)
            }
        }
        // Storing the resolver before calling resolve makes it reachable from the field while
        // wrappers are being followed.
        val resolver = VastResolver(vast, options)
        this.resolver = resolver
        return resolver.resolve()
    }

    @Throws(LoadException::class)
    fun parseXml(
        xml: String,
        uri: Uri? = null,
        redirects: Int = 0,
    ): VastImpl {
        try {
            // Namespace processing is off, so prefixed tags keep their raw names. nextTag moves
            // the parser onto the root start tag, which is where createFromXmlPullParser begins
            // reading.
            val parser = xml.byteInputStream().use { stream ->
                XmlPullParserFactory.newInstance().newPullParser().apply {
                    setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                    setInput(stream, null)
                    nextTag()
                }
            }

            return VastImpl.createFromXmlPullParser(parser).also {
                // For inline XML the uri is null and redirects is 0. Wrapper loads pass the tag
                // URI and their depth.
                notifyParsed(it, uri, redirects)
            }
        } catch (throwable: Throwable) {
            // Every throwable becomes VAST_PARSING_ERROR, including one raised by the listener
            // inside onRawVastReceived.
            throw LoadException(ErrorCode.VAST_PARSING_ERROR, throwable.message, throwable)
        }
    }

    @Throws(LoadException::class)
    private fun loadAndParse(
        uri: Uri,
        timeout: Long,
        redirects: Int = 0,
        info: LoadInfo? = null,
    ): VastImpl {
        // A failed fetch surfaces as the LoadException from loadVast, while malformed XML surfaces
        // as VAST_PARSING_ERROR from parseXml.
        return parseXml(
            xml = loadVast(uri, timeout, redirects, info).getBodyAsString(),
            uri = uri,
            redirects = redirects
        )
    }

    @Throws(LoadException::class)
    fun loadVast(
        uri: Uri,
        timeout: Long,
        redirects: Int = 0,
        info: LoadInfo? = null,
    ): HttpResponse {
        // Builds the request from the URI's string form.
        val httpRequestUri = Uri.parse(uri.toString())
        val beforeLoad = SystemClock.uptimeMillis()
        try {
            val httpRequest = HttpRequest(
                HttpRequestProperties.Builder()
                    .method(HttpMethod.GET)
                    .uri(httpRequestUri)
                    .build()
            )
            val htppResponse = httpRequest.sendFrom(timeout)
            // The elapsed time runs from before the request is built until the response arrives.
            notifyLoadFinished(httpRequestUri, redirects, SystemClock.uptimeMillis() - beforeLoad)
            return htppResponse
        } catch (throwable: Throwable) {
            notifyLoadFailed(httpRequestUri, redirects, info)
            // Every failure is reported as VAST_LOAD_TIMEOUT, whatever its cause, after the
            // listener has been told through onMediaFailed.
            throw LoadException(ErrorCode.VAST_LOAD_TIMEOUT, throwable.message, throwable)
        }
    }

    private fun reportError(
        error: LoadException,
        urls: List<String>,
        extensions: List<Extension> = emptyList(),
    ) {
        // The numeric error code is passed to each tracking URL under the ERRORCODE key. The
        // listener is notified next, and then Nelo.
        val errorCodeString = error.errorCode.code.toString()
        VastCommon.sendTrackingUrls(urls, mapOf("ERRORCODE" to errorCodeString))
        listener?.onFailedToParse(error, extensions)

        // For inline sources the whole XML document is attached to the report.
        val requestString = when (val source = requestSource) {
            is VastRequestSource.UriSource -> source.uri.toString()
            is VastRequestSource.XmlSource -> source.xml
            else -> "Unknown"
        }
        NeloReporter.reportErrorWithPairs(
            ErrorCategory.VIDEO_ERROR,
            error,
            "requestSource" to requestString,
        )
    }

    private fun notifyLoadFailed(
        httpRequestUri: Uri,
        redirects: Int,
        info: LoadInfo?,
    ) {
        listener?.onMediaFailed(httpRequestUri, redirects, info)
    }

    private fun notifyLoadFinished(
        httpRequestUri: Uri,
        redirects: Int,
        elapsedRealtimeMs: Long,
    ) {
        listener?.onMediaLoaded(httpRequestUri, redirects, elapsedRealtimeMs)
    }

    private fun notifyParsed(
        vastDocument: VastImpl,
        uri: Uri?,
        redirects: Int,
    ) {
        listener?.onRawVastReceived(vastDocument, uri, redirects)
    }

    // Stores the resolved VAST in the cache before passing it on.
    private class ResolvedVastListener(
        private val listener: ParseListener,
        private val vastParser: VastParserImpl,
        private val key: String,
    ) : ParseListener by listener {
        /**
         * Only successful results are cached. Failures and every other callback go straight to the
         * wrapped listener through delegation.
         */
        override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
            vastParser.cache.put(key, resolvedVast)
            listener.onParsedResolvedVast(resolvedVast)
        }
    }

    /**
     * Declared inner so it can call the outer loadAndParse and reportError, which also means it
     * shares the outer listener field.
     */
    inner class VastResolver(
        private val rootVast: VastImpl,
        private val options: ParseOptions,
    ) {
        private val maxRedirects = options.maxRedirects
        private var allowMultipleAds = options.allowMultipleAds
        private val timeout = options.vastLoadTimeout
        /**
         * The version is taken from the root document only and is reused for every wrapper level.
         */
        private val version = rootVast.version
        private val errors = rootVast.errors
        /**
         * Filled with the Error URLs of every wrapper-loaded document as it is visited. The root's
         * own URLs are kept separately in errors.
         */
        val collectedErrors = mutableListOf<String>()

        private val allErrors: List<String>
            get() = errors + collectedErrors

        fun resolve(): ResolvedVast {
            // The root starts at depth 0 with wrapper following enabled.
            val adBuilders = collectAdBuilders(rootVast, 0, true, allowMultipleAds)
            return buildVast(adBuilders)
        }

        private fun collectAdBuilders(
            vastDocument: VastImpl,
            wrapperDepth: Int,
            followAdditionalWrappers: Boolean,
            allowMultipleAds: Boolean,
        ): List<ResolvedOrRejectedAd> {
            // Only the root's ads are grouped into pods. A wrapper-loaded document contributes its
            // Error URLs instead.
            val adPodsQueue: Queue<AdOrAdPod>? =
                if (vastDocument == rootVast) {
                    AdOrAdPod.createFromAds(vastDocument.ads)
                } else {
                    collectedErrors += vastDocument.errors
                    null
                }
            val ads = mutableListOf<AdImpl>()
            // When multiple ads are allowed, every ad is taken, from all pods of the root or from
            // the whole wrapped document. Otherwise only the first ad of the queue's head, or of
            // the document, is kept.
            if (allowMultipleAds) {
                if (adPodsQueue != null) {
                    for (adPod in adPodsQueue) {
                        ads.addAll(adPod.ads)
                    }
                } else {
                    ads.addAll(vastDocument.ads)
                }
            } else if (adPodsQueue != null) {
                val adPod = adPodsQueue.poll()
                if (adPod != null) {
                    adPod.ads.getOrNull(0)?.let { ads.add(it) }
                }
            } else {
                vastDocument.ads.getOrNull(0)?.let { ads.add(it) }
            }
            return buildAdBuilders(ads, wrapperDepth, followAdditionalWrappers)
        }

        fun buildAdBuilders(
            ads: List<AdImpl>,
            wrapperDepth: Int,
            followAdditionalWrappers: Boolean,
        ): List<ResolvedOrRejectedAd> {
            val adBuilders = mutableListOf<ResolvedOrRejectedAd>()
            // An ad with an InLine element is resolved even if it also has a Wrapper. An ad with
            // neither is dropped without any report.
            for (ad in ads) {
                when {
                    ad.inLine != null -> {
                        adBuilders += ResolvedOrRejectedAd.Resolved(ad)
                    }

                    ad.wrapper != null -> {
                        adBuilders += resolveWrapper(ad, wrapperDepth, followAdditionalWrappers)
                    }
                }
            }
            return adBuilders
        }

        private fun resolveWrapper(
            ad: AdImpl,
            wrapperDepth: Int,
            followAdditionalWrappers: Boolean,
        ): List<ResolvedOrRejectedAd> {
            val wrapper = Preconditions2.checkNotNull(ad.wrapper)
            // With maxRedirects 3, the root's wrapper loads depth 1, and so on up to depth 3. A
            // wrapper found at depth 3 is then rejected, so a chain performs at most three loads.
            // With maxRedirects 0, every wrapper is rejected.
            if (wrapperDepth >= maxRedirects) {
                return listOf(
                    ResolvedOrRejectedAd.Rejected(
                        wrapper,
                        LoadException(
                            ErrorCode.VAST_TOO_MANY_REDIRECTS,
                            "Wrapper too many redirect."
                        )
                    ),
                )
            }
            // The flag comes from the parent wrapper. At the root it is always true.
            if (!followAdditionalWrappers) {
                return listOf(
                    ResolvedOrRejectedAd.Rejected(
                        wrapper,
                        LoadException(
                            ErrorCode.VAST_EMPTY_RESPONSE,
                            "FollowAdditionalWrappers is false. any wrappers received is ignored."
                        )
                    ),
                )
            }
            val newDepth = wrapperDepth + 1
            val vastDocument = try {
                val uri = Uri.parse(wrapper.vastAdTagUri)
                loadAndParse(uri, timeout, newDepth)
            } catch (e: LoadException) {
                // A failed load rejects only this wrapper, and the other ads keep resolving.
                return listOf(ResolvedOrRejectedAd.Rejected(wrapper, e))
            }
            // If options allow multiple ads and the version is "2.0", the result is true. For
            // "4.1" or an unparsable version, the wrapper's own flag decides. If options forbid
            // multiple ads, the result is always false.
            val allowMultipleAds = if (options.allowMultipleAds) {
                if (version != null) {
                    // Below VAST 3.0 multiple ads are always allowed; otherwise the wrapper decides.
                    val versionFloat = version.toFloatOrNull()
                    if (versionFloat != null && versionFloat < 3.0f) true else wrapper.allowMultipleAds
                } else {
                    wrapper.allowMultipleAds
                }
            } else {
                false
            }
            val builders = collectAdBuilders(
                vastDocument,
                newDepth,
                wrapper.followAdditionalWrappers,
                allowMultipleAds
            )
            // A wrapped response that yields nothing becomes one rejection attributed to this
            // wrapper.
            if (builders.isEmpty()) {
                return listOf(
                    ResolvedOrRejectedAd.Rejected(
                        wrapper,
                        LoadException(ErrorCode.VAST_EMPTY_RESPONSE, "No ads returned by the wrappedResponse.")
                    )
                )
            }
            // Each child gets this wrapper's ad appended. In nested chains the innermost wrapper
            // is added first as the recursion unwinds.
            return builders.onEach { it.addAd(ad) }
        }

        fun buildVast(resolvedOrRejectedAdBuilders: List<ResolvedOrRejectedAd>): ResolvedVast {
            // toState turns each builder into either a ResolvedAd or a RejectedAdBundle. States of
            // any other type fall out of both filters below.
            val resolvedOrRejectedList = resolvedOrRejectedAdBuilders.map { it.toState() }.toList()

            val ads = resolvedOrRejectedList.filterIsInstance<ResolvedAd>().toMutableList()
            val rejectedAds =
                resolvedOrRejectedList.filterIsInstance<AdBundleState.RejectedAdBundle>()
            // With no states at all, a single empty-response error goes to all error URLs. A
            // ResolvedVast without ads is still returned.
            if (resolvedOrRejectedList.isEmpty()) {
                reportError(
                    LoadException(
                        ErrorCode.VAST_EMPTY_RESPONSE,
                        "No VAST response after one or more Wrappers."
                    ),
                    allErrors
                )
            } else {
                for (rejectedAd in rejectedAds) {
                    // Each rejection uses its own error templates plus every document-level Error
                    // URL.
                    reportError(
                        rejectedAd.error,
                        rejectedAd.errorUrlTemplates + allErrors,
                        rejectedAd.extensions
                    )
                }
                // Ads that end up with no creatives are reported and removed, so they never reach
                // the pod numbering.
                ads.removeAll { ad ->
                    if (ad.creatives.isEmpty()) {
                        reportError(
                            LoadException(
                                ErrorCode.VAST_EMPTY_RESPONSE,
                                "Empty creatives after one or more Wrappers."
                            ),
                            ad.errorUrlTemplates + allErrors,
                            ad.extensions
                        )
                        true
                    } else {
                        false
                    }
                }
            }

            // The size is taken after removals. For example, three ads with one empty one become
            // positions 1 and 2 of 2.
            val adPodSize = ads.size
            val finalAds = ArrayList<ResolvedAd>()
            ads.forEachIndexed { index, ad ->
                val updatedAd = when (ad) {
                    is AdBundleState.OptimizedAdBundle -> {
                        // Only OptimizedAdBundle instances are changed in place to receive pod
                        // info and AdChoices. Other ads pass through unchanged.
                        ad.apply {
                            adPodInfo = ResolvedAdPodInfoImpl(
                                adPosition = index + 1,
                                totalAds = adPodSize,
                                timeOffsetMillis = timeoutMillis
                            )
                            adChoices = findAdChoices(ad.creatives)
                        }
                    }
                    else -> ad
                }
                // With optimization options set, each ad is replaced by its optimized form.
                val finalAd = optimizationOptions?.let {
                    // If optimization throws, the error is reported and getOrNull yields null. The
                    // elvis then keeps the unoptimized ad, so the ad stays in the result.
                    runCatching { OptimizedAd.fromAdWithOptimization(updatedAd, it) }
                        .onFailure {
                            reportError(
                                LoadException(ErrorCode.INTERNAL_ERROR, it),
                                ad.errorUrlTemplates + allErrors,
                                ad.extensions
                            )
                        }.getOrNull()
                } ?: updatedAd
                finalAds.add(finalAd)
            }

            // The returned error templates combine the root's and the wrappers' Error URLs.
            return ResolvedVast(resolvedAds = finalAds.toList(), errorUrlTemplates = allErrors, version = version)
        }

        private fun findAdChoices(creatives: List<ResolvedCreative>): ResolvedAdChoices? {
            // Only icons of linear creatives are searched, and the first whose program matches
            // "AdChoices" exactly wins.
            val adChoicesIcon = creatives.asSequence()
                .filterIsInstance<ResolvedLinear>()
                .flatMap { it.icons }
                .firstOrNull { it.program == AD_CHOICES_PROGRAM }
            val clickThrough = adChoicesIcon?.clickThroughUrlTemplate
            // An AdChoices icon without a click-through falls back to the alternative privacy URL.
            // If neither exists, the result is null.
            return if (adChoicesIcon != null && clickThrough != null) {
                ResolvedAdChoices(
                    clickThrough = clickThrough,
                    clickTrackings = adChoicesIcon.clickTrackingUrlTemplates,
                )
            } else {
                options.alternativePrivacyUrl?.let { ResolvedAdChoices(clickThrough = it) }
            }
        }
    }

    companion object {
        /**
         * Compared case-sensitively against each icon's program attribute.
         */
        const val AD_CHOICES_PROGRAM = "AdChoices"
        const val CACHE_NAME = "gfp_vast_cache"
    }
}

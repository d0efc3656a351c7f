/*
 * Builds a GET request that reports a reward callback. Ad and SDK details are gathered into a map,
 * reduced to non-null key=value pairs, Base64-encoded and appended as one query parameter to the
 * URL taken from the callback parameter. The request properties are computed once in the
 * constructor and wrapped in a task. The nested Factory makes a new request, bound to the given
 * parent cancellation token, each time create is called.
 */
package ad.view

import android.util.Base64
import androidx.annotation.VisibleForTesting
import ads.util.Preconditions2
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.InternalGfpSdk
import net.jalvovia.HttpMethod
import net.jalvovia.HttpUrlBuilder
import nelo.NeloReporter
import tasks.CancellationToken
import tasks.Task2
import tasks.Tasks
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request

class RewardCallbackRequest(
    rewardCallbackParam: RewardCallbackParam,
    parentRequest: CancellationToken?
) : BaseRequest(parentRequest) {

    /**
     * These are the keys written before each value in the encoded string, and SEPARATOR joins the
     * pairs.
     */
    companion object {
        const val SEPARATOR = "&"
        const val RID = "rid"
        const val RT = "rt"
        const val AV = "av"
        const val AN = "an"
        const val U = "u"
        const val APN = "apn"
        const val PI = "pi"
        const val CID = "cid"
        const val CRID = "crid"
        const val SN = "sn"
        const val SV = "sv"
        const val STN = "stn"
        const val K = "k"
    }

    override val requestDeferred: Task2<HttpRequestProperties>

    init {
        // Every gathered field travels inside the single K query parameter of the callback URL.
        val queryParam = Preconditions2.checkNotNull(
            HttpUrlBuilder.parse(rewardCallbackParam.getRequestUrlOrNull())
                .addQueryParam(K, encodeParams(rewardCallbackParam))
                .toUri()
        )
        // The properties are fully built here, and the task only wraps the finished value.
        requestDeferred = Tasks.forResult(
            HttpRequestProperties.Builder()
                .uri(queryParam)
                .method(HttpMethod.GET)
                .headers(
                    HttpHeaders().set(
                        "Content-Type",
                        "application/json;charset=UTF-8"
                    )
                ).build()
        )
    }

    @VisibleForTesting
    fun buildParams(rewardCallbackParam: RewardCallbackParam,): Map<String, Any?> {
        val nelo = NeloReporter.getEventSink()
        val sdkProps = InternalGfpSdk.sdkProperties
        // Any of these values may be null, and encodeParams drops those entries, so a missing
        // campaign id just leaves out its key. RT carries the parameter's creation time in
        // milliseconds, and STN carries its hashed token.
        return buildMap {
            put(RID, rewardCallbackParam.getRequestIdOrNull())
            put(RT, rewardCallbackParam.createdAtMillis)
            put(AV, nelo.version)
            put(AN, nelo.name)
            put(U, rewardCallbackParam.getAdUnitIdOrNull())
            put(APN, rewardCallbackParam.getAdProviderNameOrNull())
            put(PI, rewardCallbackParam.getAdProviderPlaceIdOrNull())
            put(CID, rewardCallbackParam.getCampaignIdOrNull())
            put(CRID, rewardCallbackParam.getCreativeIdOrNull())
            put(SN, "Android")
            put(SV, sdkProps.sdkVersion)
            put(STN, rewardCallbackParam.hashToken())
        }
    }

    // Non-null params joined as key=value pairs, then URL-safe Base64 without padding.
    @VisibleForTesting
    fun encodeParams(
        rewardCallbackParam: RewardCallbackParam,
    ): String {
        // buildMap and filterValues keep insertion order, so pairs come out in the order put
        // above. For example, {rid=a, cid=null, sn=Android} becomes "rid=a&sn=Android" before
        // encoding, with each value written by its toString.
        val nonNullParams = buildParams(rewardCallbackParam).filterValues { value -> value != null }
        val paramString = nonNullParams.map { "${it.key}=${it.value}" }
            .joinToString(separator = SEPARATOR)
            .toByteArray()
        // NO_WRAP keeps the encoded text on one line with no line breaks, so it can be used whole
        // as a single query value.
        return Base64.encodeToString(paramString, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Keeps the callback parameter so it can build a new request for each parent token passed to
     * create.
     */
    class Factory(private val param: RewardCallbackParam): Request.Factory {
        override fun create(parentRequest: CancellationToken?): Request {
            return RewardCallbackRequest(param, parentRequest)
        }
    }
}

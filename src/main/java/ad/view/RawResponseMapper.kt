/*
 * Fetches a reward callback response over HTTP and maps it to RewardCallbackResponse.
 * fetchResponse builds request properties from the factory's request, sends them with a timeout,
 * and passes the reply to parseResponse. parseResponse accepts only a 200 status before it parses
 * the body text.
 */
package ad.view

import ads.util.Preconditions2
import androidx.annotation.VisibleForTesting
import annotations2.InternalApi
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.ParseException
import com.naver.ads.network.ServerException
import java.net.HttpURLConnection
import net.jalvovia.HttpRequest
import net.jalvovia.HttpResponse
import net.jalvovia.sendFrom
import tasks.CancellationToken

object RawResponseMapper {

    @JvmStatic
    @InternalApi
    fun fetchResponse(
        requestFactory: RewardCallbackRequest.Factory,
        timeoutMillis: Long?,
        cancellationToken: CancellationToken?,
    ): RewardCallbackResponse? {
        // The request properties come from the deferred result of the request the factory creates
        // with the same cancellation token.
        val requestProperties: HttpRequestProperties = Preconditions2.checkNotNull(
            requestFactory.create(cancellationToken).requestDeferred.result,
            "HttpRequestProperties is null."
        )
        val request = HttpRequest(properties = requestProperties, requestBody = cancellationToken)
        // A null timeout falls back to 1000 ms.
        val response = request.sendFrom(timeoutMillis ?: 1000L)
        return parseResponse(response)
    }

    @VisibleForTesting
    fun parseResponse(response: HttpResponse): RewardCallbackResponse? {
        // Only HTTP 200 counts as success; a 204, for example, still throws a ServerException that
        // carries 204.
        if (response.statusCode != HttpURLConnection.HTTP_OK) {
            throw ServerException(response.statusCode, "Request failed with status ${response.statusCode}.")
        }

        // Every parse failure of any Throwable type is rethrown as ParseException, so
        // callers handle one type.
        try {
            return RewardCallbackResponse.parse(response.getBodyAsString())
        } catch (throwable: Throwable) {
            throw ParseException(throwable.message, throwable)
        }
    }
}

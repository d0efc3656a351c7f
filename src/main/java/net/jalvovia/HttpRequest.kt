/*
 * Bundles request properties and tags with an optional cancellation token, which is passed to
 * CancellationHolder.
 */
package net.jalvovia

import com.naver.ads.network.raw.HttpRequestProperties

import tasks.CancellationHolder
import tasks.CancellationToken

class HttpRequest @JvmOverloads constructor(
	/** HTTP 요청 정보 */
    val properties: HttpRequestProperties,
    val tags: Map<Any, Any> = emptyMap(),
	private val requestBody: CancellationToken? = null
) : CancellationHolder(requestBody) {
	/**
	 * Returns the token given to the constructor, which may be null.
	 */
	override fun getToken(): CancellationToken? = requestBody
}

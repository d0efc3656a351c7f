/*
 * Holds an HTTP response whose body is already fully in memory, so it can be read repeatedly and
 * compared by value. The secondary constructor drains an AsyncHttpResponse through its readBytes,
 * which must run off the main thread.
 */
package net.jalvovia

import com.naver.ads.network.raw.HttpHeaders

import java.util.Arrays

/** 버퍼 처리된 HTTP 응답 */
data class BufferedHttpResponse(
    override val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
    // 응답 본문 바이트 배열
	val body: ByteArray
) : HttpResponse(request, statusCode, headers) {

	/** 비동기 응답을 버퍼 처리된 응답으로 변환 */
	constructor(response: AsyncHttpResponse) : this(
		response.request,
		response.statusCode,
		response.headers,
		response.readBytes()
	)

	/**
	 * Returns the same array on every call rather than a copy, so a caller that modifies it
	 * changes this response.
	 */
	override fun readBytes() = body

	/**
	 * Nothing to release, because the body is an in-memory array.
	 */
	override fun close() {}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as BufferedHttpResponse

		if (request != other.request) return false
		if (statusCode != other.statusCode) return false
		if (headers != other.headers) return false
		// Compares array contents, whereas the data class default would compare array references.
		if (!Arrays.equals(body, other.body)) return false

		return true
	}

	override fun hashCode(): Int {
		var result = request.hashCode()
		result = 31 * result + statusCode
		result = 31 * result + headers.hashCode()
		// Hashes the array content so that hashCode stays consistent with equals.
		result = 31 * result + Arrays.hashCode(body)
		return result
	}
}

package net.jalvovia

import com.naver.ads.network.raw.HttpHeaders

import java.io.Closeable
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * HTTP 응답 메시지
 *
 * HTTP 요청을 처리해서 생성이 됩니다.
 *
 * HTTP 응답은 요청, 상태 코드, 헤더와 본문을 포함한다.
 */
abstract class HttpResponse(open val request: HttpRequest, open val statusCode: Int, open val headers: HttpHeaders) : Closeable {
	// HTTP 200~399 코드이면 성공응답
	val isSuccessful get() = statusCode in 200 until 400

	/**
	 * The result is nullable, so callers must handle a header that is not present.
	 */
	fun getHeader(name: String): String? {
		return headers.getValue(name)
	}

	/** 응답 본문을 바이트 배열로 읽음 */
	abstract fun readBytes(): ByteArray 

	/** 본문을 지정한 문자셋의 문자열로 변환 */
	fun getBodyAsString(charset: Charset = StandardCharsets.UTF_8): String =
		String(readBytes(), charset)
}

package net.jalvovia

import ads.util.Preconditions2.checkNotMainThread

import com.naver.ads.network.raw.HttpHeaders

import java.io.InputStream

/**
 * HTTP 응답 메시지
 *
 * HTTP 요청을 처리해서 생성이 됩니다.
 *
 * HTTP 응답은 요청, 상태 코드, 헤더와 본문을 포함한다.
 */
data class AsyncHttpResponse(
    override val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
	/** 응답 본문 입력스트림 */
    val body: InputStream,
) : HttpResponse(request, statusCode, headers) {

	override fun close() = body.close()

	/** 응답 본문을 바이트 배열로 읽음 */
	override fun readBytes(): ByteArray {
		// Reading the stream can block on I/O, so it is refused on the main thread.
		checkNotMainThread()
        // use closes the stream afterwards, so the body can be read only once.
        return body.use { it.readBytes() }
    }
}

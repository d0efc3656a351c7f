package net.jalvovia

import ads.init.RequestExecutor

import annotations2.BlockingCall
import annotations2.Min

fun HttpRequest.execute(callback: HttpResponseCallback) = RequestExecutor.enqueue(this, callback)

/** 쓰레드락 */
@BlockingCall @JvmOverloads fun HttpRequest.send(): HttpResponse {
	// Same as sendFrom with from = 0.
	return sendFrom()
}

/** 쓰레드락 */
@BlockingCall fun HttpRequest.sendFrom(@Min(from = 0) from: Long = 0): HttpResponse {
	// from must be 0 or greater.
	return RequestExecutor.execute(this, from)
}

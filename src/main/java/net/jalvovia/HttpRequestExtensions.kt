/*
 * Sends an HttpRequest through RequestExecutor, either queued with a callback or as a blocking
 * call on a worker thread.
 */
package net.jalvovia

import ads.init.RequestExecutor

import androidx.annotation.IntRange
import androidx.annotation.WorkerThread

fun HttpRequest.execute(callback: HttpCallback) = RequestExecutor.enqueue(this, callback)

/** 쓰레드락 */
@WorkerThread @JvmOverloads fun HttpRequest.send(): HttpResponse {
	return sendFrom()
}

/** 쓰레드락 */
@WorkerThread fun HttpRequest.sendFrom(@IntRange(from = 0) from: Long = 0): HttpResponse {
	// from must be zero or more; send passes the default of zero.
	return RequestExecutor.execute(this, from)
}

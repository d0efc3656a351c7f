package ads.init

import ads.util.Preconditions2.checkNotMainThread
import androidx.annotation.IntRange
import androidx.annotation.WorkerThread
import java.util.concurrent.TimeUnit
import net.jalvovia.HttpCallback
import net.jalvovia.HttpRequest
import net.jalvovia.HttpResponse
import tasks.TaskExecutors

internal object RequestExecutor {

    /**
     * 주어진 [request]를 [timeoutMillis] 밀리초의 시간 초과 내에서 실행합니다.
     *
     * 이 함수는 블로킹 네트워크 호출이며, 백그라운드 스레드에서 호출해야 합니다.
     * 내부적으로는 [HttpRequestTask]를 디스패치한 뒤
     * 결과가 나올 때까지 동기 호출처럼 대기합니다.
     *
     * 호출 스레드가 메인 스레드인 경우 예외가 발생합니다.
     *
     * @param request 실행할 [HttpRequest] 객체
     * @param timeoutMillis 타임아웃이 적용되면 안되면 0 또는 음수 값
     * @return [HttpResponse] 객체
     */
    @JvmStatic
    @WorkerThread
    fun execute(request: HttpRequest, @IntRange(from = 0) timeoutMillis: Long): HttpResponse {
        // Both branches block until a result arrives, so this call must never run on the main
        // thread.
        checkNotMainThread()
        // With a timeout of zero or less, the request runs inline on the calling thread and the
        // wait is unbounded. Otherwise it goes to the background dispatcher so the wait can be cut
        // off after timeoutMillis.
        return if (timeoutMillis <= 0) {
            HttpRequestTask(request).apply {
                TaskExecutors.directExecutor().execute(this)
            }.awaitResult()
        } else {
            HttpRequestTask(request).apply {
                TaskExecutors.background().execute(this)
            }.awaitResult(timeoutMillis, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * 주어진 [request]를 백그라운드 스레드에서 비동기로 실행합니다.
     *
     * 이 함수는 네트워크 요청을 백그라운드 스레드에서 수행하고,
     * 결과는 [HttpCallback]으로 전달됩니다.
     *
     * @param request 실행할 [HttpRequest] 객체
     * @param callback 결과를 수신할 [HttpCallback]
     */
    @JvmStatic
    @Throws(Exception::class)
    fun enqueue(request: HttpRequest, callback: HttpCallback) {
        // Returns as soon as the request is dispatched; the result reaches the caller only through
        // callback.
        TaskExecutors.background().execute(HttpRequestTask(request, callback))
    }
}

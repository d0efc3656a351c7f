/*
 * Reports an uncaught throwable to the crash log reporter, then passes it to any handler that was
 * installed before.
 */
package ads.init

import com.naver.ads.internal.NeloLogReporter

internal class CrashReportHandler(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, th: Throwable) {
        try {
            NeloLogReporter.reportCrash(th)
            this.previousHandler?.uncaughtException(t, th)
        } catch (e: Throwable) {
            // The earlier handler still runs when reporting throws.
            this.previousHandler?.uncaughtException(t, th)
        }
    }
}

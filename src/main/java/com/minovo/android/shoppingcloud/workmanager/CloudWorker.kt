package com.minovo.android.shoppingcloud.workmanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The periodic purchase-history crawl that WorkerHelperJava schedules: it queues every saved shop
 * login and starts the crawl. The crawlers drive WebViews, so they are set up on the main thread.
 */
class CloudWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        Handler(Looper.getMainLooper()).post {
            val service = LibraryCallService(applicationContext)
            service.callerInit()
            service.start()
        }
        return Result.success()
    }
}

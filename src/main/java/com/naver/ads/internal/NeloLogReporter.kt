/*
 * Collects app events through a set of observer modules and sends normal, error and crash reports,
 * plus event files stored earlier, to one or more report URLs. initialize registers each observer
 * on the shared eventHub, then triggers a resend of stored files. Each report call builds one
 * event per option set from Initializers, checks connectivity, and posts it on a background task.
 * onNeloReportResult deletes the event's files only after a successful HTTP response, so files
 * from failed sends stay on disk for the next reportStoredEvents pass. reportCrash blocks its
 * caller for up to AWAIT_TIMEOUT_MILLIS while its sends finish.
 */
package com.naver.ads.internal

import android.app.Application
import android.content.Context
import com.naver.ads.NasLogger
import network.NetworkType
import errors.ErrorCategory
import app.event.breadcrumb.EventHub
import app.event.breadcrumb.Module
import inspector.ApplicationObserver
import inspector.ConnectivityObserver
import ads.init.EventHubImpl
import inspector.FragmentStateRegistry
import ads.init.Initializers
import ads.init.InternalFileHelper
import inspector.ProcessObserver
import ads.init.SystemEventsCrawler
import ads.init.anyCauseMatches as matchesAnyPackage
import network.NetworkUtils
import com.naver.ads.network.DefaultResponse
import com.naver.ads.network.Response
import tasks.Task2
import tasks.Tasks
import ads.util.ClassLoaders
import java.io.Closeable
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object NeloLogReporter {
    private val LOG_TAG: String = "g"

    /**
     * Upper bound on how long reportCrash blocks its calling thread waiting for every crash send
     * to finish.
     */
    private const val AWAIT_TIMEOUT_MILLIS = 500L
    /**
     * 60 * 60 * 24 * 7 = 604800 seconds, which is seven days; it is the age limit passed to
     * listFreshFiles when stored events are collected.
     */
    private const val RETENTION_SECONDS = 60 * 60 * 24 * 7
    private const val FRAGMENT_LIFECYCLE_CALLBACKS_CLASS =
        "androidx.fragment.app.FragmentManager\$FragmentLifecycleCallbacks"

    /**
     * Flipped once by compareAndSet, so the observers are created and registered a single time
     * however often initialize is called.
     */
    private val initialized = AtomicBoolean(false)

    internal val eventHub = EventHubImpl()

    /**
     * Copy-on-write list, so iteration in findObserver and closeObservers works on a snapshot
     * while initialize may still be adding entries.
     */
    private val observers = CopyOnWriteArrayList<Module>()

    @JvmStatic
    fun initialize(context: Context) {

        // The flag is set before any work runs, so a second call returns at once even while the
        // first call is still registering observers.
        if (initialized.compareAndSet(false, true)) {
            // 기존 파일 전송
            reportStoredEvents()

            with(context) {
                // ApplicationObserver and FragmentStateRegistry are created only from an
                // Application context; for any other Context, getApplicationObserver and
                // findFragmentObserver return null.
                if (this is Application) {
                    observers.add(ApplicationObserver(this))
                    // The fragment registry depends on the AndroidX fragment callbacks class, so
                    // it is added only when that class can be loaded.
                    if (ClassLoaders.isClassAvailable(FRAGMENT_LIFECYCLE_CALLBACKS_CLASS)) {
                        observers.add(FragmentStateRegistry(this))
                    }
                }

                observers.add(ProcessObserver())
                observers.add(SystemEventsCrawler(this))
                observers.add(ConnectivityObserver(this))
                observers.add(PrivateDnsChangeCrawler(this))

                // Registration happens after every observer is in the list, each against the same
                // eventHub returned by getListenerRegistry.
                observers.forEach {
                    it.register(eventHub)
                }
            }

        }
    }

    @JvmStatic
    fun getListenerRegistry(): EventHub {
        return eventHub
    }

    @JvmStatic
    internal fun getApplicationObserver(): ApplicationObserver? {
        return findObserver(ApplicationObserver::class.java)
    }

    @JvmStatic
    internal fun findConnectivityObserver(): ConnectivityObserver? {
        return findObserver(ConnectivityObserver::class.java)
    }

    @JvmStatic
    internal fun findFragmentObserver(): FragmentStateRegistry? {
        return findObserver(FragmentStateRegistry::class.java)
    }

    @JvmStatic
    internal fun findReceiverObserver(): SystemEventsCrawler? {
        return findObserver(SystemEventsCrawler::class.java)
    }

    @JvmStatic
    internal fun findContextObserver(): PrivateDnsChangeCrawler? {
        return findObserver(PrivateDnsChangeCrawler::class.java)
    }


    /**
     * Returns the first observer of the given class in insertion order, or null before initialize
     * or when that observer was never added.
     */
    fun <T : Module> findObserver(cls: Class<T>): T? {
        return observers.filterIsInstance(cls).getOrNull(0)
    }


    private fun buildNeloRequest(neloUrl: String, requestBody: String): Response<DefaultResponse> {
        val request = NeloSendRequest.create(neloUrl, requestBody)
        return request.execute()
    }

    /**
     * 저장된 nelo 파일들 reporting
     */
    @JvmStatic
    fun reportStoredEvents() {
        // Offline means nothing is read or sent, and stored files stay on disk until a later call.
        if (NetworkUtils.getNetworkType() == NetworkType.NETWORK_TYPE_OFFLINE) {
            return
        }
        // Files are listed off the calling thread; a listing error only reaches
        // logRemainingEventsFailure.
        Tasks.submitOnBackground { getNeloEventFiles() }
            .addOnSuccessListenerDefault(this::processFailedEventFiles)
            .addOnFailureListenerDefault {
                logRemainingEventsFailure(it)
            }
    }

    @JvmStatic
    fun reportNormalLog(message: String, data: Map<String, String>) {
        // One event per collected option set, so two option sets send the same message twice, each
        // to its own URL.
        Initializers.collectNeloReportOptions().forEach { options ->
            NeloEvent.createNormalEvent(options, message, data)
                .addOnSuccessListenerDefault {
                    if (NetworkUtils.getNetworkType() != NetworkType.NETWORK_TYPE_OFFLINE) {
                        sendEvent(it)
                    } else {
                        NasLogger.logError(
                            LOG_TAG,
                            "Failed to report the normal log. network is unreachable."
                        )
                    }
                }
                .addOnFailureListenerDefault {
                    logSendFailure("Failed to report the normal log.", it)
                }
        }
    }


    @JvmStatic
    fun reportCrash(throwable: Throwable) {
        // The observer's context takes precedence over the SDK's application context.
        val observerContext = getApplicationObserver()?.context
        // Used only when there is no application observer or its context is null; if both are null
        // nothing is sent.
        val applicationContext = AdsSdkManager.getApplicationContext()
        (observerContext ?: applicationContext)?.let { context ->
            val matchingOptions = Initializers.collectNeloReportOptions()
                .filter { throwable.matchesAnyPackage(it.basePackages) }
            // The count equals the number of matching option sets, and every path below counts
            // down once, whether offline, on event failure, or via onNeloReportResult. With zero
            // matches the await returns at once.
            val crashCallbackLatch = CountDownLatch(matchingOptions.size)
            matchingOptions.forEach { options ->
                NeloEvent.createCrashEvent(context, options, throwable)
                    .addOnSuccessListenerDefault {
                        if (NetworkUtils.getNetworkType() != NetworkType.NETWORK_TYPE_OFFLINE) {
                            sendEvent(it, crashCallbackLatch)
                        } else {
                            NasLogger.logError(
                                LOG_TAG,
                                "Failed to report the crash log. network is unreachable."
                            )
                            crashCallbackLatch.countDown()
                        }
                    }
                    .addOnFailureListenerDefault {
                        logFailureAndCountDown("Failed to report the crash log.",crashCallbackLatch, it )
                    }
            }
            try {
                // For example, with two matches where one send finishes and one hangs, await
                // returns false after 500 ms and the timeout is logged. Sends still running are
                // not cancelled.
                if (!crashCallbackLatch.await(
                        AWAIT_TIMEOUT_MILLIS,
                        TimeUnit.MILLISECONDS
                    )
                ) {
                    NasLogger.logError(LOG_TAG, "Failed to report the crash log. timeout.")
                }
            } catch (e: InterruptedException) {
                // Restores the interrupt flag that await cleared, so callers further up can still
                // see the interruption.
                Thread.currentThread().interrupt()
            }
            return@reportCrash
        }
        NasLogger.logWarn(LOG_TAG, "Failed to report the crash log. context is null.")
    }

    @JvmStatic
    fun reportError(
        errorCategory: ErrorCategory,
        throwable: Throwable,
        data: Map<String, String> = emptyMap()
    ) {
        val observerContext = getApplicationObserver()?.context
        val applicationContext = AdsSdkManager.getApplicationContext()
        // The context is only checked for null here and is not passed on to createErrorEvent.
        if ((observerContext ?: applicationContext) != null) {
            Initializers.collectNeloReportOptions().forEach { options ->
                NeloEvent.createErrorEvent(options, errorCategory, throwable , data)
                    .addOnSuccessListenerDefault {
                        if (NetworkUtils.getNetworkType() != NetworkType.NETWORK_TYPE_OFFLINE) {
                            sendEvent(it)
                        } else {
                            NasLogger.logError(
                                LOG_TAG,
                                "Failed to report the error log. network is unreachable."
                            )
                        }
                    }
                    .addOnFailureListenerDefault {
                        logErrorMessageFailure("Failed to report the error log.", it)
                    }
            }
            return
        }
        NasLogger.logWarn(LOG_TAG, "Failed to report the error log. context is null.")
    }

    @JvmStatic
    fun closeObservers() {
        // Only observers that implement Closeable are closed; the list itself is not cleared.
        observers.filterIsInstance<Closeable>()
            .forEach { it.close() }
    }


    private fun getNeloEventFiles(): Array<out File> {
        return InternalFileHelper.listFreshFiles(RETENTION_SECONDS)
    }

    private fun processFailedEventFiles(neloEventFiles: Array<out File>) {
        // Files with the nelo_error_log_ prefix count as crash files; everything else goes to the
        // general queue.
        val (crashFileList, otherFileList) = neloEventFiles.partition {
            it.name.startsWith("nelo_error_log_")
        }

        // 크래시 큐 최신 3개, 일반 큐 전체 파일 nelo 전송
        val sortedList = crashFileList
            .sortedByDescending { it.name }
            .take(3) + otherFileList

        // For example, five crash files and two others leave the three crash files with the
        // greatest names plus both others. The groups are sent one request per URL, with the
        // bodies joined as "[a, b]".
        NeloEvent.groupByNeloUrl(sortedList)
            .forEach { (neloUrl, requestFiles) ->
                sendRequest(
                    neloUrl = neloUrl,
                    requestBody = requestFiles.joinToString(prefix = "[", postfix = "]") { it.requestBody },
                    fileNames = requestFiles.map { it.fileName },
                )
            }
    }

    private fun sendRequest(
        neloUrl: String,
        requestBody: String,
        fileNames: List<String>,
        latch: CountDownLatch? = null
    ) {
        // The request runs on a background task, and the complete listener fires on both success
        // and failure, so the latch is always released.
        Tasks.submitOnBackground { buildNeloRequest(neloUrl, requestBody) }
            .addOnCompleteListenerDefault { task ->
                onNeloReportResult(fileNames, latch, task)
            }
    }

    private fun sendEvent(
        neloEvent: NeloEvent,
        latch: CountDownLatch? = null
    ) {
        // A fresh event sends a single file name, so only that event's file is deleted on success.
        sendRequest(
            neloUrl = neloEvent.neloUrl,
            requestBody = neloEvent.requestBody,
            fileNames = listOf(neloEvent.fileName),
            latch =  latch
        )
    }

    private fun onNeloReportResult(
        fileNames: List<String>,
        latch: CountDownLatch?,
        task: Task2<Response<DefaultResponse>>
    ) {
        // Response is non-null only when the task succeeded and the HTTP status was successful;
        // either failure keeps the files for a later retry.
        val response = task.takeIf { it.isSuccessful }
            ?.result
            ?.takeIf { it.httpResponse.isSuccessful }
        if (response != null) {
            fileNames.forEach { fileName ->
                if (!InternalFileHelper.deleteFile(fileName)) {
                    NasLogger.logWarn(
                        LOG_TAG,
                        "Failed to delete the nelo event file. fileName: $fileName"
                    )
                }
            }
        } else {
            NasLogger.logWarn(LOG_TAG, "Failed to report the nelo event.")
        }
        // Counted down after the delete attempts, so a waiting reportCrash resumes only once
        // cleanup has been tried.
        latch?.countDown()
    }

    private fun logRemainingEventsFailure(error: Exception) {
        NasLogger.logError(
            LOG_TAG,
            "Failed to report the remained nelo events. ${error.stackTraceToString()}"
        )
    }

    private fun logSendFailure(message: String, error: Exception) {
        NasLogger.logError(
            LOG_TAG,
            "$message ${error.stackTraceToString()}"
        )
    }
    private fun logErrorMessageFailure(message: String, error: Exception) {
        NasLogger.logError(
            LOG_TAG,
            "$message ${error.stackTraceToString()}"
        )
    }

    private fun logFailureAndCountDown(message: String, latch: CountDownLatch, error: Exception) {
        NasLogger.logError(
            LOG_TAG,
            "$message ${error.stackTraceToString()}"
        )
        // Counting down after logging keeps the crash latch in step when an event could not be
        // built.
        latch.countDown()
    }
}

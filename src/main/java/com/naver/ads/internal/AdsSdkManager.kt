/*
 * Holds SDK-wide state in one object: the application context, application info, remote config and
 * fallback config. init runs its setup once. It stores the context, builds application info,
 * initializes consent flags, starts a remote config fetch, initializes AdFlags and
 * NeloLogReporter, and then starts Initializers. Remote config starts as a default value and is
 * replaced later only when the fetch succeeds. Getters that read applicationContext directly need
 * init to have run; getApplicationContext returns null instead.
 */
package com.naver.ads.internal

import android.app.Activity
import android.content.Context
import androidx.annotation.RestrictTo
import app.properties.ApplicationInfo
import config.FallbackConfig
import config.RemoteConfig
import app.ads.consent.ConsentFlags
import ads.init.AdFlags
import ads.init.Initializers
import tasks.Task2
import tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicBoolean

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object AdsSdkManager {

    /**
     * loadRemoteConfig reads this flag to choose between a real fetch and an immediately completed
     * default.
     */
    private val initialized = AtomicBoolean(false)

    private lateinit var applicationContext: Context
    /**
     * Readers see this default until onConfigLoaded replaces it with a fetched config.
     */
    private var remoteConfig: RemoteConfig = AdvertisingIdProvider.defaultAdvertisingInfo()
    private var applicationInfo: ApplicationInfo = ApplicationPropertiesImpl()
    private var fallbackConfig: FallbackConfig = FallbackConfigImpl()

    @JvmStatic
    fun init(context: Context) {
        // compareAndSet flips false to true atomically, so only the first caller runs setup, even
        // under concurrent calls. Later calls do nothing, and any context they pass is ignored.
        if (initialized.compareAndSet(false, true)) {
            this.applicationContext = context

            // ApplicationProperties를 사용하여 초기화
            this.applicationInfo = ApplicationPropertiesImpl.create(applicationContext)

            // ConsentFlags 설정 초기화
            ConsentFlags.init(context)

            // 원격 설정 로드
            loadRemoteConfig()

            // AdFlags 초기화 및 NeloLogReporter 설정
            AdFlags.initialize(context)
            NeloLogReporter.initialize(applicationContext)

            // Placed after AdFlags.initialize and NeloLogReporter.initialize, so the user id flag
            // and the listener registry are read from initialized components.
            Initializers.start(
                context = applicationContext,
                userId = AdFlags.userIdFlag.value,
                eventHub = NeloLogReporter.getListenerRegistry()
            )
        }

    }

    /**
     * A failed task or a null result leaves the current remoteConfig unchanged.
     */
    internal fun onConfigLoaded(task: Task2<RemoteConfig?>) {
        if (task.isSuccessful) {
            task.result?.let { config ->
                remoteConfig = config
            }
        }
    }

    // 초기화 전에는 null을 반환
    @JvmStatic
    fun getApplicationContext(): Context? {
        return if (::applicationContext.isInitialized) applicationContext else null
    }

    @JvmStatic
    fun getCurrentActivity(): Activity? {
        // Returns null when NeloLogReporter has no application observer.
        return NeloLogReporter.getApplicationObserver()?.currentActivity()
    }

    internal fun resetState() {
        NeloLogReporter.closeObservers()
    }

    internal fun loadRemoteConfig(): Task2<RemoteConfig?> {
        // Before init there is no context to fetch with, so it returns a completed task carrying
        // the default. After init, the fetch result is also passed to onConfigLoaded.
        return if (initialized.get()) {
            val remoteConfigTask = AdvertisingIdProvider.fetch(applicationContext)
            remoteConfigTask.addOnCompleteListenerDefault { task -> onConfigLoaded(task) }
        } else {
            val remoteConfigCompletionSource = TaskCompletionSource<RemoteConfig?>()
            remoteConfigCompletionSource.setResult(AdvertisingIdProvider.defaultAdvertisingInfo())
            remoteConfigCompletionSource.task
        }
    }

    internal fun getApplicationInfo(): ApplicationInfo {
        return applicationInfo
    }

    internal fun getRemoteConfig(): RemoteConfig {
        return remoteConfig
    }

    internal fun getFallbackConfig(): FallbackConfig {
        return fallbackConfig
    }

    internal fun resolveConfig(): FallbackConfig {
        // With a context, each call builds a fresh FallbackConfigImpl and caches it. Without one
        // (before init), it returns the last cached value, which starts as the default.
        return getApplicationContext()?.let { FallbackConfigImpl.create(it) }?.also {
            fallbackConfig = it
        } ?: fallbackConfig
    }

    /**
     * Goes through resolveConfig, so each call also refreshes the cached fallback config; the
     * context is null before init.
     */
    internal fun getDeviceInfo(): DeviceInfo = DeviceInfo(getApplicationContext(), resolveConfig())

    internal fun getAppIdentifier(): String {
        // Reads applicationContext directly, so calling this before init throws
        // UninitializedPropertyAccessException.
        return Initializers.resolveUserAgent(context = applicationContext)
    }
}

/*
 * Wires the SDK's services into a Koin container and switches them on and off as one unit. init
 * starts Koin with the Application and the AirbridgeConfig, then loads the service module if the
 * config enables the SDK. enableSDK and disableSDK load or unload that module, closing every
 * Closeable service on the way out. The start and stop methods check the enabled flag first,
 * because the services they call exist only while the module is loaded. Every member that reads
 * koin needs init to have run first.
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Context
import co.ab180.airbridge.internal.ActivityTracker
import co.ab180.airbridge.internal.ActivityTrackerImpl
import co.ab180.airbridge.internal.AppStateObserver
import co.ab180.airbridge.internal.EventQueue
import co.ab180.airbridge.internal.EventQueueImpl
import co.ab180.airbridge.internal.LogHolder
import co.ab180.airbridge.internal.PreferencesStore
import co.ab180.airbridge.internal.PreferencesStoreImpl
import co.ab180.airbridge.internal.SdkContextProvider
import co.ab180.airbridge.internal.SdkContextProviderImpl
import co.ab180.airbridge.internal.TrackerService
import co.ab180.airbridge.internal.TrackerServiceImpl
import co.ab180.airbridge.internal.TrackingSession
import co.ab180.airbridge.internal.TrackingSessionImpl
import co.ab180.airbridge.internal.api.ApiClient
import co.ab180.airbridge.internal.api.ApiClientImpl
import co.ab180.airbridge.internal.api.ApiService
import co.ab180.airbridge.internal.api.ApiServiceImpl
import co.ab180.airbridge.internal.data.database.EventDatabase
import co.ab180.airbridge.internal.data.database.EventStore
import co.ab180.airbridge.internal.data.database.EventStoreImpl
import co.ab180.airbridge.internal.data.device.DeviceInfo
import co.ab180.airbridge.internal.data.device.DeviceInfoImpl
import co.ab180.airbridge.internal.provider.CustomDomains
import co.ab180.airbridge.internal.provider.DeviceInfoProvider
import co.ab180.airbridge.internal.provider.DeviceInfoProviderImpl
import co.ab180.airbridge.internal.provider.LocaleProvider
import co.ab180.airbridge.internal.provider.LocaleProviderImpl
import co.ab180.airbridge.internal.provider.UuidProvider
import co.ab180.airbridge.internal.provider.UuidProviderImpl
import co.ab180.airbridge.internal.referrer.ReferrerHandler
import co.ab180.airbridge.internal.referrer.ReferrerHandlerImpl
import co.ab180.airbridge.internal.referrer.ReferrerSource
import co.ab180.airbridge.internal.referrer.ReferrerSourceImpl
import co.ab180.airbridge.internal.setup.SdkInitializer
import co.ab180.airbridge.internal.signature.SdkSignature
import co.ab180.dependencies.org.koin.core.Koin
import co.ab180.dependencies.org.koin.core.context.loadKoinModules
import co.ab180.dependencies.org.koin.core.context.startKoin
import co.ab180.dependencies.org.koin.core.context.unloadKoinModules
import co.ab180.dependencies.org.koin.core.error.KoinAppAlreadyStartedException
import co.ab180.dependencies.org.koin.core.error.NoScopeDefFoundException
import co.ab180.dependencies.org.koin.core.error.ScopeAlreadyCreatedException
import co.ab180.dependencies.org.koin.core.module.Module
import co.ab180.dependencies.org.koin.dsl.binds
import co.ab180.dependencies.org.koin.dsl.module
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AirbridgeInstance : AirbridgeInterface {
    /**
     * Set once by init; reading it earlier throws UninitializedPropertyAccessException, so no
     * other method may run before init.
     */
    lateinit var koin: Koin
        private set
    /**
     * Kept so unloadModules can unload exactly the module loadModules loaded; null while the SDK
     * is disabled.
     */
    private var koinModule: Module? = null

    private val sdkEnabled: AtomicBoolean = AtomicBoolean(false)
    /**
     * Never reset, so setup's work runs once per instance even across several disable and enable
     * cycles.
     */
    private val setupDone: AtomicBoolean = AtomicBoolean(false)
    private val counter: AtomicInteger = AtomicInteger(0)

    private val appStateObserver: AppStateObserver = AppStateObserver()

    private fun loadModules() {
        // The lambdas below capture this config once, so a later change to the registered config
        // does not reach these services.
        val config = koin.get<AirbridgeConfig>()

        koinModule = module {
            single<DeviceInfo> { DeviceInfoImpl() }
            single { EventDatabase(get()) }
            single<EventStore> { EventStoreImpl(get()) }
            single<ApiClient> { ApiClientImpl() }
            single<ApiService> { ApiServiceImpl(config.name, config.token, get()) }
            // One instance answers both for its interface and for Closeable, so unloadModules can
            // find and close it through getAll<Closeable>().
            single<LocaleProviderImpl> { LocaleProviderImpl() } binds arrayOf(LocaleProvider::class, Closeable::class)
            single<DeviceInfoProvider> { DeviceInfoProviderImpl() }
            single<UuidProviderImpl> { UuidProviderImpl() } binds arrayOf(UuidProvider::class, Closeable::class)
            single { CustomDomains(config.customDomains) }
            single<EventQueue> { EventQueueImpl() }
            single<SdkContextProviderImpl> { SdkContextProviderImpl() } binds arrayOf(SdkContextProvider::class, Closeable::class)
            single<ActivityTracker> { ActivityTrackerImpl() }
            single<TrackingSessionImpl> { TrackingSessionImpl() } binds arrayOf(TrackingSession::class, Closeable::class)
            single<PreferencesStoreImpl> { PreferencesStoreImpl() } binds arrayOf(PreferencesStore::class, Closeable::class)
            single<TrackerServiceImpl> { TrackerServiceImpl() } binds arrayOf(TrackerService::class, Closeable::class)
            single<ReferrerSourceImpl> { ReferrerSourceImpl() } binds arrayOf(ReferrerSource::class, Closeable::class)
            single<ReferrerHandlerImpl> { ReferrerHandlerImpl() } binds arrayOf(ReferrerHandler::class, Closeable::class)
        }

        koinModule?.let { loadKoinModules(it) }

        // Attaches the sink of the current SdkContextProvider single; unloadModules removes that
        // same instance before the module is dropped.
        LogHolder.logger += koin.get<SdkContextProvider>().logSink

        setup()
    }

    // One-time setup after the modules are loaded.
    private fun setup() {
        if (setupDone.getAndSet(true)) {
            return
        }

        val config = koin.get<AirbridgeConfig>()

        // When set, drops every stored row in the event table on the first load, then closes the
        // writable handle it opened.
        if (config.isResetEventBufferEnabled) {
            koin.get<EventDatabase>().writableDatabase.apply {
                delete("event", null, null)
                close()
            }
        }

        SdkInitializer.initialize(koin.get<Context>(), koin.get<DeviceInfo>(), "2.28.0")

        // The signature secret is set once here, so a later enable does not set it again.
        if (config.isSDKSignatureSecretEnabled) {
            SdkSignature.setSecret(config.secretId, config.secretKey)
        }
    }

    @Throws(IOException::class)
    private fun unloadModules() {
        // If any close throws IOException, the rest are skipped, the log sink stays attached and
        // the module stays loaded, while sdkEnabled is already false.
        koin.getAll<Closeable>().forEach(Closeable::close)

        // Must come before unloadKoinModules, since SdkContextProvider can no longer be resolved
        // once its module is gone.
        LogHolder.logger -= koin.get<SdkContextProvider>().logSink

        koinModule?.let { unloadKoinModules(it) }
        koinModule = null
    }

    @Throws(IOException::class)
    override fun disableSDK() {
        // getAndSet makes a second call, or a call while already disabled, return without touching
        // the observer or the module.
        if (!sdkEnabled.getAndSet(false)) {
            return
        }

        // The observer is told before the module is unloaded, so it learns of the change while the
        // services still exist.
        appStateObserver.setSdkEnabled(koin.get(), false)

        unloadModules()
    }

    override fun enableSDK() {
        // Returns at once if already enabled, so the module is never loaded twice.
        if (sdkEnabled.getAndSet(true)) {
            return
        }

        appStateObserver.setSdkEnabled(koin.get(), true)

        loadModules()

        val config = koin.get<AirbridgeConfig>()

        if (config.isInAppPurchaseTrackingEnabled) {
            startInAppPurchaseTracking()
        }

        // Unlike init, this path tells TrackerService when auto-start is off.
        if (config.isAutoStartTrackingEnabled) {
            startTracking()
        } else {
            koin.get<TrackerService>().onAutoStartTrackingDisabled()
        }
    }

    fun getLifecycleIntegration(): AirbridgeLifecycleIntegration? {
        // getOrNull yields null instead of throwing if no AirbridgeConfig is registered.
        return koin.getOrNull<AirbridgeConfig>()?.getLifecycleIntegration()
    }

    @Throws(
        KoinAppAlreadyStartedException::class,
        NoScopeDefFoundException::class,
        ScopeAlreadyCreatedException::class
    )
    override fun init(app: Application, config: AirbridgeConfig) {
        // startKoin throws KoinAppAlreadyStartedException if a Koin app is already running, so a
        // second init fails here before any state changes.
        koin = startKoin {
            modules(
                module {
                    single<Application> { app }
                    // The same Application object is bound both as Application and as Context;
                    // setup reads the Context binding.
                    single<Context> { app }
                },
                module {
                    single<AirbridgeConfig> { config }
                }
            )
        }.koin

        LogHolder.logger.setLevel(config.logLevel)
        // Set before loadModules so that startTracking and startInAppPurchaseTracking pass their
        // enabled checks below.
        sdkEnabled.set(config.isSdkEnabled)

        if (isSdkEnabled()) {
            loadModules()

            // The observer is registered in both branches, each time with the current value of the
            // enabled flag.
            appStateObserver.register(app, isSdkEnabled())

            if (config.isInAppPurchaseTrackingEnabled) {
                startInAppPurchaseTracking()
            }

            if (config.isAutoStartTrackingEnabled) {
                startTracking()
            }
        } else {
            appStateObserver.register(app, isSdkEnabled())
        }
    }

    fun isInAppPurchaseTrackingStarted(): Boolean {
        // getOrNull returns null while the module is unloaded, so this reports false instead of
        // throwing when the SDK is disabled.
        return koin.getOrNull<TrackerService>()?.isInAppPurchaseTrackingStarted() ?: false
    }

    fun isSdkEnabled(): Boolean = sdkEnabled.get()

    fun isTrackingStarted(): Boolean {
        return koin.getOrNull<TrackerService>()?.isTrackingStarted() ?: false
    }

    override fun startInAppPurchaseTracking() {
        // While disabled, TrackerService is not loaded and koin.get would throw, so this check
        // must come first.
        if (!sdkEnabled.get()) {
            return
        }

        if (isInAppPurchaseTrackingStarted()) {
            LogHolder.logger.log("Airbridge SDK already started in-app purchase tracking")
            return
        }

        koin.get<TrackerService>().startInAppPurchaseTracking()
    }

    override fun startTracking() {
        if (!sdkEnabled.get()) {
            return
        }

        if (isTrackingStarted()) {
            LogHolder.logger.log("Airbridge SDK already started tracking")
            return
        }

        koin.get<TrackerService>().startTracking()
        // TrackerService is started first, then the session; stopTracking undoes them in the same
        // order.
        koin.get<TrackingSession>().start()
    }

    override fun stopInAppPurchaseTracking() {
        if (!sdkEnabled.get()) {
            return
        }

        // Stopping when not started only logs, so repeated stop calls are harmless.
        if (!isInAppPurchaseTrackingStarted()) {
            LogHolder.logger.log("Airbridge SDK already stopped in-app purchase tracking")
            return
        }

        koin.get<TrackerService>().stopInAppPurchaseTracking()
    }

    override fun stopTracking() {
        // Same guard as in the start methods: without it, koin.get below would fail while the
        // module is unloaded.
        if (!sdkEnabled.get()) {
            return
        }

        if (!isTrackingStarted()) {
            LogHolder.logger.log("Airbridge SDK already stopped tracking")
            return
        }

        koin.get<TrackerService>().stopTracking()
        koin.get<TrackingSession>().stop()
    }
}

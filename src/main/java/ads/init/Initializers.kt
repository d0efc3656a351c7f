/*
 * Runs once per process and turns the init provider's metadata into live initializer objects.
 * Metadata keys whose string value equals initializerKey, ignoring case, are loaded as Initializer
 * classes. Each class is built with its no-argument constructor and given a callback that passes
 * extras to AdFlags and ignored lifecycle states to the fragment observer. The user agent and
 * report options are read from the created initializers, so before start they fall back to the
 * default factory and an empty list.
 */
package ads.init

import ads.util.ClassLoaders
import ads.util.DefaultUserAgentFactory
import ads.util.UserAgentFactory
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import annotations.PublicApi
import app.event.breadcrumb.EventHub
import com.naver.ads.NasInitProvider
import com.naver.ads.internal.NeloLogReporter
import lifecycle.FragmentLifecycleState
import nelo.Initializer
import nelo.NeloReportOptions
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Utility object for initializing SDK modules via their `Initializer` implementations.
 */
internal object Initializers {

  private const val initializerKey = "com.naver.ads.nasinitializer"
  private var cachedUserAgent: String? = null
  private val started = AtomicBoolean(false)
  private val initializerClasses = mutableSetOf<Class<out Initializer>>()
  private val initializers = mutableSetOf<Initializer>()
  private var userAgentFactory: UserAgentFactory = DefaultUserAgentFactory()

  @PublicApi
  @JvmStatic
  fun resolveUserAgent(context: Context): String {
    // Takes the last initializer whose factory is not the default type, so a later custom factory
    // wins over earlier ones; with none, a new default factory is used.
    val eligibleFactory = initializers
        .map { initializer -> initializer.userAgentFactory }
        .findLast { factory -> factory !is DefaultUserAgentFactory }
        ?: DefaultUserAgentFactory()
    // If the chosen factory differs from the stored one by equals, it replaces it and a fresh user
    // agent is cached; otherwise the cached string is reused, or made once if still null.
    return when (userAgentFactory != eligibleFactory) {
      true -> {
        userAgentFactory = eligibleFactory
        eligibleFactory.create(context).also { userAgent ->
          cachedUserAgent = userAgent
        }
      }
      else -> cachedUserAgent ?: eligibleFactory.create(context).also { userAgent ->
        cachedUserAgent = userAgent
      }
    }
  }

  @PublicApi
  @JvmStatic
  fun collectNeloReportOptions(): List<NeloReportOptions> =
      initializers
          .mapNotNull { initializer -> initializer.neloReportOptions }
          .toList()

  @PublicApi
  @JvmStatic
  fun start(
      context: Context,
      userId: String,
      eventHub: EventHub,
  ) {
    // Ensures that loading and creating the initializers runs only once.
    if (started.compareAndSet(false, true)) {
      try {
        val providerInfo =
            context.packageManager.getProviderInfo(
                ComponentName(context.packageName, NasInitProvider::class.java.name),
                PackageManager.GET_META_DATA,
            )
        // A provider with no metadata gives a null bundle, so no classes are loaded and no
        // initializers are created.
        loadInitializerClasses(providerInfo.metaData)
        createInitializers(context, userId, eventHub)
      } catch (e: PackageManager.NameNotFoundException) {
        // The started flag is already set here, so a missing provider component fails this call
        // and later calls do nothing.
        throw IllegalStateException(e)
      }
    }
  }

  private fun loadInitializerClasses(bundle: Bundle?) {
    bundle?.let { nonNullBundle ->
      try {
        initializerClasses.addAll(
            nonNullBundle
                .keySet()
                .filter { key -> initializerKey.equals(nonNullBundle.getString(key, null),
                    true) }
                .mapNotNull { key -> ClassLoaders.loadClassOrNull(key, Initializer::class.java) },
        )
      } catch (e: ClassNotFoundException) {
        throw IllegalStateException(e)
      }
    }
  }

  private fun createInitializers(context: Context, userId: String, eventHub: EventHub) =
      initializerClasses.forEach { clazz ->
        try {
          clazz.getDeclaredConstructor().newInstance().apply {
            // Each initializer is created before it is added to the set, and any failure stops the
            // loop, leaving earlier ones in place.
            create(context, userId, eventHub, InitializerCallback())
          }.also { reference ->
            initializers.add(reference)
          }
        } catch (throwable: Throwable) {
          throw IllegalStateException(throwable)
        }
      }

  private class InitializerCallback : Initializer.InitializerCallbackApi {

    /**
     * AdFlags rejects extras until AdFlags.initialize has run.
     */
    override fun onExtras(extras: Bundle) = AdFlags.applyExtras(extras)

    override fun onIgnoreStates(ignoreFragmentLifecycleStates: Set<FragmentLifecycleState>) {
      NeloLogReporter.findFragmentObserver()?.ignoreStates(ignoreFragmentLifecycleStates)
    }

  }
}

package ads.init

import ads.util.DeviceUtils
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.annotation.GuardedBy
import app.ads.consent.PreferenceValue
import com.naver.ads.NasLogger
import java.util.UUID

/**
 * A centralized system for managing feature flags with support for multiple sources,
 * including override keys, shared preferences, and application metadata.
 *
 * This singleton class provides a unified interface for:
 * - Managing feature flags from app metadata, override keys, and shared preferences
 * - Writing back flag values to shared preferences
 */
object AdFlags {
  /**
   * Tag passed to NasLogger for warnings from this object.
   */
  private const val logTag = "W"
  /**
   * Guards metaData, overrides, initialized and every flag read, including any write-back to
   * preferences.
   */
  private val lock = Any()

  /** String flag read from shared preferences; its default is stored there if absent. */
  val userIdFlag =
      PreferenceValue.ofString("com.naver.ads.NAS_USER_ID", UUID.randomUUID().toString(), 2, 1)

  /** Boolean flag read from app metadata and never written back. */
  val locationFlag =
      PreferenceValue.ofBoolean("com.naver.ads.ALLOW_TO_COLLECT_LOCATION", true, 1, -1)

  /**
   * Initializes the flag manager with required data.
   *
   * @param context Application context
   * @throws IllegalStateException if metadata cannot be loaded
   */
  fun initialize(context: Context) =
      synchronized(lock) {
        // Later calls return without effect, so the context from the first successful call is the
        // one used.
        if (!initialized) {
          try {
            val ai = DeviceUtils.getApplicationInfo(
                context,
                PackageManager.GET_META_DATA,
            )
            // An app without meta-data gets an empty bundle, so metadata lookups just miss instead
            // of failing.
            metaData = ai.metaData ?: Bundle()
          } catch (e: Exception) {
            NasLogger.logWarn(logTag, "Failed to load metadata: ${e.message}")
            // initialized stays false here, so a later call retries the load.
            throw IllegalStateException("Failed to load metadata.", e)
          }
          sharedPreferences = PrefsProvider.getPreferences(context)
          // Set last, so the initialized checks in applyExtras and value also guarantee
          // sharedPreferences is assigned.
          initialized = true
        }
      }

  /**
   * Applies extras to the flag manager.
   */
  fun applyExtras(extras: Bundle) =
      synchronized(lock) {
        check(initialized) { "NasFlags is not initialized." }
        // Extras accumulate across calls; a repeated key replaces the earlier value.
        overrides.putAll(extras)
      }

  /** A base class for implementing preference values with various storage backends. */
  abstract class BaseFlag<T>(
      val key: String,
      val defaultValue: T,
      @PreferenceValue.PreferenceFlags val mask: Int,
      @PreferenceValue.PreferenceMode val writePolicy: Int,
  ) : PreferenceValue<T> {

    /** Reads a value from SharedPreferences. */
    @GuardedBy("lock") protected abstract fun readFromPrefs(prefs: SharedPreferences): T

    /** Reads a value from an override Bundle. */
    @GuardedBy("lock") protected abstract fun readFromBundle(bundle: Bundle): T

    /** Reads a value from metadata Bundle. */
    @GuardedBy("lock") protected abstract fun readFromOverrides(bundle: Bundle): T

    /** Writes a value to SharedPreferences. */
    @GuardedBy("lock") protected abstract fun writeToPrefs(prefs: SharedPreferences, value: T)

    // Write policy 2 stores a found value if absent, 3 stores it when changed,
    // 1 stores the default if absent when nothing was found.
    @GuardedBy("lock")
    private fun resolve(value: T?): T =
        when {
          value != null -> {
            when (2 == writePolicy) {
              true -> saveIfAbsent(value)
              else -> when (3 == writePolicy) {
                    true -> saveIfChanged(value)
                    else -> Unit
                  }
            }
            value
          }
          else -> {
            when (1 == writePolicy) {
              true -> saveIfAbsent(defaultValue)
              else -> Unit
            }
            defaultValue
          }
        }

    /** Checks if a specific flag is present in the mask. */
    @GuardedBy("lock")
    protected fun hasFlag(@PreferenceValue.PreferenceFlags flag: Int): Boolean =
        (mask and flag) == flag

    @GuardedBy("lock")
    private fun saveIfChanged(value: T) {
      val prefs = sharedPreferences
      val prevValue = readFromPrefs(prefs)
      if (prevValue != value) {
        writeToPrefs(prefs, value)
      }
    }

    @GuardedBy("lock")
    private fun saveIfAbsent(value: T) {
      val prefs = sharedPreferences
      // A stored value is never overwritten here, so policies 1 and 2 keep the first value saved.
      if (!prefs.contains(key)) {
        writeToPrefs(prefs, value)
      }
    }

    @GuardedBy("lock")
    private fun readOverride(): T? =
        overrides.takeIf { it.containsKey(key) }?.let { readFromBundle(it) }

    @GuardedBy("lock")
    private fun readMetaValue(): T? =
        metaData.takeIf { it.containsKey(key) }?.let { readFromOverrides(it) }

    @GuardedBy("lock")
    private fun readStoredValue(): T? =
        sharedPreferences.takeIf { it.contains(key) }?.let { readFromPrefs(it) }

    // Sources by mask bit, in order: 1 app metadata, 2 shared preferences, 4 extras.
    @get:Throws(IllegalStateException::class)
    override val value: T
      get() =
          synchronized(lock) {
            check(initialized) { "NasFlags is not initialized." }
            // The first source holding the key wins, and a source whose bit is absent from the
            // mask is skipped. With mask 3, a metadata entry hides any stored value.
            val incoming: T? =
                when (hasFlag(1)) {
                  true -> readMetaValue()
                  else -> null
                } ?: when (hasFlag(2)) {
                  true -> readStoredValue()
                  else -> null
                } ?: when (hasFlag(4)) {
                  true -> readOverride()
                  else -> null
                }
            // resolve may write to preferences, still under the lock.
            resolve(incoming)
          }
  }

  /**
   * Assigned only by initialize; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var sharedPreferences: SharedPreferences

  @GuardedBy("lock") private var metaData: Bundle = Bundle()

  /**
   * Never cleared, so overrides last for the life of the process.
   */
  @GuardedBy("lock") private val overrides: Bundle = Bundle()

  @GuardedBy("lock") @VisibleForTesting var initialized: Boolean = false
}

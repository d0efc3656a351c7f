/*
 * Keeps ad-related consent flags in an app-private SharedPreferences file named after the package
 * name plus "_preferences", and reads IAB consent values from that same file. init must run first.
 * Until init succeeds, preferences stays null, so getters return null, -1 or false and setters do
 * nothing. tfcd and tfua are three-state: a missing key reads as null, and assigning null deletes
 * the key. The cached limited-ID flag and the two flags are read fresh on every access and
 * together decide isTrackingRestricted.
 */
package app.ads.consent

import android.content.Context
import android.content.SharedPreferences
import com.naver.ads.NasLogger

/**
 * 광고 동의 관련 값을 SharedPreferences에서 읽고 쓰는 유틸 객체.
 */
object ConsentFlags {
    /**
     * 저장된 TFCD 값을 얻거나 저장합니다. 저장된 값이 없으면 null.
     */
    @JvmStatic
    var tfcd: Boolean?
        get() {
            // The contains check is what lets a missing key read as null. getBoolean alone would
            // turn a missing key into false.
            return preferences?.takeIf {
                it.contains(
                        TFCD_KEY
                )
            }?.getBoolean(TFCD_KEY, false)
        }
        set(value) {
            // Assigning null removes the key, so the next read returns null rather than false.
            // apply() writes asynchronously.
            preferences?.edit()?.apply {
                if (value != null) {
                    putBoolean(TFCD_KEY, value)
                } else {
                    remove(TFCD_KEY)
                }
                apply()
            }
        }

    /**
     * 저장된 TFUA 값을 얻거나 저장합니다. 저장된 값이 없으면 null.
     */
    @JvmStatic
    var tfua: Boolean?
        get() {
            return preferences?.takeIf {
                it.contains(
                        TFUA_KEY
                )
            }?.getBoolean(TFUA_KEY, false)
        }
        set(value) {
            preferences?.edit()?.apply {
                if (value != null) {
                    putBoolean(TFUA_KEY, value)
                } else {
                    remove(TFUA_KEY)
                }
                apply()
            }
        }

    /**
     * `IABTCF_gdprApplies` 값을 얻습니다. 값이 없으면 -1.
     */
    @JvmStatic
    fun getGdprApplies(): Int {
        // The result is -1 both when the key is missing and when init has not opened the file.
        return preferences?.getInt(GDPR_APPLIES_KEY, DEFAULT_GDPR_APPLIES) ?: DEFAULT_GDPR_APPLIES
    }

    /**
     * `IABTCF_TCString` 값을 얻습니다.
     */
    @JvmStatic
    fun getTCString(): String? {
        return preferences?.getString(TCSTRING_KEY, null)
    }

    /**
     * `IABUSPrivacy_String` 값을 얻습니다.
     */
    @JvmStatic
    fun getUSPString(): String? {
        return preferences?.getString(USP_STRING_KEY, null)
    }

    @JvmStatic
    internal fun hasAdConsent(): Boolean {
        // A flag that was never stored reads as null, and null counts the same as false here.
        return tfcd == true || tfua == true
    }

    /**
     * True if either the cached limited-ID flag or at least one stored flag is true, e.g.
     * limitedId false and tfua true gives true.
     */
    internal val isTrackingRestricted: Boolean get() = cachedLimitedId || hasAdConsent()
    /**
     * This is public and settable, so a caller can inject a SharedPreferences directly. init then
     * leaves that instance in place.
     */
    var preferences: SharedPreferences? = null

    @JvmStatic
    internal fun setCachedLimitedId(limitedId: Boolean) {
        preferences?.edit()?.apply {
            putBoolean(CACHED_LIMITED_ID, limitedId)
            apply()
        }
    }

    @JvmStatic
    internal fun init(context: Context) {
        // Only a call made while preferences is null opens the file. Later calls keep the existing
        // instance even if given another context.
        if (this.preferences == null) {

            val preferencesName = "${context.packageName}$SHARED_PREFERENCES_SUFFIX"
            this.preferences = try {
                context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
            } catch (e: Exception) {
                // On failure, preferences stays null, so a later init call tries again.
                NasLogger.logWarn(TAG, "Couldn't get SharedPreferences ${e.message}")
                null
            }
        }
    }

    /**
     * This is false when the key is absent or preferences is null. It is written only by
     * setCachedLimitedId.
     */
    internal val cachedLimitedId: Boolean
        get() = preferences?.takeIf {
                    it.contains(
                            CACHED_LIMITED_ID
                    )
                }?.getBoolean(CACHED_LIMITED_ID, false) ?: false

    private const val TAG = "NasConsentFlags"
    private const val SHARED_PREFERENCES_SUFFIX = "_preferences"
    private const val DEFAULT_GDPR_APPLIES = -1
    private const val GDPR_APPLIES_KEY = "IABTCF_gdprApplies"
    private const val TCSTRING_KEY = "IABTCF_TCString"
    private const val USP_STRING_KEY = "IABUSPrivacy_String"
    private const val TFCD_KEY = "com.naver.ads.cached.tfcd"
    private const val TFUA_KEY = "com.naver.ads.cached.tfua"
    private const val CACHED_LIMITED_ID = "com.naver.ads.cached.limitedId"
}

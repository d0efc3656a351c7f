/*
 * Wraps one private SharedPreferences file in typed read and write helpers, with every public
 * method holding one shared lock so calls from different threads run one at a time inside this
 * object. Lists are stored as Gson JSON strings and read back through a list type built at
 * runtime. Each write commits synchronously. When a commit returns false and AppUtils enables the
 * delay feature, the write records the current time in MinovoPrefs and logs the key and value
 * through ErrorLogger. Callers pass a Context on each call.
 */
package com.minovo.android.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object PrefsManager {
        /**
         * File name used for all reads and writes here, opened in MODE_PRIVATE.
         */
        const val prefsName = "minovo_prefs"

        // Step count preference
        const val stepInitialKey = "step_initial"
        const val stepSavedDataKey = "step_saved_data"
        const val stepCountEnableKey = "step_count_enable" // enable 여부
        const val sendNotificationKey = "send_notification"
        const val stepCountPromotionCountKey = "step_count_promotion_count"
        const val stepNotificationListKey = "step_notification_list"
        const val stepCountText1Key = "step_count_text_1"
        const val stepCountText2Key = "step_count_text_2"
        const val stepCountText3Key = "step_count_text_3"
        const val stepCountText4Key = "step_count_text_4"
        const val stepCountTargetEmoneyKey = "step_count_target_emoney"
        const val stepCountMinKey = "step_count_min"
        const val stepCountRefreshKey = "step_count_refresh"
        const val checkErrorSendingDdDataKey = "check_error_sending_dd_data"
        @JvmField
        val gson = Gson()
        @JvmField
        val lock = Any()

    fun getInt(context: Context, key: String, defaultValue: Int): Int {
        synchronized(lock) {
            val prefs = getPrefs(context)
            return prefs.getInt(key, defaultValue)
        }
    }

    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        synchronized(lock) {
            return getPrefs(context).getBoolean(key, defaultValue)
        }
    }

    fun <T> getList(context: Context, key: String, clazz: Class<T>): List<T> {
        synchronized(lock) {
            val prefs = getPrefs(context)

            // A missing key yields a new empty list rather than null.
            val json = prefs.getString(key, null) ?: return listOf()
            // T is erased at runtime, so the element class is passed in to build the full list
            // type; clazz String gives MutableList<String>.
            val type: Type = TypeToken.getParameterized(MutableList::class.java, clazz).type
            return gson.fromJson(json, type)
        }
    }

    fun putInt(context: Context, key: String, value: Int) {
        synchronized(lock) {
            val prefs = getPrefs(context)
            // commit() blocks until the write finishes and returns whether it succeeded, which the
            // failure branch below depends on.
            val commit = prefs.edit().putInt(key, value).commit()

            // 저장 실패 시 실패 시각을 기록하고 오류를 남긴다
            if (!commit && AppUtils.isPrefsFailureDelayEnabled(context)) {
                MinovoPrefs.getInstance(context)
                    .putLong("failure_saving_pref_delay_millis", System.currentTimeMillis())
                ErrorLogger.getInstance(context).logError("PREF_COMMIT_FAILED", "key: $key, value: $value")
            }
        }
    }

    fun putBoolean(context: Context, key: String, value: Boolean) {
        synchronized(lock) {
            val prefs = getPrefs(context)
            val commit = prefs.edit().putBoolean(key, value).commit()

            // The failure is handled only when commit fails and the delay flag is on. The
            // timestamp goes to MinovoPrefs, a separate store.
            if (!commit && AppUtils.isPrefsFailureDelayEnabled(context)) {
                MinovoPrefs.getInstance(context)
                    .putLong("failure_saving_pref_delay_millis", System.currentTimeMillis())
                ErrorLogger.getInstance(context).logError("PREF_COMMIT_FAILED", "key: $key, value: $value")
            }
        }
    }

    fun <T> putList(context: Context, key: String, list: List<T>) {
        synchronized(lock) {
            // JSON is built before the edit so the same string can appear in the error log if the
            // commit fails.
            val json = gson.toJson(list)
            val editor = getPrefs(context).edit()
            val commit = editor.putString(key, json).commit()

            // Same failure rule as the other writers, but the log carries the whole JSON string,
            // which can be long for big lists.
            if (!commit && AppUtils.isPrefsFailureDelayEnabled(context)) {
                MinovoPrefs.getInstance(context)
                    .putLong("failure_saving_pref_delay_millis", System.currentTimeMillis())
                ErrorLogger.getInstance(context).logError("PREF_COMMIT_FAILED", "key: $key, json: $json")
            }
        }
    }

    /**
     * Looked up on every call instead of stored in a field, so this object never keeps a Context.
     */
    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getString(context: Context, key: String, defaultValue: String): String {
        synchronized(lock) {
            val prefs = getPrefs(context)
            val str = prefs.getString(key, defaultValue)
            // Falls back to defaultValue if the store hands back null.
            return if (str != null) str else defaultValue
        }
    }
    fun putString(context: Context, key: String, value: String) {
        synchronized(lock) {
            val prefs = getPrefs(context)
            // Commits synchronously and applies the same failure recording as putInt.
            val commit = prefs.edit().putString(key, value).commit()

            if (!commit && AppUtils.isPrefsFailureDelayEnabled(context)) {
                MinovoPrefs.getInstance(context)
                    .putLong("failure_saving_pref_delay_millis", System.currentTimeMillis())
                ErrorLogger.getInstance(context).logError("PREF_COMMIT_FAILED", "key: $key, value: $value")
            }
        }
    }
}

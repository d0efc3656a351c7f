package com.moloco.sdk.internal.services.init

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.moloco.sdk.ProtoBidRequests.BidRequestData
import com.moloco.sdk.acm.recorder.AcmRecorder
import kotlinx.coroutines.Dispatchers

/**
 * This interface manages the initStorage of SDK initialization data.
 * Implementations should handle storage, retrieval, and removal.
 */
internal interface InitStorage {

    /**
     * Saves init data to the initStorage system.
     *
     * @param keyData The cache key
     * @param acmRecorder The ACM recorder for metrics and logging
     * @param data The SDK initialization data to be saved
     */
    suspend fun save(keyData: CacheKey, acmRecorder: AcmRecorder, data: BidRequestData)

    /**
     * Loads init data from the initStorage system.
     *
     * @param keyData The cache key
     * @param acmRecorder The ACM recorder for metrics and logging
     * @return The loaded data, or null if not found
     */
    suspend fun load(keyData: CacheKey, acmRecorder: AcmRecorder): BidRequestData?

    /**
     * Removes init data from the initStorage system.
     *
     * @param keyData The cache key
     * @param acmRecorder The ACM recorder for metrics and logging
     */
    suspend fun remove(keyData: CacheKey, acmRecorder: AcmRecorder)

    /**
     * Clears all stored init data.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    suspend fun clearAll()

    /**
     * Every call builds a new instance around the given SharedPreferences. Dispatchers.IO is
     * passed in as the dispatcher, which is the kotlinx.coroutines pool meant for blocking work
     * such as SharedPreferences disk reads and writes. Callers therefore need only a
     * SharedPreferences to get a working storage.
     */
    companion object {
        /**
         * Creates a new instance of [InitStorage] implementation.
         *
         * @param sharedPreferences The SharedPreferences instance to be used for initStorage
         * @return A new [InitStorage] implementation
         */
        fun create(sharedPreferences: SharedPreferences): InitStorage = InitLocalStorage(sharedPreferences, Dispatchers.IO)
    }
}

/*
 * Pairs a mediation provider definition with its registered configuration, if any. From that pair
 * it derives a version, the last error and a status for display and JSON. version is fixed at
 * construction. status is recomputed on each read from ProviderRegistry's active providers and the
 * configuration's initialization state, so two reads can differ. Equality and hashing use only the
 * definition and the configuration.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.VisibleForTesting
import json.JsonSerializable
import com.naver.gfpsdk.mediation.ProviderConfiguration
import com.naver.gfpsdk.mediation.ProviderConfiguration.InitializationStatus
import org.json.JSONObject

internal data class ProviderInfo2(
    val definition: MediationProvider,
    val configuration: ProviderConfiguration?,
) : JsonSerializable {

    /**
     * Null when there is no configuration. When the configuration reports no SDK version, the
     * fixed string "8.11.0" is used.
     */
    val version: String? = configuration?.let {
        it.sdkVersion ?: "8.11.0"
    }

    val lastErrorMessage: String? get() = configuration?.lastErrorMessage

    val status: ProviderStatus get() = ProviderStatus.statusOf(configuration)

    override fun toJson(): JSONObject = JSONObject().apply {
        put(ProviderInfoKeys.DEFINITION_NAME, definition.name)
        put(ProviderInfoKeys.DEFINITION_FRIENDLY_NAME, definition.displayName)
        put(ProviderInfoKeys.DEFINITION_CLASS_NAME, definition.className)
        put(ProviderInfoKeys.STATUS, status.name)
        // A null error message or version is passed to put as null, which leaves that key out of
        // the JSON.
        put(ProviderInfoKeys.ERROR_MESSAGE, lastErrorMessage)
        put(ProviderInfoKeys.VERSION, version)
    }

    enum class ProviderStatus {
        NOT_INSTALLED,
        DISABLED,
        NOT_INITIALIZED,
        INITIALIZING,
        READY,
        ;

        companion object {

            fun statusOf(configuration: ProviderConfiguration?): ProviderStatus {
                // Checks run in order: a missing configuration means NOT_INSTALLED. A registered
                // configuration outside the active set is DISABLED whatever its initialization
                // state. Only active providers map their initialization state. A provider that
                // does not support initialization counts as READY.
                return when {
                    configuration == null -> NOT_INSTALLED
                    !ProviderRegistry.activeProviders.contains(configuration) -> DISABLED
                    else -> {
                        when (configuration.currentInitializationStatus) {
                            InitializationStatus.NOT_INITIALIZE_YET -> NOT_INITIALIZED
                            InitializationStatus.INITIALIZING -> INITIALIZING
                            InitializationStatus.INITIALIZED -> READY
                            InitializationStatus.NOT_SUPPORT_INITIALIZATION -> READY
                        }
                    }
                }
            }
        }
    }

    /**
     * version is derived from configuration, so comparing definition and configuration covers
     * every property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderInfo2) return false

        if (definition != other.definition) return false
        if (configuration != other.configuration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = definition.hashCode()
        // A null configuration contributes 0 to the hash.
        result = 31 * result + (configuration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // For example, a provider shown as "X" with no configuration prints "X:null -
        // NOT_INSTALLED".
        return "${definition.displayName}:$version - $status"
    }

    @VisibleForTesting
    object ProviderInfoKeys {
        const val DEFINITION_NAME = "definitionName"
        const val DEFINITION_FRIENDLY_NAME = "definitionFriendlyName"
        const val DEFINITION_CLASS_NAME = "definitionClassName"
        const val STATUS = "status"
        const val ERROR_MESSAGE = "errorMessage"
        const val VERSION = "version"
    }
}

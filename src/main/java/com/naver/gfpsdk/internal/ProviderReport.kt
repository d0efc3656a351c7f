/*
 * Takes a snapshot of every known mediation provider paired with its registered configuration and
 * summarizes it. createReport is the only way to build one. It walks all MediationProvider values,
 * finds each one's configuration in the registry by class name and wraps each pair in a
 * ProviderInfo2. The JSON holds the total, display-name lists for four statuses and per-provider
 * details. toString prints one line per provider.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.VisibleForTesting
import json.JsonSerializable
import com.naver.gfpsdk.internal.ProviderInfo2.ProviderStatus
import com.naver.gfpsdk.mediation.ProviderConfiguration
import org.json.JSONArray
import org.json.JSONObject

internal class ProviderReport private constructor(
    val providerInfos: Set<ProviderInfo2>
) : JsonSerializable {

    override fun toJson(): JSONObject = JSONObject().apply {
        put(ProviderReportKeys.TOTAL_COUNT, providerInfos.size)
        // INITIALIZING has no list here, so a provider in that state shows up only in the total
        // and in providerInfos.
        put(ProviderReportKeys.READY, namesByStatus(ProviderStatus.READY))
        put(ProviderReportKeys.DISABLED, namesByStatus(ProviderStatus.DISABLED))
        put(ProviderReportKeys.NOT_INITIALIZED, namesByStatus(ProviderStatus.NOT_INITIALIZED))
        put(ProviderReportKeys.NOT_INSTALLED, namesByStatus(ProviderStatus.NOT_INSTALLED))
        put(ProviderReportKeys.PROVIDER_INFOS, JSONArray(providerInfos.map { it.toJson() }))
    }

    private fun namesByStatus(status: ProviderStatus): JSONArray {
        // status is read again on each call, so these lists reflect the registry at serialization
        // time rather than at report creation.
        return JSONArray(providerInfos.filter { it.status == status }.map { it.definition.displayName })
    }

    override fun toString(): String {
        return buildString {
            append("------- Provider report start -------\n")
            providerInfos.forEach {
                // Each line comes from ProviderInfo2.toString.
                append(it)
                appendLine()
            }
            append("------- Provider report end -------")
            append("\n")
        }.trim()
    }

    @VisibleForTesting
    object ProviderReportKeys {
        const val PROVIDER_INFOS = "providerInfos"
        const val TOTAL_COUNT = "totalCount"
        const val READY = "ready"
        const val DISABLED = "disabled"
        const val NOT_INITIALIZED = "notInitialized"
        const val NOT_INSTALLED = "notInstalled"
    }

    companion object {

        private fun collectProviderInfos(): Set<ProviderInfo2> {
            val providerDefinitions = MediationProvider.values()

            // A definition with no matching registry entry maps to null and later reports
            // NOT_INSTALLED.
            val providerConfigurationsMap = mutableMapOf<MediationProvider, ProviderConfiguration?>().also {
                providerDefinitions.forEach { definition ->
                    val configuration = ProviderRegistry.allProviders.find {
                        // The runtime class name must equal className exactly, so a subclass of
                        // the named class does not match.
                        it::class.java.name == definition.className
                    }
                    it[definition] = configuration
                }
            }

            val providerInfos = providerConfigurationsMap.map { (definition, configuration) ->
                ProviderInfo2(
                    definition = definition,
                    configuration = configuration
                )
            }.toSet()
            return providerInfos
        }

        fun createReport(): ProviderReport {
            return ProviderReport(collectProviderInfos())
        }
    }
}

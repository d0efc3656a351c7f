/*
 * Exposes a fixed metrics endpoint URL and a MetricsConfig built from that URL and the number 600.
 * Both are created once when the class loads, and their getters return them unchanged.
 */
package com.moloco.sdk.internal.configs;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

public final class MetricsConfigs {
    @NotNull
    public static final String metricsUrl = "https://metrics.example/v1/sdk/send/metrics/operational";

    @NotNull
    public static final MetricsConfig metricsConfig = new MetricsConfig(metricsUrl, 600);

    @NotNull
    public static final String getMetricsUrl() {
        return metricsUrl;
    }

    @VisibleForTesting(otherwise = 2)
    public static void markExperimental() {
    }

    @NotNull
    public static final MetricsConfig getMetricsConfig() {
        return metricsConfig;
    }
}

package com.moloco.sdk.internal.configs;

import annotations2.i0_2;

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

    @i0_2(otherwise = 2)
    public static void markExperimental() {
    }

    @NotNull
    public static final MetricsConfig getMetricsConfig() {
        return metricsConfig;
    }
}

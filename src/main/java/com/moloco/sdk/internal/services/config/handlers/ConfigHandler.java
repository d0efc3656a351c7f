/*
 * Contract that pairs a configuration class with a factory building its instance from a
 * BidRequestData.
 */
package com.moloco.sdk.internal.services.config.handlers;

import com.moloco.sdk.ProtoBidRequests;

import org.jetbrains.annotations.NotNull;

public interface ConfigHandler {
    public @NotNull Class<?> getConfigClass();

    public @NotNull Object createConfig(@NotNull ProtoBidRequests.BidRequestData ref);
}

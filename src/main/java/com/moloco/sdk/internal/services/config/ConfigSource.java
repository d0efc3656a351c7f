/*
 * Contract for keyed configuration lookups, typed reads that fall back to a caller-supplied
 * default, and registering a BidRequestData listener.
 */
package com.moloco.sdk.internal.services.config;

import com.moloco.sdk.ProtoBidRequests;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfigSource {

    public boolean hasKey(@NotNull String key);

    public @Nullable String getString(@NotNull String key);

    public <T> T getOrDefault(@NotNull Class<T> cls, T defaultValue);

    public void registerListener(@NotNull ProtoBidRequests.BidRequestData listener);

}

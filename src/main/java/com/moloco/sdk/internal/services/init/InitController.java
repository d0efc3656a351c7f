/*
 * Contract for starting initialization with an app key and MediationInfo, reading the current
 * BidRequestData state, and waiting until ready.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.ProtoBidRequests;
import com.moloco.sdk.internal.ResultWrapper;
import com.moloco.sdk.publisher.MediationInfo;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface InitController {

    /**
     * otherwise = 5 in the androidx annotation means this wait is meant to be called only from
     * tests.
     */
    @VisibleForTesting(otherwise = 5)
    public @Nullable Object awaitReady(@NotNull Ei.f_2<? super Unit> continuation);

    public @Nullable ProtoBidRequests.BidRequestData getState();

    /**
     * MediationInfo is required here, whereas InitService.initialize accepts null.
     */
    public @Nullable Object initSdk(@NotNull String appKey, @NotNull MediationInfo mediationInfo, @NotNull Ei.f_2<? super ResultWrapper<ProtoBidRequests.BidRequestData, SdkInitStatus>> continuation);
}

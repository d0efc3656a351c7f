/*
 * Contract for one initialization attempt that takes an app key, optional MediationInfo and an
 * AcmRecorder, with a shared default timeout constant.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.ProtoBidRequests;
import com.moloco.sdk.acm.recorder.AcmRecorder;
import com.moloco.sdk.internal.ResultWrapper;
import com.moloco.sdk.publisher.MediationInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitService {

    /**
     * 3000 ms, which is 3 seconds; the Companion repeats it as 3000L, so changing one copy leaves
     * the other at the old value.
     */
    public static final long DEFAULT_TIMEOUT_MS = 3000;
    public static final @NotNull Companion companion = Companion.instance;

    public static final class Companion {
        public static final long DEFAULT_TIMEOUT_MS = 3000L;
        public static final Companion instance = new Companion(0);

        public Companion() {
        }

        public Companion(int i) {
        }
    }

    /**
     * Result pairs BidRequestData with SdkInitStatus inside a ResultWrapper.
     */
    public @Nullable Object initialize(@NotNull String appKey, @Nullable MediationInfo mediationInfo, @NotNull AcmRecorder acmRecorder, @NotNull Ei.f_2<? super ResultWrapper<ProtoBidRequests.BidRequestData, SdkInitStatus>> continuation);
}

/*
 * Declares a suspending ORTB request that takes a string and completes its continuation with a
 * ResultWrapper typed over OrtbResponse and OrtbError.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ResultWrapper;
import com.moloco.sdk.internal.ortb.model.OrtbResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrtbService {
    @Nullable
    Object requestOrtb(
        @NotNull String str,
        @NotNull Ei.f_2<? super ResultWrapper<OrtbResponse, OrtbError>> continuation);
}

/*
 * Declares a suspending bid token fetch that takes a string and completes its continuation with a
 * ResultWrapper typed over BidTokenTimestamp and ErrorResult.
 */
package com.moloco.sdk.internal.bidtoken;

import Ei.f_2;

import com.moloco.sdk.internal.ErrorResult;
import com.moloco.sdk.internal.ResultWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BidTokenService {
    @Nullable
    Object fetchBidToken(
        @NotNull String str,
        @NotNull f_2<? super ResultWrapper<BidTokenTimestamp, ErrorResult>> continuation);
}

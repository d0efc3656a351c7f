/*
 * Declares the contract for fetching an ad list as a BaseResult of ResponseAdSmart. It uses the
 * coroutine calling convention: the Object return carries either the result or a suspension
 * marker, and the Continuation receives the value. A static helper and its Defaults wrapper let
 * callers leave out the location and paging arguments by setting bits in a mask, and they forward
 * to the single abstract method.
 */
package com.minovo.android.repo.ad;

import kotlin.coroutines.Continuation;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.vo.adsmart.ResponseAdSmart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdSmartRepository {
    // Substitutes the default value for every argument whose bit is set in mask.
    static Object getCoupangAdList$default(AdSmartRepository adSmartRepository, String compareKey, String cpp1, String mode, String lat, String lng, String search, int div, int max, Continuation continuation, int mask, Object handler) {
        if (handler == null) {
            // Only bits 8, 16, 64 and 128 are read. For example, mask 216 sends lat and lng as
            // null, div as 3 and max as 10, while a mask of 64 changes only div to 3. Bits for the
            // other arguments are ignored.
            return adSmartRepository.getCoupangAdList(compareKey, cpp1, mode, (mask & 8) != 0 ? null : lat, (mask & 16) != 0 ? null : lng, search, (mask & 64) != 0 ? 3 : div, (mask & 128) != 0 ? 10 : max, continuation);
        }
        // Any non-null handler ends here, so only plain calls can use the defaults.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCoupangAdList");
    }

    Object getCoupangAdList(@NotNull String compareKey, @NotNull String cpp1, @NotNull String mode, @Nullable String lat, @Nullable String lng, @NotNull String search, int div, int max, @NotNull Continuation<? super BaseResult<ResponseAdSmart>> $completion);

    final class Defaults {
        /**
         * Passes mask and handler through untouched, so this wrapper behaves exactly like the
         * static helper.
         */
        public static Object getCoupangAdList(AdSmartRepository adSmartRepository, String compareKey, String cpp1, String mode, String lat, String lng, String search, int div, int max, Continuation continuation, int mask, Object handler) {
            return AdSmartRepository.getCoupangAdList$default(adSmartRepository, compareKey, cpp1, mode, lat, lng, search, div, max, continuation, mask, handler);
        }
    }
}

/*
 * Declares one lookup of best-item tab data wrapped in BaseResult. A static helper and Defaults
 * wrapper let callers leave out the category code.
 */
package com.minovo.android.repo.best;

import kotlin.coroutines.Continuation;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.model.response.ResponseMainBestTab;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BestRepository {
    // Substitutes the default value for every argument whose bit is set in mask.
    static Object getBestItems$default(BestRepository bestRepository, String code, String deviceId, Continuation continuation, int mask, Object handler) {
        if (handler == null) {
            // Bit 1 marks code, the first argument, as omitted. With mask 1 the call goes out with
            // code null whatever was passed, and with mask 0 the given code is kept; deviceId has
            // no default and is always passed through.
            if ((mask & 1) != 0) {
                code = null;
            }
            return bestRepository.getBestItems(code, deviceId, continuation);
        }
        // A non-null handler always reaches this throw, so only plain calls can use the default.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBestItems");
    }

    Object getBestItems(@Nullable String code, @NotNull String deviceId, @NotNull Continuation<? super BaseResult<ResponseMainBestTab>> $completion);

    final class Defaults {
        public static Object getBestItems(BestRepository bestRepository, String code, String deviceId, Continuation continuation, int mask, Object handler) {
            return BestRepository.getBestItems$default(bestRepository, code, deviceId, continuation, mask, handler);
        }
    }
}

/*
 * Declares e-money data access: a generic fetch decoded using a reflect Type, the main e-money
 * screen data, submitting a TnkRequestBody, and clearing. Suspending members return Object and
 * deliver a BaseResult through the Continuation. The static helper and Defaults wrapper let
 * callers leave out tab.
 */
package com.minovo.android.repo.emoney;

import kotlin.coroutines.Continuation;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.model.request.TnkRequestBody;
import com.minovo.android.vo.ResponseTnkData;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.benefit.ResponseMainEMoney;

public interface EMoneyRepository {
    // Substitutes the default value for every argument whose bit is set in mask.
    static Object getMainEMoneyData$default(EMoneyRepository eMoneyRepository, String url, String deviceId, String userId, String osVersion, String tab, Continuation continuation, int mask, Object handler) {
        if (handler == null) {
            // Only bit 16 is read, which marks tab, the fifth argument. Mask 16 sends tab as an
            // empty string, and any other bits leave every argument as passed.
            return eMoneyRepository.getMainEMoneyData(url, deviceId, userId, osVersion, (mask & 16) != 0 ? "" : tab, continuation);
        }
        // Any non-null handler ends here, so only plain calls can use the default tab.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMainEMoneyData");
    }

    <T> Object getEMoneyData(@NotNull String url, @NotNull Type type, @NotNull String deviceId, @NotNull Continuation<? super BaseResult<? extends T>> continuation);

    Object getMainEMoneyData(@NotNull String url, @NotNull String deviceId, @NotNull String userId, @NotNull String osVersion, @NotNull String tab, @NotNull Continuation<? super BaseResult<ResponseMainEMoney>> continuation);

    Object submitTnkData(@NotNull String url, @NotNull TnkRequestBody tnkRequestBody, @NotNull Continuation<? super BaseResult<ResponseTnkData>> continuation);

    final class Defaults {
        public static Object getMainEMoneyData(EMoneyRepository eMoneyRepository, String url, String deviceId, String userId, String osVersion, String tab, Continuation continuation, int mask, Object handler) {
            // Passes mask and handler through untouched, so this wrapper behaves exactly like the
            // static helper.
            return EMoneyRepository.getMainEMoneyData$default(eMoneyRepository, url, deviceId, userId, osVersion, tab, continuation, mask, handler);
        }
    }

    /**
     * clear neither suspends nor returns a value, so callers get no completion signal from it.
     */
    void clear();
}

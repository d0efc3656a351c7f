/*
 * Declares two suspending health reads, each delivering a BaseResult: detail data keyed by a
 * health code, and tab data keyed by a device ID. The interface fixes no order between them.
 */
package com.minovo.android.repo.health;

import kotlin.coroutines.Continuation;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.vo.ResponseHealthData;
import com.minovo.android.vo.ResponseHealthTab;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HealthRepository {
    Object getHealthData(@NotNull String healthCode, @NotNull Continuation<? super BaseResult<ResponseHealthData>> $completion);

    Object getHealthTab(@NotNull String deviceId, @NotNull Continuation<? super BaseResult<ResponseHealthTab>> $completion);
}

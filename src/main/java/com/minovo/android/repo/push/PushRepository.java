/*
 * Declares one suspending check that, for a device ID, delivers a BaseResult of
 * ResponseCheckPushExpired through the Continuation.
 */
package com.minovo.android.repo.push;

import kotlin.coroutines.Continuation;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.vo.ResponseCheckPushExpired;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushRepository {
    Object checkPushExpired(@NotNull String deviceId, @NotNull Continuation<? super BaseResult<ResponseCheckPushExpired>> $completion);
}

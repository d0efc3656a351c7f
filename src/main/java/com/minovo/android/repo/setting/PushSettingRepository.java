/*
 * Declares push setting operations keyed by device ID and division code: reading PushData, posting
 * settings and updating one setting. Each one suspends and delivers a BaseResult through the
 * Continuation.
 */
package com.minovo.android.repo.setting;

import kotlin.coroutines.Continuation;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.model.response.PushData;
import com.minovo.android.model.response.ReponsePostPushSetting;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushSettingRepository {
    Object getPushData(@NotNull String deviceId, @NotNull String divisionCode, @NotNull Continuation<? super BaseResult<PushData>> continuation);

    Object postPushSetting(@NotNull String deviceId, @NotNull String divisionCode, @NotNull Continuation<? super BaseResult<ReponsePostPushSetting>> continuation);

    /**
     * Takes the setting as a type and value string pair and returns the raw okhttp3 ResponseBody,
     * which the caller must read and close.
     */
    Object updatePushSetting(@NotNull String deviceId, @NotNull String divisionCode, @NotNull String type, @NotNull String value, @NotNull Continuation<? super BaseResult<? extends ResponseBody>> continuation);
}

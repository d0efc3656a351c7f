package com.minovo.android.repo.setting;

import kotlin.coroutines.Continuation;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.model.response.PushData;
import com.minovo.android.model.response.ReponsePostPushSetting;

import okhttp3.I_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushSettingRepository {
    @Nullable
    Object getPushData(@NotNull String deviceId, @NotNull String divisionCode, @NotNull Continuation<? super BaseResult<PushData>> continuation);

    @Nullable
    Object postPushSetting(@NotNull String deviceId, @NotNull String divisionCode, @NotNull Continuation<? super BaseResult<ReponsePostPushSetting>> continuation);

    @Nullable
    Object updatePushSetting(@NotNull String deviceId, @NotNull String divisionCode, @NotNull String type, @NotNull String value, @NotNull Continuation<? super BaseResult<? extends I_2>> continuation);
}

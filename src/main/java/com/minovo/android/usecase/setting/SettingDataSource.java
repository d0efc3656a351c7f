/*
 * Declares four push and settings operations as compiled Kotlin suspend functions: each takes the
 * Continuation last and returns an Object that is the value or the suspension marker, and every
 * result comes wrapped in BaseResult.
 */
package com.minovo.android.usecase.setting;

import kotlin.coroutines.Continuation;

import app.provider.DownloadData;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.model.response.PushData;
import com.minovo.android.model.response.ReponsePostPushSetting;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SettingDataSource {
   /**
    * Yields the raw ResponseBody, so parsing the reply is left to the caller.
    */
   Object requestSubscription(@NotNull String token, @NotNull String pushKinds, @NotNull String type, @NotNull String useYn, @NotNull Continuation<? super BaseResult<? extends ResponseBody>> $completion);

   Object fetchPushData(@NotNull String userId, @NotNull String deviceId, @NotNull Continuation<? super BaseResult<PushData>> $completion);

   Object fetchSettings(@NotNull Continuation<? super BaseResult<? extends DownloadData>> $completion);

   Object postPushSetting(@NotNull String userId, @NotNull String typelist, @NotNull Continuation<? super BaseResult<ReponsePostPushSetting>> $completion);
}

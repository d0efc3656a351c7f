/*
 * Declares the sign-in and account lookups: checking credentials, reading browser settings as a
 * TokenResponse, reading life info and life style, fetching a session value and requesting an auth
 * code. Each method returns Object under the coroutine convention and hands a BaseResult to the
 * Continuation.
 */
package com.minovo.android.repo.auth;

import kotlin.coroutines.Continuation;

import com.minovo.android.browser.TokenResponse;
import com.minovo.android.model.base.BaseResult;
import com.minovo.android.model.response.ResponseCheckLogin;
import com.minovo.android.model.response.ResponseLifeStyle;
import com.minovo.android.model.response.ResponseRetrieveLifeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthRepository {
    Object checkLogin(@NotNull String id, @NotNull String password, @NotNull String pushUse, @NotNull Continuation<? super BaseResult<ResponseCheckLogin>> $completion);

    Object getBrowserSetting(@NotNull String id, @NotNull String deviceId, @NotNull Continuation<? super BaseResult<? extends TokenResponse>> $completion);

    Object getLifeInfo(@NotNull String id, @NotNull String deviceId, @NotNull Continuation<? super BaseResult<ResponseRetrieveLifeInfo>> $completion);

    Object getLifeStyle(@NotNull String lifeStyleKey, @NotNull String auth, @NotNull String code, @NotNull Continuation<? super BaseResult<ResponseLifeStyle>> $completion);

    /**
     * Keyed only by url, and the session value comes back as a plain String inside BaseResult.
     */
    Object getSessionValue(@NotNull String url, @NotNull Continuation<? super BaseResult<String>> $completion);

    Object requestAuthCode(@NotNull String deviceId, @NotNull String minovoId, @NotNull String tokenType, @NotNull String code, @NotNull Continuation<? super BaseResult<String>> $completion);
}

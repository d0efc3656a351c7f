/*
 * Declares suspending operations on the stored login session: the user id, cached DownloadData, a
 * retry count, the auto-login flag and saved credentials. Each method takes a Continuation and
 * returns Object, which is how Kotlin suspend functions look when called from Java. The static
 * $default helpers and the nested DefaultImpls let a caller omit the flag of getUserData or the
 * data of isUpperIdLogout. They fill in the default and then call the implementation.
 */
package com.minovo.android.usecase.token;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import app.provider.DownloadData;

public interface TokenRepository {

    Object updateUserId(@NotNull String userId,
                        @NotNull Continuation<? super Unit> continuation);

    Object isLoggedIn(@NotNull Continuation<? super Boolean> continuation);

    Object saveUserData(@NotNull DownloadData userData,
                        @NotNull Continuation<? super Unit> continuation);

    Object getRetryCount(@NotNull Continuation<? super Integer> continuation);

    /**
     * Completes with Unit after f has been called with the stored DownloadData and two strings.
     */
    Object withUserData(@NotNull Function3<? super DownloadData, ? super String, ? super String, Unit> f,
                        @NotNull Continuation<? super Unit> continuation);

    Object getUserData(boolean isAuto,
                       @NotNull Continuation<? super DownloadData> continuation);

    /**
     * Bit 1 of mask i marks z as omitted, so it becomes false. A non-null obj throws
     * UnsupportedOperationException before any call is made. For example, i=1 with z=true still
     * calls getUserData(false, continuation), while i=0 passes z through unchanged.
     */
    static Object getUserData$default(TokenRepository token, boolean z, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserData");
        }
        if ((i & 1) != 0) {
            z = false;
        }
        return token.getUserData(z, continuation);
    }


    Object isUpperIdLogout(@Nullable DownloadData userData,
                           @NotNull Continuation<? super Boolean> continuation);

    /**
     * Uses the same mask rule as getUserData$default. When bit 1 of i is set, data is replaced by
     * null, so isUpperIdLogout$default(repo, d, c, 1, null) calls isUpperIdLogout(null, c).
     */
    static Object isUpperIdLogout$default(TokenRepository tokenRepo, DownloadData data, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isUpperIdLogout");
        }
        if ((i & 1) != 0) {
            data = null;
        }
        return tokenRepo.isUpperIdLogout(data, continuation);
    }


    Object checkLogin(@NotNull Continuation<? super Boolean> continuation);

    Object setAutoLogin(boolean isAuto,
                        @NotNull Continuation<? super Unit> continuation);

    Object saveCredentials(@Nullable String userId,
                           @Nullable String password,
                           @NotNull Continuation<? super Unit> continuation);

    Object clearUserData(@NotNull Continuation<? super Unit> continuation);

    /**
     * Forwards to the static interface helpers, so callers that look the defaults up on a nested
     * DefaultImpls class reach the same logic.
     */
    final class DefaultImpls {
        public static Object getUserData$default(TokenRepository token, boolean z, Continuation continuation, int i, Object obj) {
            return TokenRepository.getUserData$default(token, z, continuation, i, obj);
        }

        public static Object isUpperIdLogout$default(TokenRepository tokenRepo, DownloadData data, Continuation continuation, int i, Object obj) {
            return TokenRepository.isUpperIdLogout$default(tokenRepo, data, continuation, i, obj);
        }
    }
}

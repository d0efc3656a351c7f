/*
 * Declares two suspending cookie fetches, for login and for session, that complete with Unit, so
 * callers learn only that the call finished.
 */
package com.minovo.android.repo.cookie;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface CookieRepository {
    Object getLoginCookie(@NotNull Continuation<? super Unit> $completion);

    Object getSessionCookie(@NotNull Continuation<? super Unit> $completion);
}

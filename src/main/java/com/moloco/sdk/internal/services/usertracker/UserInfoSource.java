/*
 * Contract for reading user info and reading a user key as a String, each through a continuation
 * parameter.
 */
package com.moloco.sdk.internal.services.usertracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface UserInfoSource {

    public @Nullable Object getUserInfo(@NotNull Ei.f_2<? super Unit> continuation);

    public @Nullable Object getUserKey(@NotNull Ei.f_2<? super String> continuation);
}

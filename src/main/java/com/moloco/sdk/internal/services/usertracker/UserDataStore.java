/*
 * Contract for reading user data, reading the user id as a String, and storing a string value,
 * each through a continuation parameter.
 */
package com.moloco.sdk.internal.services.usertracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface UserDataStore {

    public @Nullable Object getUserData(@NotNull Ei.f_2<? super Unit> continuation);

    public @Nullable Object getUserId(@NotNull Ei.f_2<? super String> continuation);

    public @Nullable Object setUserData(@NotNull String s, @NotNull Ei.f_2<? super Unit> continuation);
}

/*
 * Contract for waiting: a plain millisecond delay, and a retry wait that is given the
 * SdkInitStatus and the attempt index.
 */
package com.moloco.sdk.internal.services.init;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface Scheduler {

    public @Nullable Object delay(long timeMillis, @NotNull Ei.f_2<? super Unit> continuation);

    public @Nullable Object scheduleRetry(@NotNull SdkInitStatus status, long attemptIndex, @NotNull Ei.f_2<? super Unit> continuation);
}

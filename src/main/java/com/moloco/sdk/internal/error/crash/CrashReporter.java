/*
 * Declares one suspending crash-report operation that completes its continuation with Unit.
 */
package com.moloco.sdk.internal.error.crash;

import Ei.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface CrashReporter {
    @Nullable
    Object reportCrash(@NotNull f_2<? super Unit> continuation);
}

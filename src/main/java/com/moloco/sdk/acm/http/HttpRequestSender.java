/*
 * Declares one suspending send operation in Kotlin's compiled form, taking a request, a progress
 * callback and a continuation.
 */
package com.moloco.sdk.acm.http;

import kotlin.jvm.functions.Function1;

import Th.Z_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import ui.l0_2;

public interface HttpRequestSender {
	/**
	 * Progress reaches the callback as Z_2 values, and the continuation receives an l0_2 of
	 * String.
	 */
	@Nullable
	Object sendRequest(@NotNull AdSmartType request, @NotNull Function1<? super Z_2, Unit> onProgress, @NotNull Ei.f_2<? super l0_2<String>> continuation);
}

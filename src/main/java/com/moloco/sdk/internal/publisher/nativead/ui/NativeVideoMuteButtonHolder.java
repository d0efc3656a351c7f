/*
 * Exposes a five-parameter composable mute button function, read once when the class loads from
 * ComposableSingletons.lambdaMuteButton into a static field that the getter returns unchanged.
 * Callers pass an o_2, a Boolean, a no-argument callback, an F_2 and an Integer.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.runtime.F_2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class NativeVideoMuteButtonHolder {

    @NotNull
    public static final Function5<o_2, Boolean, Function0<Unit>, F_2, Integer, Unit> nativeVideoMuteButtonComposable = ComposableSingletons.lambdaMuteButton;

    @NotNull
    public static final Function5<o_2, Boolean, Function0<Unit>, F_2, Integer, Unit> getNativeVideoMuteButtonComposable() {
        return nativeVideoMuteButtonComposable;
    }
}

package com.moloco.sdk.internal.publisher.nativead.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.runtime.F_2;

import org.jetbrains.annotations.NotNull;

import ui.U0_2;

public final class NativeVideoMuteButtonHolder {

    @NotNull
    public static final Function5<o_2, Boolean, Function0<U0_2>, F_2, Integer, U0_2> nativeVideoMuteButtonComposable = ComposableSingletons.lambdaMuteButton;

    @NotNull
    public static final Function5<o_2, Boolean, Function0<U0_2>, F_2, Integer, U0_2> getNativeVideoMuteButtonComposable() {
        return nativeVideoMuteButtonComposable;
    }
}

package com.moloco.sdk.internal.publisher.nativead.ui;

import Ri.a_2;
import Ri.s_2;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.runtime.F_2;

import org.jetbrains.annotations.NotNull;

import ui.U0_2;

public final class NativeVideoMuteButtonHolder {

    @NotNull
    public static final s_2<o_2, Boolean, a_2<U0_2>, F_2, Integer, U0_2> nativeVideoMuteButtonComposable = ComposableSingletons.lambdaMuteButton;

    @NotNull
    public static final s_2<o_2, Boolean, a_2<U0_2>, F_2, Integer, U0_2> getNativeVideoMuteButtonComposable() {
        return nativeVideoMuteButtonComposable;
    }
}

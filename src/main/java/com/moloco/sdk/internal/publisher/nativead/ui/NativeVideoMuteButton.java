/*
 * Supplies, inside a Compose composition, the mute button for native video. It asks
 * MuteButtons.muteButton for a seven-parameter function configured with drawable15 and drawable16
 * as its two images, then returns that function for callers to invoke.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.runtime.F_2;
import androidx.compose.runtime.P_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.graphics.q0_2;

import com.moloco.sdk.AppResourceIds;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MuteButtons;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.InteractionService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class NativeVideoMuteButton {

    @p_2
    @NotNull
    public static final Function7<o_2, Boolean, Boolean, kotlin.jvm.functions.Function2<? super InteractionService.Interaction.Button, ? super InteractionService.Interaction.Button.Type, Unit>, Function1<? super Boolean, Unit>, F_2, Integer, Unit> nativeVideoMuteButton(@Nullable F_2 composer, int i) {
        composer.h0(-1062465295);
        // The trace calls before and after the button is built are both guarded by P_2.l0(), and
        // both use the key -1062465295 that is also passed to h0.
        if (P_2.l0()) {
            P_2.A0(-1062465295, i, -1, "com.moloco.sdk.internal.publisher.nativead.ui.nativeVideoMuteButton (NativeVideoMuteButton.kt:11)");
        }
        q0_2.b.getClass();
        // Both t0.f_2.c calls get the caller's composer along with drawable15 or drawable16, and
        // their results fill muteButton's eighth and ninth arguments, while q0_2.l() fills the
        // seventh.
        Function7 muteButton = MuteButtons.muteButton(0L, 0L, null, 0L, androidx.compose.ui.b_2.a_2.b, null, q0_2.l(), t0.f_2.c(AppResourceIds.DrawableIds.drawable15, composer, 0), t0.f_2.c(AppResourceIds.DrawableIds.drawable16, composer, 0), null, composer, 1597440, 559);
        if (P_2.l0()) {
            P_2.z0();
        }
        composer.w0();
        return muteButton;
    }
}

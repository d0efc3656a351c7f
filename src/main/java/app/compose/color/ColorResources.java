/*
 * Resolves a color resource inside composition: it obtains a Context from the composer through the
 * local returned by AndroidCompositionLocals_androidKt.g() and returns the long that
 * ColorResourcesCompat.impl.getColor yields for the resource id.
 */
package app.compose.color;

import android.content.Context;

import androidx.compose.runtime.F_2;
import androidx.compose.runtime.W1_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.annotation.ColorRes;

import org.jetbrains.annotations.Nullable;

public final class ColorResources {
    @W1_2
    @p_2
    public static final long resolveColor(@ColorRes int i, @Nullable F_2 composer, int changed) {
        Context context = composer.W(AndroidCompositionLocals_androidKt.g());
        return ColorResourcesCompat.impl.getColor(context, i);
    }
}

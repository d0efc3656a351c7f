/*
 * Lets callers supply an optional color resource id for a given context, where null means no color
 * is given.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.ColorRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BackgroundColorProvider {
    @Nullable
    @ColorRes
    public Integer getBackgroundColor(@NotNull Context context);
}

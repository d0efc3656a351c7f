package app.ads;

import android.content.Context;

import annotations2.ColorResource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BackgroundColorProvider {
    /**
     * May return null instead of a color resource.
     */
    @Nullable
    @ColorResource
    public Integer getBackgroundColor(@NotNull Context context);
}

/*
 * Holds a drawable that can be set to a non-null value or cleared.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

public interface DrawableHolder {
    void clear();

    void setDrawable(@NotNull Drawable drawable);
}

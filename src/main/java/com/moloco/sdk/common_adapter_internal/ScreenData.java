/*
 * Holds one immutable snapshot of screen size in pixels and in dp, plus a dpi value and a pixel
 * ratio. It works as a value type: equality, hashing and toString cover all six fields. copy
 * builds a new instance from six explicit values, and copy$default builds one from an existing
 * instance, where a bit mask names which fields to keep.
 */
package com.moloco.sdk.common_adapter_internal;

import androidx.compose.animation.C_2;
import androidx.compose.foundation.layout.c0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenData {
    public final int widthPx;
    public final int heightPx;
    public final float widthDp;
    public final float heightDp;
    public final int dpi;
    public final float pxRatio;

    public ScreenData(int widthPx, int heightPx, float widthDp, float heightDp, int dpi, float pxRatio) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.dpi = dpi;
        this.pxRatio = pxRatio;
    }

    /**
     * Each mask bit selects the existing value over the passed one, in constructor order from 1
     * for widthPx up to 32 for pxRatio; for example, mask 3 keeps widthPx and heightPx from
     * screenData and takes the other four arguments, while mask 0 uses every argument.
     */
    public static ScreenData copy$default(ScreenData screenData, int widthPx, int heightPx, float widthDp, float heightDp, int dpi, float pxRatio, int mask, Object ignored) {
        return new ScreenData((mask & 1) != 0 ? screenData.widthPx : widthPx, (mask & 2) != 0 ? screenData.heightPx : heightPx, (mask & 4) != 0 ? screenData.widthDp : widthDp, (mask & 8) != 0 ? screenData.heightDp : heightDp, (mask & 16) != 0 ? screenData.dpi : dpi, (mask & 32) != 0 ? screenData.pxRatio : pxRatio);
    }

    public final int getWidthPx() {
        return this.widthPx;
    }

    public final int getHeightPx() {
        return this.heightPx;
    }

    public final float getWidthDp() {
        return this.widthDp;
    }

    public final float getHeightDp() {
        return this.heightDp;
    }

    public final int getDpi() {
        return this.dpi;
    }

    public final float getPxRatio() {
        return this.pxRatio;
    }

    @NotNull
    public final ScreenData copy(int widthPx, int heightPx, float widthDp, float heightDp, int dpi, float pxRatio) {
        return new ScreenData(widthPx, heightPx, widthDp, heightDp, dpi, pxRatio);
    }

    /**
     * These alias getters return the same fields as the getters above.
     */
    public final int getWidthPxAlias() {
        return widthPx;
    }

    public final int getHeightPxAlias() {
        return heightPx;
    }

    public final float getWidthDpAlias() {
        return widthDp;
    }

    public final float getHeightDpAlias() {
        return heightDp;
    }

    public final int getDpiAlias() {
        return dpi;
    }

    public final float getPxRatioAlias() {
        return pxRatio;
    }

    @NotNull
    public String toString() {
        return "ScreenData(widthPx=" + widthPx + ", heightPx=" + heightPx + ", widthDp=" + widthDp + ", heightDp=" + heightDp + ", dpi=" + dpi + ", pxRatio=" + pxRatio + ')';
    }

    public int hashCode() {
        // Starts from widthPx's hash times 31, folds in heightPx, widthDp, heightDp and dpi in
        // that order with 31 passed to each combining step, and adds pxRatio's hash last.
        return Float.hashCode(pxRatio) + c0_2.a(dpi, C_2.a(heightDp, C_2.a(widthDp, c0_2.a(heightPx, Integer.hashCode(widthPx) * 31, 31), 31), 31), 31);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenData)) {
            return false;
        }
        ScreenData screenData = (ScreenData) other;
        // Float fields are compared with Float.compare rather than ==, so NaN equals NaN and 0.0f
        // differs from -0.0f, in line with Float.equals.
        return this.widthPx != screenData.widthPx ? false : this.heightPx != screenData.heightPx ? false : Float.compare(this.widthDp, screenData.widthDp) != 0 ? false : Float.compare(this.heightDp, screenData.heightDp) != 0 ? false : this.dpi != screenData.dpi ? false : Float.compare(this.pxRatio, screenData.pxRatio) == 0;
    }
}

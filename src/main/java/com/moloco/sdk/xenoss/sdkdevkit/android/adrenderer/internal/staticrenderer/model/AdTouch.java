/*
 * Holds an immutable record of one touch on an ad view: the view's position and size plus the
 * touch coordinates, all as ints. Instances compare and hash by all six values, and copy or
 * copy$default build a new instance rather than changing an existing one.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

import androidx.activity.e_2;
import androidx.compose.foundation.layout.c0_2;

import c0.X_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@X_2(parameters = 1)
public final class AdTouch {
    public static final int $stable = 0;
    public final int viewPositionX;
    public final int viewPositionY;
    public final int viewSizeHeight;
    public final int viewSizeWidth;
    public final int touchX;
    public final int touchY;

    /**
     * Arguments are positional and take the view height before its width, so swapping them
     * silently yields a record with the two sizes exchanged.
     */
    public AdTouch(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX, int touchY) {
        this.viewPositionX = viewPositionX;
        this.viewPositionY = viewPositionY;
        this.viewSizeHeight = viewSizeHeight;
        this.viewSizeWidth = viewSizeWidth;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    // Each bit set in the mask takes that parameter's value from the given instance instead.
    public static AdTouch copy$default(AdTouch adTouch, int i, int i2, int i3, int i4, int i5, int i6, int i7, Object obj) {
        // For example, a mask of 48 (16 plus 32) takes touchX and touchY from adTouch and keeps
        // the first four passed values, while a mask of 0 uses all six arguments as given.
        if ((i7 & 1) != 0) {
            i = adTouch.viewPositionX;
        }
        if ((i7 & 2) != 0) {
            i2 = adTouch.viewPositionY;
        }
        if ((i7 & 4) != 0) {
            i3 = adTouch.viewSizeHeight;
        }
        if ((i7 & 8) != 0) {
            i4 = adTouch.viewSizeWidth;
        }
        if ((i7 & 16) != 0) {
            i5 = adTouch.touchX;
        }
        if ((i7 & 32) != 0) {
            i6 = adTouch.touchY;
        }
        return new AdTouch(i, i2, i3, i4, i5, i6);
    }

    /**
     * Returns the same field as getViewPositionX; each Alt getter below mirrors its plain
     * counterpart further down.
     */
    public final int getViewPositionXAlt() {
        return this.viewPositionX;
    }

    public final int getViewPositionYAlt() {
        return this.viewPositionY;
    }

    public final int getViewSizeHeightAlt() {
        return this.viewSizeHeight;
    }

    public final int getViewSizeWidthAlt() {
        return this.viewSizeWidth;
    }

    public final int getTouchXAlt() {
        return this.touchX;
    }

    public final int getTouchYAlt() {
        return this.touchY;
    }

    @NotNull
    public final AdTouch copy(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX, int touchY) {
        return new AdTouch(viewPositionX, viewPositionY, viewSizeHeight, viewSizeWidth, touchX, touchY);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // Only another AdTouch whose six fields all match is equal; null fails the instanceof
        // check and gives false.
        if (!(other instanceof AdTouch)) {
            return false;
        }
        AdTouch adTouch = (AdTouch) other;
        return this.viewPositionX == adTouch.viewPositionX && this.viewPositionY == adTouch.viewPositionY && this.viewSizeHeight == adTouch.viewSizeHeight && this.viewSizeWidth == adTouch.viewSizeWidth && this.touchX == adTouch.touchX && this.touchY == adTouch.touchY;
    }

    @Override
    public int hashCode() {
        // Starts from viewPositionX times 31, since Integer.hashCode returns the int itself, so
        // viewPositionX = 3 starts at 93; the next four fields are folded in through c0_2.a with
        // the same multiplier 31, and touchY's value is added last.
        int result = Integer.hashCode(this.viewPositionX) * 31;
        result = c0_2.a(this.viewPositionY, result, 31);
        result = c0_2.a(this.viewSizeHeight, result, 31);
        result = c0_2.a(this.viewSizeWidth, result, 31);
        result = c0_2.a(this.touchX, result, 31);
        return Integer.hashCode(this.touchY) + result;
    }

    public final int getTouchX() {
        return this.touchX;
    }

    public final int getTouchY() {
        return this.touchY;
    }

    public final int getViewPositionX() {
        return this.viewPositionX;
    }

    public final int getViewPositionY() {
        return this.viewPositionY;
    }

    public final int getViewSizeHeight() {
        return this.viewSizeHeight;
    }

    public final int getViewSizeWidth() {
        return this.viewSizeWidth;
    }

    @Override
    @NotNull
    public String toString() {
        // Copies the six fields into locals and builds text naming each field with its value in
        // declaration order, passing the builder, touchY and the closing parenthesis to e_2.a.
        int i = this.viewPositionX;
        int i2 = this.viewPositionY;
        int i3 = this.viewSizeHeight;
        int i4 = this.viewSizeWidth;
        int i5 = this.touchX;
        int i6 = this.touchY;
        return e_2.a(new StringBuilder("AdTouch(viewPositionX=").append(i).append(", viewPositionY=").append(i2)
                .append(", viewSizeHeight=").append(i3).append(", viewSizeWidth=").append(i4).append(", touchX=")
                .append(i5).append(", touchY="), i6, ')');
    }
}

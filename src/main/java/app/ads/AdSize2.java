package app.ads;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Represents the size (width x height) of an ad.
 */
public class AdSize2 implements Serializable {
    /**
     * The ad width.
     */
    public int width;
    /**
     * The ad height.
     */
    public int height;
    /**
     * whether the ad size is expandable or not
     */
    public boolean expandable;

    /**
     * Instantiates a new ad size that is not expandable.
     *
     * @param width  the width
     * @param height the height
     */
    public AdSize2(final int width, final int height) {
        // This form always produces a non-expandable size.
        this(width, height, false);
    }

    /**
     * Instantiates a new ad size.
     *
     * @param width  the width
     * @param height the height
     * @param isFullScreenWidth whether the size is expandable or not
     */
    public AdSize2(final int width, final int height, boolean isFullScreenWidth) {
        // Fields are public and have setters. Anyone holding the same instance sees later changes,
        // so copy it before editing a shared size.
        this.width = width;
        this.height = height;
        this.expandable = isFullScreenWidth;
    }

    /**
     * Gets the height.
     *
     * @return the height
     */
    public int getHeight() {
        return height;
    }

    /**
     * Gets the width.
     *
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    /**
     * @return whether the ad size is expandable or not.
     */
    public boolean isExpandable() {
        return expandable;
    }

    /**
     * @param expandable whether the ad size is expandable or not.
     */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /**
     * Sets the height.
     *
     * @param height the new height
     */
    public void setHeight(final int height) {
        this.height = height;
    }

    /**
     * Sets the width.
     *
     * @param width the new width
     */
    public void setWidth(final int width) {
        this.width = width;
    }

    @Override
    @NonNull
    public String toString() {
        // Only the dimensions are printed, with no spaces, for example 320x50; expandable is left
        // out.
        return width + "x" + height;
    }
}

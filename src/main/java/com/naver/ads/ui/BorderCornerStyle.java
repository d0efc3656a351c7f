package com.naver.ads.ui;

/**
 * Common interface for views that support border and corner radius customization.
 *
 * @see BorderedCornerView
 */
public interface BorderCornerStyle {

    /**
     * Sets the border color.
     *
     * @param color The border color.
     */
    void setBorderColor(int color);

    /**
     * Sets the border width.
     *
     * @param widthPx The border width.
     */
    void setBorderWidth(float widthPx);

    /**
     * Set corner radius.
     *
     * @param radius corner radius.
     */
    void setCornerRadius(float radius);

    /**
     * Set individual corner radii.
     *
     * @param topLeft     top-left corner radius.
     * @param topRight    top-right corner radius.
     * @param bottomRight bottom-right corner radius.
     * @param bottomLeft  bottom-left corner radius.
     */
    void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft);
}

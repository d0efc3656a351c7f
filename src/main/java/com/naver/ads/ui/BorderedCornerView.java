package com.naver.ads.ui;

/**
 * Convenience interface that combines {@link BorderCornerStyle} and {@link AspectRatioController}.
 *
 * @see BorderCornerStyle
 * @see AspectRatioController
 */
public interface BorderedCornerView extends AspectRatioController, BorderCornerStyle {
}

/*
 * Gives per-index left, top, right and bottom edges as floats, plus the overall width and height.
 */
package com.naver.gfpsdk.internal.mediation.nda;

public interface FloatMetrics {

    float getLeft(int index);

    float getTop(int index);

    float getRight(int index);

    float getBottom(int index);

    float getHeight();

    float getWidth();
}

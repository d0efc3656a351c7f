/*
 * Checks the Kotlin number helpers: comma grouping of integers, roundUpToMultiple, and the
 * dp-to-pixel conversions at the screen density Robolectric reports.
 */
package com.minovo.android.util.extension;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumberExtensionTest {

    @Test
    public void pricesAreGroupedWithCommas() {
        assertEquals("1,234,567", NumberExtensionKt.formatIntWithComma(1234567));
        assertEquals("999", NumberExtensionKt.formatIntWithComma(999));
        // Negative values keep the sign ahead of the grouped digits.
        assertEquals("-12,000", NumberExtensionKt.formatIntWithComma(-12000));
    }

    @Test
    public void roundUpSubtractsTwoThenRoundsUpToTheMultiple() {
        // 11 - 2 = 9, rounded up to the next multiple of 4 gives 12.
        assertEquals(12, NumberExtensionKt.roundUpToMultiple(11, 4));
        // 10 - 2 = 8 is already a multiple of 4, so it stays 8.
        assertEquals(8, NumberExtensionKt.roundUpToMultiple(10, 4));
    }

    @Test
    public void dpBecomePixelsAtTheScreenDensity() {
        Context context = RuntimeEnvironment.getApplication();
        float density = context.getResources().getDisplayMetrics().density;
        // The expected value is derived from the reported density, so the test holds at any
        // density.
        assertEquals(Math.round(10 * density), NumberExtensionKt.dpToPixels(10, context));
        // Scaled dp come out at one and a half times plain dp: 10 scaled dp match 15 dp.
        assertEquals(Math.round(15 * density), NumberExtensionKt.scaledDpToPixels(10, context));
    }
}

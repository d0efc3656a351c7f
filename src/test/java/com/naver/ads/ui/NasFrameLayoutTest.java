/*
 * Measures NasFrameLayout at an exact 400x400 spec, with its aspect-ratio and resize-mode
 * attributes supplied through a Robolectric attribute set, and checks which side the ratio
 * shrinks.
 */
package com.naver.ads.ui;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;

import com.minovo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NasFrameLayoutTest {

    /**
     * Builds the view from the given attributes and measures it at exactly 400 by 400 pixels.
     */
    private static NasFrameLayout measure(AttributeSet attrs) {
        NasFrameLayout view = new NasFrameLayout(RuntimeEnvironment.getApplication(), attrs);
        // EXACTLY on both axes makes the square the starting size, which the ratio then reshapes.
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        return view;
    }

    /** The aspect ratio attribute makes a square 400x400 frame fit to 400x200 (ratio 2, FIT). */
    @Test
    public void aspectRatioAttributeFitsHeight() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.nas_aspectRatio, "2.0")
                .build();
        NasFrameLayout view = measure(attrs);
        assertEquals(400, view.getMeasuredWidth());
        // 400 / 2.0 gives a height of 200.
        assertEquals(200, view.getMeasuredHeight());
    }

    /** FIXED_HEIGHT (key 2) keeps the height and narrows the width to height * ratio. */
    @Test
    public void resizeModeAttributeKeepsHeight() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.nas_aspectRatio, "0.5")
                .addAttribute(R.attr.nas_resizeMode, "2")
                .build();
        NasFrameLayout view = measure(attrs);
        // 400 * 0.5 gives a width of 200.
        assertEquals(200, view.getMeasuredWidth());
        assertEquals(400, view.getMeasuredHeight());
    }
}

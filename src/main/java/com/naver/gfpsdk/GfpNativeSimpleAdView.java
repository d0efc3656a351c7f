package com.naver.gfpsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View that shows a native simple ad: the ad is rendered into its media view, and views laid over
 * the ad go into the additional container.
 */
public class GfpNativeSimpleAdView extends FrameLayout {
    @NonNull
    private final GfpMediaView mediaView;
    @NonNull
    private final FrameLayout additionalContainer;

    public GfpNativeSimpleAdView(@NonNull Context context) {
        this(context, null);
    }

    public GfpNativeSimpleAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GfpNativeSimpleAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mediaView = new GfpMediaView(context);
        addView(mediaView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        additionalContainer = new FrameLayout(context);
        addView(additionalContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public GfpMediaView getMediaView() {
        return mediaView;
    }

    @NonNull
    public FrameLayout getAdditionalContainer() {
        return additionalContainer;
    }
}

package com.naver.gfpsdk.internal.mediation.nda;

import android.view.View;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Adds a map of named views on top of the clickable views and click handler.
 */
public interface NativeAdViews extends ClickableAdView2 {
    @NotNull
    Map<String, View> getViewMap();
}

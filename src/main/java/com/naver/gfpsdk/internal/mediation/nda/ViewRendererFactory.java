/*
 * An identified factory that builds a native ad view binder for a parent view group, using ad
 * options and native ad data.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import com.naver.gfpsdk.GfpNativeAdOptions;

public interface ViewRendererFactory extends AdIdentifier {
    @NotNull
    NativeAdViewBinder createBinder(@NotNull ViewGroup parent, @NotNull GfpNativeAdOptions param, @NotNull NativeNormalAd data);
}

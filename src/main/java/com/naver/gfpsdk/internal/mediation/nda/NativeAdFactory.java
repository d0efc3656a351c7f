/*
 * Supplies a renderer factory for image ad views and builds an extension spec from common video ad
 * parameters.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import org.jetbrains.annotations.NotNull;

import com.naver.gfpsdk.internal.VideoAdCommonParam;

public interface NativeAdFactory {
    @NotNull
    MediaExtensionRenderer.RendererFactory<? extends ImageAdViews> getAdType();

    @NotNull
    MediaExtensionRenderer.ExtensionSpec getExtensionSpec(@NotNull VideoAdCommonParam param);
}

/*
 * A no-argument function with no state whose invoke returns AdSmartType.createError(); the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class RendererErrorProvider implements kotlin.jvm.functions.Function0 {
    public RendererErrorProvider() {
    }

    @Override
    public final Object invoke() {
        return AdSmartType.createError();
    }

    public RendererErrorProvider(int i) {
    }
}

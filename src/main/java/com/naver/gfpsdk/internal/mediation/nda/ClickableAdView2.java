package com.naver.gfpsdk.internal.mediation.nda;

import android.view.View;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.util.ClickHandler;

public interface ClickableAdView2 {
    /**
     * May be null, unlike the click handler, which is declared non-null.
     */
    @Nullable
    Set<View> getClickableViews();

    @NotNull
    ClickHandler getClickHandler();
}

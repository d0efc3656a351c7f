/*
 * Receives expandable ad events. It is also asked to open a URL from a context and to bind an ad
 * view to its keyed state.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.ads.ExpandableAdEvent;

public interface ExpandableAdListener {

    void onExpandableAdEvent(@NotNull ExpandableAdEvent expandableAdEvent);

    void startActivity(@NotNull Context context, @NotNull String url);

    void bindView(@NotNull View adView, @NotNull KeyedStateProvider stateData);
}

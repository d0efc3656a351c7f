/*
 * Receives an ad's show, hide, ready-to-start and destroy callbacks, plus configuration changes
 * that may pass null.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import android.content.res.Configuration;

import org.jetbrains.annotations.Nullable;

public interface AdLifecycleListener {
    void onAdHidden();

    void onAdShown();

    void onAdReadyToStart();

    void onAdDestroyed();

    void onConfigurationChanged(@Nullable Configuration configuration);
}

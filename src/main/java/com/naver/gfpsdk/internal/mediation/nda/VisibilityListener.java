/*
 * Told, for a given response status, whether something should be visible.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import org.jetbrains.annotations.NotNull;

import ad.view.ResponseStatus;

public interface VisibilityListener {
    void setVisibility(@NotNull ResponseStatus status, boolean visible);
}

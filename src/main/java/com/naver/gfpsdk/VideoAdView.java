/*
 * View-side contract for a video ad: attach to a FrameLayout, close, hold non-linear overlay info
 * and its position, expose player state, and report errors through a callback.
 */
package com.naver.gfpsdk;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ads.NonLinearAdInfo;
import app.ads.ViewState;

import com.naver.gfpsdk.internal.NonProgressEventTracker;

public interface VideoAdView {

  void attachTo(FrameLayout ownerLayout);

  void close();

  NonLinearAdInfo getOverlayInfo();

  void setOverlayInfo(@NonNull NonLinearAdInfo overlayInfo);

  void setErrorCallback(@NonNull VideoErrorCallback errorCallback);

  ViewState getPlayerInfo();

  void setPosition(OverlayPosition position);

  /**
   * A single abstract method, so a lambda can implement it; it receives the
   * NonProgressEventTracker together with the message.
   */
  @FunctionalInterface
  interface VideoErrorCallback {
    void onError(@NonNull NonProgressEventTracker tracker, String message);
  }

  enum OverlayPosition {
    INNER, OUTER
  }
}

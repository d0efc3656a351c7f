package ads.video;

import com.naver.ads.video.vast.SelectedAd;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoAdEvent {

  @NotNull
  AdEventType getType();

  @NotNull
  Map<String, String> getAdData();

  /**
   * May be null, so listeners must check before using the ad.
   */
  @Nullable
  SelectedAd getAd();

  interface VideoAdEventListener {

    void onVideoAdEvent(@NotNull VideoAdEvent event);
  }
}

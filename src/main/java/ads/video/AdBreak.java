package ads.video;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AdBreak {

  /**
   * Annotated non-null, so callers detect an empty break by its size, not by null.
   */
  @NotNull
  List<MediaTypeEntry> getAds();

  int getAdCount();
}

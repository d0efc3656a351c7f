package ads.video.player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A UI element of a video ad view: it knows the container it sits in and passes events up to it.
 */
public interface UiElementViewManager {

    @Nullable
    VideoAdsContainerView<?> getParentUiElementViewGroup();

    void setParentUiElementViewGroup(@Nullable VideoAdsContainerView<?> value);

    void dispatchEvent(@NotNull EventProvider eventProvider);
}

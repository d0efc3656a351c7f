package app.ads;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * setContainer accepts null, but bindAd requires a non-null style.
 */
public interface ViewContainerCallback extends com.naver.gfpsdk.VideoAdView {
    /**
     * @param parent the FrameLayout used to contain the view
     */
    void setContainer(@Nullable FrameLayout parent);

    /**
     * @param style the style info used for binding
     */
    void bindAd(@NonNull NativeStyle style);
}

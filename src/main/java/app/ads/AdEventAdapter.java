/*
 * Empty implementations of the video ad lifecycle callbacks, so subclasses override only the ones
 * they need and the rest do nothing.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.VideoAdApi;

public class AdEventAdapter {
    public void onCreate(@NonNull VideoAdApi ad) {
    }

    public void onLoad(@NonNull VideoAdApi ad) {
    }

    public void onShow(@NonNull VideoAdApi ad) {
    }

    public void onClose(@NonNull VideoAdApi ad) {
    }

    public void onReward(@NonNull VideoAdApi ad) {
    }

    public void onDestroy(@NonNull VideoAdApi ad) {
    }

    public void onError(@NonNull VideoAdApi ad, @NonNull GfpError gfpError) {
    }
}

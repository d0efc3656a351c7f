package app.ads;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.s_2;

/**
 * No-op base for ad lifecycle callbacks. Subclasses override only the events they need.
 */
public class AdEventAdapter {
    public void onCreate(@NonNull s_2 ad) {
    }

    public void onLoad(@NonNull s_2 ad) {
    }

    public void onShow(@NonNull s_2 ad) {
    }

    public void onClose(@NonNull s_2 ad) {
    }

    public void onReward(@NonNull s_2 ad) {
    }

    public void onDestroy(@NonNull s_2 ad) {
    }

    public void onError(@NonNull s_2 ad, @NonNull GfpError gfpError) {
    }
}

package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * A rewarded ad as its listeners see it: it is loaded, shown, closed and destroyed, and can ask the
 * server to verify the reward.
 */
public abstract class Ad implements AdInstance {
    public abstract void loadAd();

    public abstract boolean show(@NonNull Activity activity);

    public abstract void close();

    public abstract boolean isShowing();

    public abstract boolean isPlaying();

    public abstract boolean hasRewardCallbackParam();

    public abstract void requestServerVerification();

    public abstract void destroy();
}

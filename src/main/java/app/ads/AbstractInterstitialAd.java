/*
 * Base type for interstitial ads, whose subclasses supply loading, readiness, expiry, display on
 * an activity, and teardown.
 */
package app.ads;

import android.app.Activity;

public abstract class AbstractInterstitialAd implements AdInstance {
    public abstract boolean isReady();

    public abstract boolean isExpired();

    public abstract boolean show(Activity activity);

    public abstract void destroy();

    public abstract void loadAd();
}

/*
 * Empty native ad event hooks that take an AbstractInterstitialAd; each method is a no-op, so
 * subclasses override only what they need.
 */
package app.ads;

import com.naver.gfpsdk.GfpError;

public class NativeEventStub {
    public void onRequest(final AbstractInterstitialAd data) {
    }

    public void onRender(final AbstractInterstitialAd data) {
    }

    public void onClick(final AbstractInterstitialAd data) {
    }

    public void onImpression(AbstractInterstitialAd data) {
    }

    public void onError(final AbstractInterstitialAd data, final GfpError error) {
    }

}

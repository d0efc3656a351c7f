// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.nativead.NativeAdView (20+ API; only 19.0.1 is served): the container that names the asset views of a native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View advertiserView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(MediaView view) { mediaView = view; }

    public View getAdvertiserView() { return advertiserView; }

    public void setAdvertiserView(View view) { advertiserView = view; }

    public View getHeadlineView() { return headlineView; }

    public void setHeadlineView(View view) { headlineView = view; }

    public View getBodyView() { return bodyView; }

    public void setBodyView(View view) { bodyView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public View getIconView() { return iconView; }

    public void setIconView(View view) { iconView = view; }

    public NativeAd getNativeAd() { return nativeAd; }

    /**
     * Here setNativeAd only stores the ad; the SDK's NativeAdView also registers it with the view
     * so impressions and clicks on the asset views are tracked.
     */
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}

/*
 * Connects the Pangle SDK to the AdMixer mediation layer for banner, interstitial, rewarded and
 * native ads. initAdapter must run first: it picks the Pangle config entry, reads the placement id
 * from it and reads layout view ids from the adapter options. Each load method starts an
 * asynchronous SDK load, and its callback stores the ad in a field. handleAdLoaded then either
 * shows that ad at once or, in loadOnly mode, sets hasAd so that show() can display it later.
 * Native ads skip that step: the layout is inflated and filled by findADView, and closeAdapter
 * releases the stored ads.
 */
package com.mitetix.pangle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.mitetix.admixerssp.ads.AdInfo;
import com.mitetix.admixerssp.common.AdMixer;
import com.mitetix.admixerssp.common.AdMixerLog;
import com.mitetix.admixerssp.common.util.DebugUtils;
import com.mitetix.admixerssp.mediation.BaseAdAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pangle 애드어댑터.
 */
public class PangleAdapter extends BaseAdAdapter {
    //멤버변수 시작
    private Activity baseActivity;
    /**
     * Captured in the banner load callback so handleAdLoaded can reattach the banner view to this
     * parent.
     */
    private View bannerView;
    private ViewGroup bannerParent;
    /**
     * Set only in loadOnly mode when a load succeeds; show() checks it and clears it before
     * displaying.
     */
    private boolean hasAd = false;
    /**
     * Layout resource id inflated for native ads; it stays 0 unless the adapter options supply
     * "nativeLayout".
     */
    private int mNativeLayout;
    private PAGNativeAd mPagNativeAd;
    /**
     * View resource ids read from the adapter options; a value of 0 means unset, and findADView
     * skips any field whose id is not positive.
     */
    private int mTitle, mDesc, mIcon, mBtn_cta,  mSetAdvertiserId;
    private PAGInterstitialAd loadedAd;
    private PAGRewardedAd rewardedAd;
    private PAGBannerAd adView;
    private String adunitId;
    /**
     * Both take the configured height when it is positive; adSize_height picks the banner size in
     * loadAd, where 0 falls to the default size.
     */
    private int height = 0;
    private int adSize_height = 0;
    /**
     * Id of the RelativeLayout that hosts the media view and logo; unlike the other ids, it is
     * looked up without a positive check.
     */
    private int main_image;
    private boolean bannerLoaded = false;

    private int dpToPx(Context context, int dp) {
        // The cast truncates toward zero: at density 2.75, 30 dp gives 82.5 and becomes 82 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Binds a loaded native ad into an inflated layout: it fills the optional title, description,
     * icon and CTA views, inserts the media view, overlays the logo and then registers click
     * tracking. The view argument must be a ViewGroup, because it is cast for
     * registerViewForInteraction.
     */
    private void findADView(PAGNativeAd pagNativeData, View view) {
        TextView title = null, desc = null;
        Button btn_cta = null;
        ImageView icon = null;
        RelativeLayout ivMain = view.findViewById(main_image);
        if (mTitle > 0) {
            title = view.findViewById(mTitle);
        }
        if (mDesc > 0) {
            desc = view.findViewById(mDesc);
        }
        if (mIcon > 0) {
            icon = view.findViewById(mIcon);
        }
        if (mBtn_cta > 0) {
            btn_cta = view.findViewById(mBtn_cta);
        }

        PAGNativeAdData nativeAdData = pagNativeData.getNativeAdData();
        if (nativeAdData != null) {

            // When an ad field is empty, the view keeps whatever visibility the layout gave it; it
            // is made visible only when there is content.
            if (title != null) {
                if (!TextUtils.isEmpty(nativeAdData.getTitle())) {
                    title.setText(nativeAdData.getTitle());
                    title.setVisibility(View.VISIBLE);
                }
            }
            if (desc != null) {
                if (!TextUtils.isEmpty(nativeAdData.getDescription())) {
                    desc.setText(nativeAdData.getDescription());
                    desc.setVisibility(View.VISIBLE);
                }
            }

            if (icon != null) {

                PAGImageItem imageItem = nativeAdData.getIcon();
                // The icon is made visible at once, and its bitmap arrives later from a background
                // download.
                if (imageItem != null && !TextUtils.isEmpty(imageItem.getImageUrl())) {
                    icon.setVisibility(View.VISIBLE);

                    loadImageFromUrl(  imageItem.getImageUrl(), icon);

                }
            }
            if (btn_cta != null) {
                if (!TextUtils.isEmpty(nativeAdData.getButtonText())) {
                    btn_cta.setText(nativeAdData.getButtonText());
                    btn_cta.setVisibility(View.VISIBLE);
                }
            }

            //미디어 뷰와 로고
            if (ivMain != null) {

                // The media view takes ivMain's layout params and is inserted into ivMain's parent
                // at ivMain's index. It fills the same layout slot and comes earlier in child
                // order, so ivMain, which holds the logo, draws over it.
                View mediaView = nativeAdData.getMediaView();

                mediaView.setLayoutParams(ivMain.getLayoutParams());

                ViewGroup parent = (ViewGroup) ivMain.getParent();
                int index = parent.indexOfChild(ivMain);
                parent.addView(mediaView, index);

                if (mediaView.getParent() == null) {
                    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                    ivMain.addView(mediaView, imageLayoutParams);
                }

                View logoView = nativeAdData.getAdLogoView();

                if (logoView != null) {
                    // The logo is attached only when it has no parent, since adding a view that
                    // already has one throws IllegalStateException.
                    if (logoView.getParent() == null) {

                        // The logo box is 30x30 dp, placed 4 dp from the right and bottom edges;
                        // at density 2.0 that is 60x60 px with 8 px margins.
                        int logoWidth = 30;
                        int logoHeight = 30;

                        int rightMarginDp = 4;
                        int bottomMarginDp = 4;

                        int logoWidthPx = dpToPx(ivMain.getContext(), logoWidth);
                        int logoHeightPx = dpToPx(ivMain.getContext(), logoHeight);
                        int rightMarginPx = dpToPx(ivMain.getContext(), rightMarginDp);
                        int bottomMarginPx = dpToPx(ivMain.getContext(), bottomMarginDp);

                        // This fixed-size FrameLayout bounds the logo, which fills it through
                        // MATCH_PARENT, so the logo cannot draw beyond the box.
                        FrameLayout clipper = new FrameLayout(ivMain.getContext());

                        RelativeLayout.LayoutParams clipperParams =
                                new RelativeLayout.LayoutParams(logoWidthPx, logoHeightPx);
                        clipperParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        clipperParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        clipperParams.setMargins(0, 0, rightMarginPx, bottomMarginPx);
                        clipper.setLayoutParams(clipperParams);
                        clipper.setClipChildren(true);
                        clipper.setClipToPadding(true);

                        logoView.setLayoutParams(new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                        logoView.setScaleX(1f);
                        logoView.setScaleY(1f);

                        clipper.addView(logoView);

                        // ivMain's own clipping is turned off, which leaves the clipper as the
                        // only bound on the logo.
                        ivMain.setClipChildren(false);
                        ivMain.setClipToPadding(false);

                        ivMain.addView(clipper);
                    }
                }
            }
        }


        // The whole root view is clickable; the CTA button, when present, goes into both the
        // clickable and creative lists.
        List<View> clickableViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();

        clickableViews.add(view);

        if (btn_cta != null) {
            clickableViews.add(btn_cta);
            creativeViews.add(btn_cta);
        }

        // An impression reaches fireOnNativeAdShown and a click reaches fireOnAdClick; dismissal
        // is ignored.
        pagNativeData.registerViewForInteraction((ViewGroup) view, clickableViews, creativeViews,null , new PAGNativeAdInteractionListener() {

            @Override
            public void onAdShowed() {
                AdMixerLog.d("Pangle native onAdImpression");
                fireOnNativeAdShown();
            }

            @Override
            public void onAdClicked() {
                AdMixerLog.d("Pangle native onAdClicked");
                fireOnAdClick();
            }

            @Override
            public void onAdDismissed() {

            }
        });
    }

    /**
     * Downloads the image on a new thread, since Android forbids network calls on the main thread.
     * It posts the bitmap back through imageView.post so that setImageBitmap runs on the UI
     * thread. A malformed URL or a network error is an IOException, which is logged and leaves the
     * image unchanged. Undecodable data makes decodeStream return null, which clears the image.
     */
    private void loadImageFromUrl(String imageUrl, ImageView imageView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream input = null;
                try {

                    final URL url = new URL(imageUrl);

                    // The connection is wrapped by Firebase Performance instrumentation before it
                    // is used.
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.setDoInput(true);
                    connection.connect();

                    input = connection.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(input);

                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    AdMixerLog.w(e);
                } finally {
                    // The stream is closed before the connection is disconnected; each is
                    // null-checked because the failure may happen before it is assigned.
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            AdMixerLog.w(e);
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }


    //어댑터 네임
    @Override
    public String getAdapterName() {
        return "Pangle";
    }

    @Override
    public boolean canLoadOnly() {
        // Always reports true; handleAdLoaded and show() carry out the load-then-show mode.
        return true;
    }

    @Override
    public JSONObject getAdData() {
        return null;
    }

    //처음 어댑터에 광고관련 정보를 세팅할 떄.
    @Override
    public void initAdapter(Context context, ArrayList<AdMixer.AdnetworkInfo> adnetworkInfoArray, AdInfo adInfo) {
        super.initAdapter(context, adnetworkInfoArray, adInfo);

        int setNetworkId = this.getNetworkId();
        AdMixer.AdnetworkInfo adnetworkInfo = null;
        // Two-pass lookup. The first pass needs the name, the ad unit and the network id (only
        // when that id is positive); the second ignores the id. Example: entries (Pangle, U, 3)
        // and (Pangle, U, 5) with network id 5 select the second entry, but with id 0 the first
        // entry wins.
        if (setNetworkId > 0 && adnetworkInfoArray != null) {
            for (AdMixer.AdnetworkInfo item : adnetworkInfoArray) {
                if (item.name.equals("Pangle")
                        && item.adUnitId.equals(adInfo.getAdUnitId())
                        && item.id == setNetworkId) {
                    adnetworkInfo = item;
                    break;
                }
            }
        }

        if (adnetworkInfo == null && adnetworkInfoArray != null) {
            for (AdMixer.AdnetworkInfo item : adnetworkInfoArray) {
                if (item.name.equals("Pangle")
                        && item.adUnitId.equals(adInfo.getAdUnitId())) {
                    adnetworkInfo = item;
                    break;
                }
            }
        }

        // With no matching entry, failure is reported and adunitId stays null, so every later load
        // returns false.
        if (adnetworkInfo == null) {
            fireOnAdReceiveAdFailed(-2147483642, "Pangle config not found");
            return;
        }

        // A height of 0 or less keeps adSize_height at 0, which gives the 320x50 banner.
        if (adnetworkInfo.height > 0) {
            height = adnetworkInfo.height;
            adSize_height = adnetworkInfo.height;
        }

        try {
            // key_info must be a JSON array; only its first object is read. A missing
            // "placement_id" leaves adunitId null.
            JSONArray jsonArray = new JSONArray(adnetworkInfo.key_info);
            if(jsonArray.length() > 0) {
                JSONObject key_json = jsonArray.optJSONObject(0);
                if(key_json != null){

                    if(key_json.has("placement_id")) {
                        adunitId = key_json.optString("placement_id", null);
                        System.out.println("placement_id: " + adunitId);
                    }

                }
            }
        } catch (JSONException e) {
            // A parse failure is reported, but the method still goes on to read the adapter
            // options.
            fireOnAdReceiveAdFailed(-2147483642, "parse error");
            DebugUtils.sendError(context, adInfo, "Pangle parse error", e.getMessage());
            AdMixerLog.d("Pangle: " + e.getMessage().toString());
            e.printStackTrace();
        }

        try {
            // getInt throws for a value that is not an int. The catch then ends the reading at
            // that key, so the keys after it keep their previous values.
            JSONObject adapterOptions = adInfo.getAdapterAdInfo(this.getAdapterName());

            if(adapterOptions != null) {
                if(this.height > 0) adSize_height = this.height;

                if (adapterOptions.has("nativeLayout"))
                    mNativeLayout = adapterOptions.getInt("nativeLayout");
                if (adapterOptions.has("iv_icon"))
                    mIcon = adapterOptions.getInt("iv_icon");
                if (adapterOptions.has("tv_title"))
                    mTitle = adapterOptions.getInt("tv_title");
                if (adapterOptions.has("setAdvertiserId"))
                    mSetAdvertiserId = adapterOptions.getInt("setAdvertiserId");
                if (adapterOptions.has("tv_desc"))
                    mDesc = adapterOptions.getInt("tv_desc");

                if (adapterOptions.has("iv_main"))
                    main_image = adapterOptions.getInt("iv_main");

                if (adapterOptions.has("btn_cta"))
                    mBtn_cta = adapterOptions.getInt("btn_cta");
            }

        } catch (Exception e) {
            AdMixerLog.w(e);
        }

    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean loadAd(Context context, final RelativeLayout parentAdView) {
        // Returns false without firing a failure callback; only the interstitial path reports a
        // missing id.
        if (adunitId == null) {
            AdMixerLog.e("Pangle adunit id is empty.");
            return false;
        }

        //배너 광고 api 불러오기
        this.adformat = "banner";
        this.isInterstitial = 0;

          PAGBannerSize adSize ;
          // Example: 250 or 480 selects 300x250; 50, 100, 0 or any other value selects 320x50.
          switch(this.adSize_height)
          {
              case 50:
                  adSize = PAGBannerSize.BANNER_W_320_H_50;
                  break;
              case 100:
                  adSize = PAGBannerSize.BANNER_W_320_H_50;
                  break;
              case 250:
                  adSize = PAGBannerSize.BANNER_W_300_H_250;
                  break;
              case 480:
                  adSize = PAGBannerSize.BANNER_W_300_H_250;
                  break;
              default:
                  adSize = PAGBannerSize.BANNER_W_320_H_50;
          }
        PAGBannerRequest request = new PAGBannerRequest( adSize );

        // On success the callback stores the ad, its view and the parent, adds the view and shows
        // the parent. It sends clicks to fireOnAdClick and then calls handleAdLoaded.
        PAGBannerAd.loadAd(adunitId, request, new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded( PAGBannerAd pagBannerAd ) {
                AdMixerLog.d("Pangle banner onAdLoaded");
                adView = pagBannerAd;
                bannerView = pagBannerAd.getBannerView();
                bannerParent = parentAdView;

                if(adView != null)
                {
                    parentAdView.addView(adView.getBannerView());
                    parentAdView.setVisibility(View.VISIBLE);
                }

                    pagBannerAd.setAdInteractionListener(new PAGBannerAdInteractionListener() {
                        @Override
                        public void onAdShowed() {

                        }
                        @Override
                        public void onAdClicked() {
                            AdMixerLog.d("Pangle banner onAdClicked");
                            fireOnAdClick();
                        }

                        @Override
                        public void onAdDismissed() {

                        }
                    });

                handleAdLoaded();
            }
            @Override
            public void onError(int code, String message) {
                // The SDK error code is dropped; only its message appears in the failure text.
                fireOnAdReceiveAdFailed(-2147483642, "Pangle banner onAdFailedToLoad(" + message + ")");
            }

        });
        return true;
    }

    //전면광고 API 불러오기
    @Override
    public boolean loadInterstitialAd(Context context, RelativeLayout parentAdView) {
        if (adunitId == null) {
            AdMixerLog.e("Pangle adunit id is empty.");
            this.fireOnAdReceiveAdFailed(-2147483642, "Pangle interstitial adunit id is empty.");
            return false;
        }
        this.adformat = "banner";
        this.isInterstitial = 1;

        PAGInterstitialRequest request = new PAGInterstitialRequest();

        // On load, the ad is stored and its listener set before handleAdLoaded runs; dismissal
        // reaches fireOnInterstitialAdClosed.
        PAGInterstitialAd.loadAd(adunitId, request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                AdMixerLog.d("Pangle interstitial onAdLoaded");
                loadedAd = pagInterstitialAd;
                loadedAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {

                    }

                    @Override
                    public void onAdClicked() {
                        AdMixerLog.d("Pangle interstitial onAdClicked");
                        fireOnAdClick();
                    }

                    @Override
                    public void onAdDismissed() {
                        fireOnInterstitialAdClosed();
                    }
                });

                handleAdLoaded();
            }

            @Override
            public void onError(int code, String message) {
                fireOnAdReceiveAdFailed(-2147483642, "Pangle interstitial onAdFailedToLoad(" + message + ")");
            }
        });
        return true;
    }

    //네이티브 광고 API 불러오기.
    @Override
    public boolean loadNativeAd(Context context, RelativeLayout parentAdView) {
        if (adunitId == null) {
            AdMixerLog.e("Pangle adunit id is empty.");
            return false;
        }

        // The reference to the previous native ad is dropped before the new request starts.
        if (mPagNativeAd != null) {
            mPagNativeAd = null;
        }

        PAGNativeRequest request = new PAGNativeRequest();

        PAGNativeAd.loadAd(adunitId, request, new PAGNativeAdLoadListener() {
            @Override
            public void onAdLoaded(PAGNativeAd pagNativeAd) {
                AdMixerLog.d("Pangle native onAdLoaded");
                // Native ads report receipt directly and never go through handleAdLoaded, so
                // loadOnly does not apply to them.
                fireOnAdReceived();

                mPagNativeAd = pagNativeAd;

                // Earlier contents are removed so the container holds only the new native view.
                parentAdView.removeAllViews();

                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflating with a null root ignores the layout root's own LayoutParams. If
                // mNativeLayout was never set, resource id 0 makes inflate throw
                // Resources.NotFoundException.
                View nativeView = inflater.inflate(mNativeLayout, null);

                findADView(mPagNativeAd, nativeView);

                parentAdView.addView(nativeView);
            }

            @Override
            public void onError(int code, String message) {
                AdMixerLog.d("Pangle natvie fail code: " + code + " msg: " + message);
                fireOnAdReceiveAdFailed(-2147483642, "Pangle native onAdFailedToLoad(" + message + ")");
            }
        });

        return true;
    }

    //광고 보상형 API 불러오기
    @Override
    public boolean loadRewardInterstitialAd(Context context, RelativeLayout parentAdView) {
        if (adunitId == null) {
            AdMixerLog.e("Pangle adunit id is empty.");
            return false;
        }
        this.adformat = "video";
        this.isInterstitial = 1;

        PAGRewardedRequest request = new PAGRewardedRequest();
        // The listener is set before handleAdLoaded; an earned reward reaches fireOnEarnedReward,
        // while a reward failure is only logged.
        PAGRewardedAd.loadAd(adunitId, request, new PAGRewardedAdLoadListener() {
            @Override
            public void onAdLoaded(PAGRewardedAd pagRewardedAd) {
                rewardedAd = pagRewardedAd;
                rewardedAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                        AdMixerLog.d("Pangle reward onAdShowed");
                    }

                    @Override
                    public void onAdClicked() {
                        fireOnAdClick();
                    }

                    @Override
                    public void onAdDismissed() {
                        fireOnInterstitialAdClosed();
                    }

                    @Override
                    public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
                        AdMixerLog.d("Pangle onUserEarnedReward");
                        fireOnEarnedReward();
                    }

                    @Override
                    public void onUserEarnedRewardFail(int code, String message) {
                        AdMixerLog.d("Pangle onUserEarnedRewardFail");
                    }
                });
                handleAdLoaded();
            }

            @Override
            public void onError(int code, String message) {
                fireOnAdReceiveAdFailed(-2147483642, "Pangle reward onAdFailedToLoad(" + message + ")");
            }
        });
        return true;
    }

    //광고 응답 성공 후 처리.
    public void handleAdLoaded() {
        if (loadedAd != null) {
            if (loadOnly == false) {
                AdMixerLog.d("Pangle interstitial show");
                loadedAd.show((Activity) context);
            } else {
                hasAd = true;
            }
        }
        if (adView != null) {
            if (loadOnly == false) {
                AdMixerLog.d("Pangle interstitial show");
                // The banner view was already added in the load callback; detaching it first
                // avoids the IllegalStateException thrown when adding a child that has a parent.
                ViewGroup parent = (ViewGroup) bannerView.getParent();
                if (parent != null) parent.removeView(bannerView);
                bannerParent.addView(bannerView);

            } else {
                hasAd = true;
            }
        }

        if (rewardedAd != null) {
            if (loadOnly == false) {
                AdMixerLog.d("pangle reward show");
                rewardedAd.show((Activity) context);
            } else {
                hasAd = true;
            }
        }
        // Receipt is always reported; the shown event fires only for an interstitial or rewarded
        // ad that was displayed here.
        this.fireOnAdReceived();

        if (loadOnly == false && loadedAd != null) {
            this.fireOnInterstitialAdShown();
        }
        if (loadOnly == false && rewardedAd != null) {
            this.fireOnInterstitialAdShown();
        }
    }

    //사용하지 않는 광고 객체 close 처리.
    @Override
    public void closeAdapter() {
        // The banner is destroyed, while the fullscreen ads only lose their listeners, so none of
        // their callbacks reach this adapter after close.
        super.closeAdapter();

        if (adView != null) {
            AdMixerLog.d("Pangle close banner");
            adView.destroy();
            adView = null;
        }

        if (loadedAd != null) {
            AdMixerLog.d("Pangle close interstitial");
            loadedAd.setAdInteractionListener(null);
            loadedAd = null;
        }

        if (rewardedAd != null) {
            rewardedAd.setAdInteractionListener(null);
            rewardedAd = null;
        }
    }


    @Override
    public View getView() {
        // Returns null before a banner has loaded or after closeAdapter.
        if (adView != null) {
            return adView.getBannerView();
        } else
            return null;
    }

    //loadOnly 로 받아둔 전면/보상형 광고를 보여준다.
    @Override
    public boolean show() {
        // Without a stored loadOnly ad this returns false at once.
        if(!hasAd) return false;

        // An interstitial is chosen before a rewarded ad. hasAd is cleared first, so a repeated
        // call returns false until another load. A banner stored in loadOnly mode matches neither
        // branch: show() returns false and hasAd stays true.
        if (this.loadedAd != null) {
            AdMixerLog.e("Pangle interstitial show");
            hasAd = false;
            this.loadedAd.show((Activity) context);
            this.fireOnInterstitialAdShown();
            return true;
        }

        if (this.rewardedAd != null) {
            AdMixerLog.e("Pangle interstitial show");
            hasAd = false;
            this.rewardedAd.show((Activity) context);
            this.fireOnInterstitialAdShown();
            return true;
        }

        return false;
    }
}

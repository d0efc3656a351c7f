/*
 * A video ad view that hosts an AXAdVideo child and drives it through numbered commands sent with
 * sendCommand. createAdView builds a JSON parameter object from AdMixer's per-unit settings, adds
 * the child to the layout, hands this view to it with command 1, then passes context and
 * parameters with command 3. The child reports back through responseAXEvent by event name. Those
 * events update adReceived, send click and impression logs, and forward AdEvents to the listener
 * set by setAdViewListener. A failure either stops loading or, when adInfo allows retries, queues
 * handler message 3, which processHandlerMessage turns into a reload.
 */
package com.mitetix.admixerssp.ads;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.applovin.impl.adview.J_2;
import com.mitetix.admixerssp.common.AdMixer;
import com.mitetix.admixerssp.common.AdMixerLog;
import com.mitetix.admixerssp.common.Constants;
import com.mitetix.admixerssp.common.core.AXAdVideo;
import com.mitetix.admixerssp.common.util.CommonUtils;
import com.mitetix.admixerssp.common.util.NetworkUtils;
import com.mitetix.admixerssp.mediation.AdAdapter;

import org.json.JSONObject;

public class VideoAdView extends BaseAdView2 {

    /**
     * Set by createAdView, and the target of every command this class sends.
     */
    private View adVideo;
    private AdListener listener;
    /**
     * True from the child's "onReceivedAd" until a failure, skip, completion or close clears it.
     * onPause and onResume use it to decide whether to stop or restart loading.
     */
    private boolean adReceived;

    public VideoAdView(Context context) {
        super(context);
        AdMixerLog.d("VideoAdView created : " + this.getClass().getSimpleName());
        adFormat = Constants.ADFORMAT_VIDEO;
        // This 0 is what createAdView sends to the child under the "isInterstitial" key.
        isInterstitial = 0;
    }

    private void startReloadTimer(long delay) {
        // Any pending reload is cancelled first, so at most one message 3 is queued. A delay of 0
        // only cancels. For example, startReloadTimer(7000) reloads once after 7 s.
        stopReloadTimer();
        AdMixerLog.d("Reload Timer Delay : " + delay);
        if (delay == 0)
            return;
        // message 3: reload
        Message msg = handler.obtainMessage(3);
        handler.sendMessageDelayed(msg, delay);
    }

    private void stopReloadTimer() {
        handler.removeMessages(3);
    }

    @Override
    public void closeLastAdapter() {
    }

    @Override
    public void createAdView(String adUnitId) {
        AdMixerLog.d("[AdMixer] start videoAd");
        adVideo = new AXAdVideo(mContext);
        JSONObject param = new JSONObject();
        // If a put throws, the exception is swallowed and param keeps only the keys added before
        // it.
        try {
            param.put("media_key", AdMixer.getInstance().getMediaKey());
            param.put("adunit_id", adInfo.getAdUnitId());
            param.put("width", AdMixer.getInstance().getWidth(adInfo.getAdUnitId()));
            param.put("height", AdMixer.getInstance().getHeight(adInfo.getAdUnitId()));
            param.put("isInterstitial", isInterstitial);
            param.put("videoType", AdMixer.getInstance().getVideoType(adInfo.getAdUnitId()));
            param.put("videoPlacement", AdMixer.getInstance().getVideoPlacement(adInfo.getAdUnitId()));
        } catch (Exception e) {
        }
        // wrap content, centered horizontally (rule 14)
        RelativeLayout.LayoutParams relativeParams = J_2.a(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 14);
        addView(adVideo, relativeParams);
        // Command 1 hands this view to the child before command 3 sends the context and the JSON
        // parameters.
        sendCommand(adVideo, 1, this, null);
        sendCommand(adVideo, 3, mContext, param);
    }

    @Override
    public void fireOnAdReceived(String extra) {
        if (listener != null)
            listener.onReceivedAd(extra, this);
    }

    public void fireOnAdapterFailed(String extra, int errorCode, String errorMsg) {
        if (listener != null)
            listener.onFailedToReceiveAd(this, extra, errorCode, errorMsg);
    }

    @Override
    public JSONObject getData() {
        // Returns whatever command 6 yields, cast to JSONObject. A result of any other type throws
        // ClassCastException.
        return (JSONObject) sendCommand(adVideo, 6, null, null);
    }

    public void loadAd() {
        startLoad(true);
    }

    @Override
    public boolean loadAdapter(AdAdapter adapter, Context mContext) {
        return false;
    }

    @Override
    public void onAdClick(String extra) {
    }

    public void onAdClicked() {
        if (listener != null)
            listener.onEventAd(this, AdEvent.CLICK);
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        if (listener != null)
            listener.onFailedToReceiveAd(this, null, errorCode, errorMsg);
    }

    @Override
    public void onAdReceived() {
        // The superclass bookkeeping runs before the listener hears of the ad, with a null extra.
        super.onAdReceived();
        if (listener != null)
            listener.onReceivedAd(null, this);
    }

    @Override
    public void onAdReceived(String extra) {
    }

    @Override
    public void onAdReceiveAdFailed(int errorCode, String errorMsg) {
        super.onAdReceiveAdFailed(errorCode, errorMsg);
        // Without retry, loading stops. With retry, a reload is queued for 7000 ms. Either way the
        // listener is told of the failure through onAdLoadFailed.
        if (!adInfo.isRetry())
            stopLoad();
        else
            startReloadTimer(7000L);

        onAdLoadFailed(errorCode, errorMsg);
    }

    @Override
    public void onAdReceiveAdFailed(String extra, int errorCode, String errorMsg) {
    }

    public void onDestroy() {
        AdMixerLog.d("VideoAdView onDestroy");
        stopLoad();
    }

    @Override
    public void onEarnedReward(String extra) {
    }

    @Override
    public void onInterstitialAdClosed(String extra) {
    }

    @Override
    public void onInterstitialAdShown(String extra) {
    }

    @Override
    public void onLeftClicked(String extra) {
    }

    @Override
    public void onNativeAdShown(String extra) {
    }

    public void onPause() {
        AdMixerLog.d("VideoAdView onPause");
        isPaused = true;
        // Before an ad arrives, pausing abandons the load. Once an ad is held, command 7 goes to
        // the child instead and the ad is kept.
        if (!adReceived)
            stopLoad();
        else
            sendCommand(adVideo, 7, null, null);
    }

    public void onResume() {
        AdMixerLog.d("VideoAdView onResume");
        isPaused = false;
        // Loading restarts only if no ad is held, using the current load-only mode.
        if (!adReceived)
            startLoad(isLoadOnly());
    }

    @Override
    public void onRewardComplete(String extra) {
    }

    @Override
    public void onRightClicked(String extra) {
    }

    @Override
    public void processHandlerMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 3:
                // If processing has not finished, the timeout is reported as a failure, which may
                // itself queue another reload when retries are allowed.
                if (!isProcessFinished) {
                    AdMixerLog.d("Reload timeout(all tried)");
                    onAdReceiveAdFailed(-2147483644, "Reload failed");
                    sendImpressionLog(null);
                }
                // In the background no new timer is queued, so the reload chain stops here until
                // loading is started again.
                if (CommonUtils.isAppInBackground(getContext()))
                    return;
                // Offline, the check repeats after Constants.reloadDelay (20000 ms). Online, the
                // load is stopped and restarted.
                if (!NetworkUtils.isNetworkConnect(getContext()))
                    startReloadTimer(Constants.reloadDelay);
                else {
                    AdMixerLog.d("Reloading..." + this);
                    stopLoad();
                    startLoad(isLoadOnly());
                }
                break;
            default:
                super.processHandlerMessage(msg);
        }
    }

    public void responseAXEvent(Object extra, @NonNull String eventName, Integer intParam, Object objParam) {
        AdMixerLog.d("[AdMixer] videoAdView - , Event : " + eventName + ", intParam : " + intParam + ", objParam : " + objParam);

        // Event names not listed below are logged and otherwise ignored.
        switch (eventName) {
            case "onClickedAd":
                AdMixerLog.d("[AdMixer] videoAd clicked");
                // The click log is sent before the listener receives CLICK.
                sendClickLog();
                onAdClicked();
                break;
            case "onDisplayedAd":
                AdMixerLog.d("[AdMixer] videoAd displayed");
                // The impression is logged with the unit's AdUnit from AdMixer, then loading stops
                // before DISPLAYED is sent.
                super.sendImpressionLog(AdMixer.getInstance().getAdUnit(adInfo.getAdUnitId()));
                stopLoad();
                if (listener != null)
                    listener.onEventAd(this, AdEvent.DISPLAYED);
                break;
            case "onReceivedAd":
                AdMixerLog.d("[AdMixer] received videoAd");
                // The flag is set before onAdReceived so that listener code calling onPause
                // already sees an ad as held.
                adReceived = true;
                onAdReceived();
                break;
            case "onFailedToReceiveAd":
                // intParam must be non-null, since it is unboxed here. The child's own code is
                // only logged, and the failure is reported with a fixed code instead.
                int errorCode = intParam;
                String errorMsg = (String) objParam;
                adReceived = false;
                AdMixerLog.d("[AdMixer] videoAd error : " + errorMsg + "(" + errorCode + ")");
                onAdReceiveAdFailed(-2147483640, errorMsg);
                break;
            case "onSkipped":
                AdMixerLog.d("[AdMixer] videoAd skipped");
                adReceived = false;
                if (listener != null)
                    listener.onEventAd(this, AdEvent.SKIPPED);
                break;
            case "onCompletion":
                AdMixerLog.d("[AdMixer] videoAd completion");
                adReceived = false;
                if (listener != null) {
                    // EARNEDREWARD is always sent before COMPLETION.
                    listener.onEventAd(this, AdEvent.EARNEDREWARD);
                    listener.onEventAd(this, AdEvent.COMPLETION);
                }
                break;
            case "onClosedAd":
                AdMixerLog.d("[AdMixer] videoAd closed");
                adReceived = false;
                if (listener != null)
                    listener.onEventAd(this, AdEvent.CLOSE);
                break;
        }
    }

    public void setAdViewListener(Object l) {
        // A listener that is not an AdListener throws ClassCastException. Null is accepted and
        // silences every callback.
        this.listener = (AdListener) l;
    }
}

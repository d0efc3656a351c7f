/*
 * Handles a WebView's browser-side events for a MinovoBrowserActivity. Page progress goes to the
 * progress bar, and JavaScript alert and confirm calls become blocking native dialogs. The client
 * also swaps fullscreen custom views, such as video, in and out of the activity's overlay layout.
 * Most events are also forwarded to an optional ChromeEventListener, which decides new-window
 * creation and hears about dialogs and closed windows. Custom-view state is shared with the
 * activity through its popupWebView field: a non-null value means a custom view is showing. Each
 * custom view shown must be ended by onHideCustomView.
 */
package com.minovo.android.browser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.minovo.android.AppLog;
import com.minovo.android.R;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.util.AppUtils;

import java.lang.ref.WeakReference;

public class MinovoBrowserChromeClient extends WebChromeClient {
    /**
     * Held weakly so the client does not keep a finished activity alive; every use must cope with
     * get() returning null.
     */
    public WeakReference<MinovoBrowserActivity> activityRef;
    public WeakReference<ProgressBar> progressBarRef;
    /**
     * Null when built with the two-argument constructor; every call on it is null-checked.
     */
    public MinovoBrowserWebViewManager.ChromeEventListener chromeEventListener;

    public MinovoBrowserChromeClient(MinovoBrowserActivity activity, ProgressBar progressBar) {
        this.activityRef = new WeakReference<>(activity);
        this.progressBarRef = new WeakReference<>(progressBar);
        this.chromeEventListener = null;
    }

    public MinovoBrowserChromeClient(MinovoBrowserActivity activity, ProgressBar progressBar, MinovoBrowserWebViewManager.ChromeEventListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.progressBarRef = new WeakReference<>(progressBar);
        this.chromeEventListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // newProgress runs from 0 to 100 and is applied directly, so the bar's max is expected to
        // be 100.
        ProgressBar progressBar = progressBarRef.get();
        if( progressBar != null) progressBar.setProgress(newProgress);

        if (chromeEventListener != null) {
            chromeEventListener.onProgressChanged(newProgress);
        }

    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult jsResult) {
        AppLog.d("MinovoBrowserWebChromeClientClass onJsAlert start " , message);

        // Returning true below means this client owns the dialog, and the page's script stays
        // blocked until jsResult is confirmed or cancelled.
        try {
            AppUtils.log("onJsAlert url " + view.getUrl());

            if (chromeEventListener != null) chromeEventListener.onDialogShown();
            
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(activityRef.get(), R.style.security));
            
            builder.setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                jsResult.confirm();

                                // Choice 0 reports the positive button to the listener.
                                if (chromeEventListener != null) chromeEventListener.onDialogChoice(0);
                            }
                        })
                    .setCancelable(false)
                    .create().show();
            
        } catch(Exception e) {
            // If building or showing the dialog throws, for example on a dying activity, the alert
            // is confirmed anyway so the page's script does not hang.
            jsResult.confirm();
        }
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult jsResult) {
        AppUtils.log("MinovoBrowserWebChromeClientClass onJsConfirm start " +  message + " "+ view.isActivated());

        try {

            if (chromeEventListener != null) chromeEventListener.onDialogShown();

            // Same blocking pattern as onJsAlert, but with two buttons: confirm makes the script's
            // confirm() return true, and cancel makes it return false.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activityRef.get(), R.style.security));
            
            builder.setTitle("알림")
                    .setMessage(message)
                    .setPositiveButton("확인",  new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                         jsResult.confirm();

                         if (chromeEventListener != null) chromeEventListener.onDialogChoice(0);
                   }
                }).setNegativeButton("취소", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        jsResult.cancel();

                        // Choice 1 reports the negative button.
                        if (chromeEventListener != null) chromeEventListener.onDialogChoice(1);
                    }
                }).setCancelable(false).create().show();

        } catch(Exception e) {
            // On failure the result is cancelled, so the script's confirm() sees false rather than
            // an unseen approval.
            jsResult.cancel();
        }
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        AppUtils.log("onJsPrompt url " + view.getUrl());
        // Prompts are only logged and left to WebView's default handling.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * Kept from onShowCustomView so onHideCustomView can tell WebView the custom view has gone.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Inflated once on first request and reused afterwards.
     */
    public View loadingView;

    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        // The requested orientation is ignored; the two-argument version always switches to sensor
        // rotation.
        onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        AppUtils.log("MinovoBrowserWebChromeClientClass onShowCustomView ");

        MinovoBrowserActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A custom view is already showing, so the new one is declined at once by reporting it
        // hidden.
        if (activity.popupWebView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Setting popupWebView marks the custom view as active; onHideCustomView checks it and
        // clears it.
        activity.popupWebView = view;
        activity.webViewManager.setVisibility(View.GONE);

        activity.overlayLayout.setVisibility(View.VISIBLE);
        activity.overlayLayout.addView(view);

        customViewCallback = callback;

        // Lets the video rotate freely while fullscreen; onHideCustomView later forces portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        setFullscreen(activity, true);
    }


    /**
     * Reads the window attributes, sets or clears only FLAG_FULLSCREEN, and writes them back,
     * leaving all other flags as they were.
     */
    public final void setFullscreen(Activity act, boolean enabled) {
        WindowManager.LayoutParams params = act.getWindow().getAttributes();

        if (enabled) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        act.getWindow().setAttributes(params);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();

        MinovoBrowserActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // No custom view is showing, so there is nothing to undo; this also makes a repeated hide
        // a no-op.
        if (activity.popupWebView == null) return;

        if (activity.webViewManager != null) {
            activity.webViewManager.setVisibility(View.VISIBLE);
        }

        if (activity.overlayLayout != null) {
            activity.overlayLayout.setVisibility(View.GONE);
        }

        if (activity.popupWebView != null) {
            activity.popupWebView.setVisibility(View.GONE);
        }

        if (activity.overlayLayout != null) {
            activity.overlayLayout.removeView(activity.popupWebView);
        }

        if (customViewCallback != null) {
            // Tells WebView its custom view is gone so playback can return inline.
            customViewCallback.onCustomViewHidden();
        }

        // Cleared last, after the view is detached, so a later onShowCustomView is accepted again.
        activity.popupWebView = null;
        // Forces portrait on exit, whatever the orientation was before the custom view appeared.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setFullscreen(activity, false);

    }


    @Override
    public View getVideoLoadingProgressView() {
        if (loadingView == null) {
            LayoutInflater inflater = LayoutInflater.from(activityRef.get());
            // A null parent means the view gets no layout params from a container; WebView places
            // it itself.
            loadingView = inflater.inflate(R.layout.video_loading_progress, null);
        }
        return loadingView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onCloseWindow(WebView window) {
        AppUtils.log("MinovoBrowserWebChromeClientClass onCloseWindow start ");

        if(chromeEventListener != null) chromeEventListener.onWindowClosed(window);

        super.onCloseWindow(window);
    }

    @Override
    public void onRequestFocus(WebView view) {
        AppUtils.log("MinovoBrowserWebChromeClientClass onRequestFocus ");
        super.onRequestFocus(view);
    }


    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        AppUtils.log("MinovoBrowserWebChromeClientClass onCreateWindow " + resultMsg);

        // With multiple-window support on, window.open and target links land here. Returning false
        // means no window is created; if the listener returns true, it must deliver a new WebView
        // through resultMsg.
        return (chromeEventListener != null)?chromeEventListener.onWindowCreated(view, isDialog, isUserGesture, resultMsg):false;
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        AppUtils.log("MinovoBrowserWebChromeClientClass onReceivedTouchIconUrl ");
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        AppUtils.log("MinovoBrowserWebChromeClientClass onReceivedIcon ");
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        AppUtils.log("MinovoBrowserWebChromeClientClass onReceivedTitle ");
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        AppUtils.log("MinovoBrowserWebChromeClientClass onGeolocationPermissionsShowPrompt ");

        // Every geolocation request is denied, and retain is false, so the page is asked again on
        // each request rather than remembering the denial.
        callback.invoke(origin, false, false);
    }

}

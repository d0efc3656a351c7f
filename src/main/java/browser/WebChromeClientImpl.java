/*
 * Connects a web view's chrome events to the screen that hosts it. Progress updates drive a
 * progress bar, alert() calls become modal dialogs closed with OK, and window open and close
 * requests go to an optional popup callback. The activity and the bar are held weakly, so each
 * handler first checks that its target still exists and otherwise does nothing or leaves the event
 * to the web view.
 */
package browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

/**
 * Shows the page's load progress in progressBar (hidden when done), shows JavaScript alerts as
 * dialogs of the activity, and hands popup window requests to popupCallback (none: popups are
 * refused).
 */
public class WebChromeClientImpl extends WebChromeClient {
    /**
     * Weak references let the activity and bar be collected while the web view still holds this
     * client; a cleared reference makes the handlers skip their work.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<ProgressBar> progressBarRef;
    private final PopupWindowCallback popupCallback;

    public WebChromeClientImpl(Activity activity, ProgressBar progressBar) {
        this(activity, progressBar, null);
    }

    public WebChromeClientImpl(Activity activity, ProgressBar progressBar, PopupWindowCallback popupCallback) {
        this.activityRef = new WeakReference<>(activity);
        this.progressBarRef = new WeakReference<>(progressBar);
        this.popupCallback = popupCallback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        ProgressBar progressBar = progressBarRef.get();
        if (progressBar == null) return;
        progressBar.setProgress(newProgress);
        // For example, 40 keeps the bar visible at 40 and 100 hides it; every later load that
        // reports less than 100 shows it again.
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Without a callback this returns false, which tells the web view that no new window was
        // created.
        return popupCallback != null && popupCallback.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (popupCallback != null) popupCallback.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        Activity activity = activityRef.get();
        // Returning false lets the web view handle the alert in its default way, since no live
        // activity is left to show a dialog on.
        if (activity == null || activity.isFinishing()) return false;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .show();
        return true;
    }
}

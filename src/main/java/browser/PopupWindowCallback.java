package browser;

import android.os.Message;
import android.webkit.WebView;

/** Receives a page's requests to open (window.open) and close (window.close) a popup window. */
public interface PopupWindowCallback {
    boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    void onCloseWindow(WebView view);
}

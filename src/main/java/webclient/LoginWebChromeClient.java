package webclient;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.minovo.android.browser.BrowserLoginController;

import sitelogin.SiteDefine;

/** Chrome client of a login web view: reports the page's load progress to the login callback. */
public class LoginWebChromeClient extends WebChromeClient {
    public final Activity activity;
    public final BrowserLoginController.LoginWebViewCallback callback;
    /** The shop site's login settings when the view logs into a shop; null for the app's own pages. */
    public final SiteDefine siteDefine;

    public LoginWebChromeClient(Activity activity, BrowserLoginController.LoginWebViewCallback callback, SiteDefine siteDefine) {
        this.activity = activity;
        this.callback = callback;
        this.siteDefine = siteDefine;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (callback != null) callback.onWebViewEvent(view, newProgress);
    }
}

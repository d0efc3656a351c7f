/*
 * Supplies the arguments for a web tab built on the base web fragment and logs its web view
 * callbacks.
 */
package com.minovo.android.act.main.mainFragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.minovo.android.R;
import com.minovo.android.extend.BasePullWebFragment;
import com.minovo.android.util.Utils;

public class MainWebFragment extends BasePullWebFragment {
    /**
     * Packs the URL, the layout frag_home_web, the web view wv_home and the caller's id under the
     * keys "url", "rootid", "webviewid" and "id".
     */
    public static MainWebFragment newInstance(String url, int id)
    {
        MainWebFragment f = new MainWebFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putInt("rootid", R.layout.frag_home_web);
        b.putInt("webviewid", R.id.wv_home);
        b.putInt("id", id);
        f.setArguments(b);
        return f;
    }

    /**
     * Logs and returns false for every URL, adding no special handling here.
     */
    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView webView, String url)
    {
        Utils.Print("MainWebHomeFragment onWebViewManager_shouldOverrideUrlLoading "+ url);
        return false;
    }

    @Override
    public void onWebViewManager_onTouchState(boolean start)
    {
        Utils.Print("onWebViewManager_onTouchState " + start);
        super.onWebViewManager_onTouchState(start);
    }

    @Override
    public void onWebViewManager_onPrevTab()
    {
        super.onWebViewManager_onPrevTab();
    }

    @Override
    public void onWebViewManager_onNextTab()
    {
        super.onWebViewManager_onNextTab();
    }

}

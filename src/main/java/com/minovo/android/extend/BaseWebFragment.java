/*
 * Abstract fragment base that inflates a layout, finds the web view by the id given in the
 * arguments, initialises it with no progress bar and loads the argument URL.
 */
package com.minovo.android.extend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.network.ManagedWebViewClient;
import com.minovo.android.util.network.WebViewManager;

public abstract class BaseWebFragment extends BaseFragment {

    int mWebViewId;
    int mRootViewId; // layout root id
    String mUrl;
    WebViewManager mWebView;
    ManagedWebViewClient mWebViewClientClass;

    public View onCreateView(int resource, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
      try{
          mUrl = getArguments().getString("url");
          mRootViewId = getArguments().getInt("rootid");
          mWebViewId = getArguments().getInt("webviewid");
      }catch (Exception e){
          mUrl = Cons.MAIN_URL;
          // If reading the arguments throws, the URL falls back to Cons.MAIN_URL and the layout to
          // the resource passed in by the caller.
          mRootViewId = resource;
      }
        Utils.Print("mUrl " + mUrl + " mRootViewId " + mRootViewId + " mWebViewId " + mWebViewId);
        View rootView = inflater.inflate(mRootViewId, container, false);


        mWebView = rootView.findViewById(mWebViewId);
        // A null progress bar is passed, unlike the pull-to-refresh variant.
        mWebView.initWebViewManager((BaseActivity) getActivity(),null,"android",this);
        mWebView.loadUrl(mUrl);
        return rootView;
    }

    public void checkLoginState(String url){
        if(url.contains(Cons.BASE_URL))
        {
        }
    }

    @Override
    public WebViewManager onWebViewManager_getWebView() {
        return mWebView;
    }
}

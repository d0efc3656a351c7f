/*
 * Serves as the base fragment that gathers per-fragment setup and the default answers to
 * WebViewManager's callbacks. onCreateView loads the shared preferences, creates a disposable
 * holder and reads an optional "id" argument. onCreateView and onStart both write the screen size
 * into global Cons fields. onDestroy clears the disposables. Most web view callbacks do nothing
 * here, while login, logout, id, read and point events are passed on to the host BaseActivity when
 * one is attached. Menu and category callbacks open CppActivity, page loads trigger a cookie sync,
 * and brand store items are saved as recent entries.
 */
package com.minovo.android.extend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.act.cpp.CppActivity;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.Cons;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.vo.RecentDBVo;

/**
 * Subclasses override the callbacks they need; the ones left alone either do nothing or pass the
 * event on to the host activity.
 */
public class BaseFragment extends Fragment implements WebViewManager.onWebViewManager {
    public SharedPrefManager mShared;
    /**
     * Stays 0 when the arguments carry no "id" key or reading them fails.
     */
    public int argumentId;
    public WebViewManager mWebView;
    public String mUrl;
    /**
     * Created in onCreateView and cleared in onDestroy. It is null until the view has been
     * created.
     */
    public DisposableHolder mCompositeDisposableHelper;

    /**
     * Not set here. It must hold a BaseActivity before strMinovoID is called.
     */
    public Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() supplies the context, so this needs the fragment to be attached.
        mShared = SharedPrefManager.getInstance(getActivity());
        mCompositeDisposableHelper = new DisposableHolder();
        // Reset on every view creation, so a recreated view reads the arguments again rather than
        // keeping the old value.
        argumentId = 0;
        try {
            // A missing "id" keeps 0; any exception while reading it is printed and ignored.
            if (getArguments() != null)
                if (getArguments().containsKey("id"))
                    argumentId = getArguments().getInt("id");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The image height keeps a 260:640 ratio to the width. For a width of 1080 pixels that is
        // 1080*260/640, about 438.
        Point p = com.minovo.android.util.Utils.getScreenSize(getActivity());
        Cons.MAIN_SCREEN_WIDTH = p.x;
        Cons.MAIN_SCREEN_HEIGHT = p.y;
        Cons.MAIN_IMAGE_HEIGHT = (Cons.MAIN_SCREEN_WIDTH * 260) / 640;
        // Returns whatever Fragment's own onCreateView gives. Subclasses that call super still get
        // the setup above.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        // The same values are recomputed here so the global sizes follow any change in the screen
        // size between view creation and start.
        Point p = com.minovo.android.util.Utils.getScreenSize(getActivity());
        Cons.MAIN_SCREEN_WIDTH = p.x;
        Cons.MAIN_SCREEN_HEIGHT = p.y;
        Cons.MAIN_IMAGE_HEIGHT = (Cons.MAIN_SCREEN_WIDTH * 260) / 640;
        Utils.Print("BaseFragment onStart " + getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onResume() {
        Utils.Print("BaseFragment onResume " + getClass().getSimpleName());
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Utils.Print("BaseFragment onDestroy " + getClass().getSimpleName());
        // The null check covers a fragment that is destroyed before onCreateView ever ran.
        if(mCompositeDisposableHelper!=null) {
            mCompositeDisposableHelper.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Utils.Print("BaseFragment onDetach " + getClass().getSimpleName());
        super.onDetach();
    }

    @Override
    public void onPause() {
        Utils.Print("BaseFragment onPause " + getClass().getSimpleName());
        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public boolean isFragmentUIActive() {
        // Returns false once the fragment is detached or while it is being removed.
        return !isDetached() && !isRemoving();
    }

    /**
     * Returns the stored user id only when TokenManager reports a login, and an empty string
     * otherwise. mContext must be a BaseActivity: a null or other context fails at the cast or the
     * call.
     */
    public String strMinovoID() {
        String token = "";
        if (TokenManager.getInstance((BaseActivity) mContext).isLogin()) {
            token = DataBaseUse.getInstance((BaseActivity) mContext).readToken().getmUserId();
        }
        return token;
    }

    public void loadUrl(String _url) {
        Utils.Print("BaseFragment loadUrl " + _url + " " + mWebView);
        // Without a web view the call is only logged, and mUrl keeps its previous value.
        if (mWebView != null) {
            mUrl = _url;
            mWebView.loadUrl(_url);
        }
    }

    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        Utils.Print("BaseFragment onWebViewManager_shouldOverrideUrlLoading mUrl " + url);
        // The base class handles no URL itself and returns false for every one.
        return false;
    }

    @Override
    public boolean onWebViewManager_checkRecentGood(){
        return false;
    }

    @Override
    public WebViewManager onWebViewManager_getWebView() {
        // The base reports no web view; subclasses that own one can return it.
        return null;
    }

    @Override
    public void onWebViewManager_goLogin(boolean flag) {
    }

    @Override
    public void onWebViewManager_airbridgeEventForApp(String category, String action, String label, String value) {
        ((ApplicationMinovo) requireActivity().getApplication()).doAirBridgeEvent(category, action, label, value);
    }

    @Override
    public void onWebViewManager_setRecentGood(boolean b) {

    }

    @Override
    public void onWebViewManager_getRecentGood() {

    }

    @Override
    public void onWebViewManager_reload() {

    }

    @Override
    public void onWebViewManager_callImage() {

    }

    @Override
    public void onWebViewManager_callZzimOk(String seq) {

    }

    @Override
    public void onWebViewManager_callZzim(boolean zzim, String seq) {

    }

    @Override
    public void android_enurimart_cart(String data, boolean popup) {

    }

    @Override
    public void onWebViewManager_getSendUrl(String s) {

    }

    @Override
    public void onWebViewManager_getId(String logoutId) {
        // Passes the id on to the host activity; it is dropped if the fragment is not attached.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onWebViewManager_getId(logoutId);
        }
    }

    @Override
    public void onWebViewManager_getEmoneyTitle(String s) {

    }

    @Override
    public void onWebViewManager_logoutComplete() {
        // Passes the logout event to the host activity only while one is attached.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onWebViewManager_logoutComplete();
        }
    }

    public void reload() {

    }

    @Override
    public void onWebViewManager_loginComplete() {
        Utils.Print("BaseFragment . onWebViewManager_loginComplete");
        // Passes the login event to the host activity only while attached, after logging it.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onWebViewManager_loginComplete();
        }
    }

    @Override
    public void onWebViewManager_appSnsJoinOk(String type, String token, String use_token) {

    }

    @Override
    public void onWebViewManager_wineRecentGoods(String url) {

    }

    @Override
    public void onWebViewManager_read(String data) {
        // Passes the data to the host activity; nothing happens when detached.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onWebViewManager_read(data);
        }
    }

    @Override
    public void onWebViewManager_getGuidTitle(String s) {

    }

    @Override
    public void onWebViewManager_callAdultAuth() {

    }

    @Override
    public void onWebViewManager_getTitle(String title) {

    }

    @Override
    public void android_detail_review(String test, String seq, String nick, String no) {

    }

    @Override
    public void onWebViewManager_brandStoreRecentGoods(String s) {
        try {
            // Stores the value with an "M:" prefix as a recent entry. Errors, including
            // requireActivity failing when detached, are printed and swallowed.
            DataBaseUse.getInstance(requireActivity()).insertRecent(new RecentDBVo("", "M:" + s, "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWebViewManager_onPageStart(String url) {

    }

    @Override
    public void onWebViewManager_onPageFinished(WebView view, String url) {
        // Syncs cookies after every finished page, whatever the URL.
        Utils.setCookieSync();
    }

    @Override
    public void onWebViewManager_onTouchState(boolean isMove) {

    }

    @Override
    public void onWebViewManager_onCate(String s) {
        Utils.Print("onWebViewManager_onCate " + s);
        // The category string is only logged, so every category opens the same CppActivity. The -1
        // is passed on to startActivityAddAnimationHamMenu as it stands.
        Intent intent = new Intent(getActivity(), CppActivity.class);
        ((BaseActivity)requireActivity()).startActivityAddAnimationHamMenu(intent,-1);
    }

    @Override
    public void onWebViewManager_trend_news() {

    }

    @Override
    public void onWebViewManager_trend_pickup() {

    }

    @Override
    public void onWebViewManager_onNextTab() {

    }

    @Override
    public void onWebViewManager_getPoint(String where, String milage, String mileKey) {
        Utils.Print("onWebViewManager_getPoint ");
        // Passes the point data to the host activity only while attached.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onWebViewManager_getPoint(where, milage, mileKey);
        }

    }

    @Override
    public void onWebViewManager_onPrevTab() {

    }

    @Override
    public void onWebViewManager_onMenu() {
        // Opens the same CppActivity as onWebViewManager_onCate, and requireActivity throws if the
        // fragment is detached.
        Intent intent = new Intent(getActivity(), CppActivity.class);
        ((BaseActivity)requireActivity()).startActivityAddAnimationHamMenu(intent,-1);

    }

    @Override
    public void onWebViewManager_callAppMinPricePopup(String url, String code, String price) {

    }


    boolean fTrandsAve = false;

    /**
     * Returning false tells callers that the fragment did not handle the back action.
     */
    public boolean goBackResult(){
        return false;
    }

    /**
     * Empty hook for subclasses to refresh after the user id changes.
     */
    public void onMinovoIdChanged(){};

    /**
     * Empty hook; subclasses override it to reload their own data.
     */
    public void reloadZzimData(){}
}

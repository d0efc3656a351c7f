/*
 * Diagnostic screen that logs to the TESTER tag which authenticator registers the testAccount!
 * account type, and then lists accounts with their per-package visibility. onCreate inflates the
 * layout, looks up the authenticator, reads the accounts of that type for the com.minovo.authtest
 * package, and then walks every account the manager returns. On API 26 and later it also logs
 * visibility maps. All of the account work sits in one try block, so any exception ends the
 * listing and is only printed. A completed logout reloads the web view.
 */
package com.minovo.android.act;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.network.WebViewManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AuthTestActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_social);

        // The view is cast to WebViewManager but kept as a plain WebView. Its only other use is
        // the reload after logout.
        mWebView = (WebViewManager)findViewById(R.id.wv_wide);

        AccountManager manager = AccountManager.get(this);
        checkAuthenticator();

        try{
            // 읽기 가능한 계정 리스트
            List<Account> visibleAccountList = Arrays.asList(manager.getAccountsByTypeForPackage("testAccount!", "com.minovo.authtest"));

            for(Account a : visibleAccountList)
            {
                // getPackagesAndVisibilityForAccount exists only from API 26 (Oreo), so each call
                // is guarded by the SDK check.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    manager.getPackagesAndVisibilityForAccount(a);
                }
            }

            // 전체 계정 목록
            List<Account> visibleAccountList2 = Arrays.asList(manager.getAccounts());
            Log.e("TESTER","---visible account " + visibleAccountList2.size());

            for(Account a : visibleAccountList2)
            {
                Log.e("TESTER","--- visible " + a.name + " : "  + a.type);

                // 계정별 사용 가능 목록
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    // The map links package names to visibility values. Its size is logged
                    // together with this account's visibility for com.minovo.authtest.
                    Map<String, Integer> list = manager.getPackagesAndVisibilityForAccount(a);

                    Log.e("TESTER","--- visible " + list.size() + " : "  + a.type +" view : " + manager.getAccountVisibility(a,"com.minovo.authtest"));
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWebViewManager_logoutComplete() {
        super.onWebViewManager_logoutComplete();
        // mWebView is set only in onCreate, so a logout callback that arrives before then finds
        // null and does nothing.
        if(mWebView!=null){
            mWebView.reload();
        }
    }

    //AuthenticatorDescription중 testAccount! 타입을 찾아서 존재여부를 확인한다
    //testAccount! 타입이 존재하면 Authenticator은 존재하는것이다.
    private boolean checkAuthenticator() {
        // Linear scan over the registered authenticators. The first one whose type equals
        // testAccount! supplies the package name, and any later match is ignored.
        AuthenticatorDescription[] authenticatorTypes=AccountManager.get(this).getAuthenticatorTypes();
        String packageName=null;

        for(AuthenticatorDescription type : authenticatorTypes) {

            if("testAccount!".equals(type.type)==true) {
                packageName=type.packageName;
                break;
            }
        }

        // Null means no registered authenticator has that type, which includes the case of an
        // empty array.
        if (packageName==null) {
            Log.e("TESTER","Authenticator cannot be found.");
            return false;
        }

        Log.e("TESTER","  Package name of Authenticator: ");
        Log.e("TESTER"," : "+packageName);

        return true;

    }

    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}

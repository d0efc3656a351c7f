/*
 * Turns an access-token API reply into a redirect URL for an RSAManager.RedirectUrlCallback
 * listener. When the reply carries a non-null token, it appends the token and the stored pd value
 * to urlUri as query parameters and hands the result to the listener. A null reply, a null token
 * or a network failure each end in listener.onFailure; a network failure is logged first.
 */
package com.minovo.android.util;

import android.net.Uri;

import app.network.ApiCallback;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.vo.ResponseAccessToken;

public class AccessTokenCallback  implements ApiCallback<ResponseAccessToken> {
    public final Uri urlUri;
    public final  String pd;
    public final  RSAManager.RedirectUrlCallback listener;
    public final MinovoBaseActivity activity;

    public AccessTokenCallback(Uri urlUri, String pd, RSAManager.RedirectUrlCallback  listener, MinovoBaseActivity activity) {
        this.urlUri = urlUri;
        this.pd = pd;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseAccessToken response) {
        if (response!= null && response.getData()!=null) {
            Uri.Builder builder = urlUri.buildUpon();
            // buildUpon works on a copy, so urlUri itself is left unchanged and the builder
            // carries both new parameters.
            builder.appendQueryParameter("accesstoken", response.getData());
            builder.appendQueryParameter("accesspd", pd);
            String url = builder.toString();
            this.listener.onSuccess(url);

        }else {
            this.listener.onFailure();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        AppUtils.log(e.toString());
        // The failure is also recorded through ErrorLogger under the API_ERROR tag, with the
        // exception's localized message appended.
        ErrorLogger.getInstance(activity).logError("API_ERROR","\uc548\ub4dc\ub85c\uc774\ub4dc \ub85c\uadf8\uc778 \uc624\ub958 : acceesstoken API \uc2e4\ud328 : "+e.getLocalizedMessage());
        this.listener.onFailure();
    }
}

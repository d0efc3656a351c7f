/*
 * Ends a shop-info request started by checkShopInfoOnUrl: success clears itemKey and
 * shopCheckStarted, while an error clears only the flag, so a later matching URL can retry.
 */
package com.minovo.android.browser;

import app.network.ApiCallback;

public class ShopLoginCallback implements ApiCallback<String> {
    public final MinovoBrowserActivity activity;

    public ShopLoginCallback(MinovoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.itemKey = null;
        activity.shopCheckStarted = false;
    }

    @Override
    public void onError(Throwable throwable) {
        activity.shopCheckStarted = false;
    }
}

/*
 * Kotlin Function1 adapter that casts its argument to SiteDefine and returns
 * RefreshDataCoroutine.isVisibleItem for it. The int constructor ignores its argument.
 */
package com.minovo.android.browser;

import kotlin.jvm.functions.Function1;

import sitelogin.SiteDefine;

public final class BrowserItemMapper implements Function1 {
    public BrowserItemMapper() {
    }

    @Override
    public Object invoke(Object o) {
        return ShoppingmallListPresenter.RefreshDataCoroutine.isVisibleItem((SiteDefine) o);
    }

    public BrowserItemMapper(int i) {
    }
}

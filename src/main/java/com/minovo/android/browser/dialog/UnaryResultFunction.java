/*
 * Adapts SiteListDialog.Callbacks.filterSite to a Kotlin Function1. It casts the argument to
 * SiteDefine and returns filterSite's result unchanged.
 */
package com.minovo.android.browser.dialog;

import sitelogin.SiteDefine;

public final class UnaryResultFunction implements kotlin.jvm.functions.Function1 {
    public UnaryResultFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return SiteListDialog.Callbacks.filterSite((SiteDefine) obj);
    }

    public UnaryResultFunction(int i) {}
}

/*
 * Function object that casts its argument to RecentProduct and returns what
 * SeachRecentGoodsViewModel.Companion.goodsLoader gives for it.
 */
package com.minovo.android.act.main.search;

import kotlin.jvm.functions.Function1;

import app.entity.RecentProduct;

public final class SearchRecentGoodsFunction implements Function1 {
    public SearchRecentGoodsFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SeachRecentGoodsViewModel.Companion.goodsLoader((RecentProduct) obj);
    }
}

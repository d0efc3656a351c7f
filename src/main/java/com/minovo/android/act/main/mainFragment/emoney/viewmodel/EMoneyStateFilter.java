/*
 * A Kotlin predicate over list items that returns true only for EMoneyShoppingRewardSubTabItem.
 * Any other ListItem, or null, gives false, and a non-ListItem argument throws ClassCastException.
 */
package com.minovo.android.act.main.mainFragment.emoney.viewmodel;

import kotlin.jvm.functions.Function1;

import app.emoney.adapter2.ListItem;

public final class EMoneyStateFilter implements Function1 {
    public EMoneyStateFilter() {
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((ListItem) obj) instanceof ListItem.EMoneyShoppingRewardSubTabItem);
    }

    public EMoneyStateFilter(int unused) {
    }
}

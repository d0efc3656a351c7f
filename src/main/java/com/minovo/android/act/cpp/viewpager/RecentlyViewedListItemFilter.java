/*
 * Predicate that returns boxed true only for CppItem.RecentlyViewedListItem arguments; null or any
 * other item type returns false.
 */
package com.minovo.android.act.cpp.viewpager;

import kotlin.jvm.functions.Function1;

import app.cpp.item.CppItem;

public final class RecentlyViewedListItemFilter implements Function1 {
   public RecentlyViewedListItemFilter() {
   }

   @Override
   public final Object invoke(Object t) {
      return (Boolean)(t instanceof CppItem.RecentlyViewedListItem);
   }

   public RecentlyViewedListItemFilter(int i) {
   }
}

/*
 * Kotlin Function1 filter: true only if the argument is a CppItem.ShoppingMallListItem, false for
 * null and for every other type.
 */
package com.minovo.android.act.cpp.viewpager;

import kotlin.jvm.functions.Function1;

import app.cpp.item.CppItem;

public final class ShoppingMallListItemFilter implements Function1 {
   public ShoppingMallListItemFilter() {
   }

   @Override
   public final Object invoke(Object t) {
      return (Boolean)(t instanceof CppItem.ShoppingMallListItem);
   }

   public ShoppingMallListItemFilter(int i) {
   }
}

/*
 * Adapts MainHomeLoader.mapRecentProduct to a Kotlin one-argument function, first casting the
 * argument to RecentProduct, so any other type throws ClassCastException.
 */
package com.minovo.android.act.main.mainFragment;

import kotlin.jvm.functions.Function1;

import app.entity.RecentProduct;

public final class ViewModelFunction implements Function1 {
   public ViewModelFunction() {}

   @Override
   public final Object invoke(Object it) {
      return MainHomeLoader.mapRecentProduct((RecentProduct)it);
   }

   public ViewModelFunction(int i) {}
}

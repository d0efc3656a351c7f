package com.minovo.android.act.main.mainFragment;

import Ri.l_2;

import app.entity.RecentProduct;

public final class ViewModelFunction implements l_2 {
   public ViewModelFunction() {}

   @Override
   public final Object invoke(Object it) {
      // Input must be a RecentProduct. Any other type throws ClassCastException.
      return MainHomeLoader.mapRecentProduct((RecentProduct)it);
   }

   public ViewModelFunction(int i) {}
}
